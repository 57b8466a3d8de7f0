/*
 * Every menu entry uses mLayoutId, and bindViewListener fills it with the DSAppMenuBean at its
 * position. No rows are added or given other layouts.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.DSAppMenuBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter

/**
 * Function menu of the DS home.
 */
class DSHomeMenuAdapter(datas: List<DSAppMenuBean>, mLayoutId: Int, bindViewListener: ItemBinder<DSAppMenuBean>) : BaseListAdapter<DSAppMenuBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
