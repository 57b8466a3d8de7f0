/*
 * Sets up the shared list adapter for FunctionBean items with the given layout and binder, turning
 * off needEmpty before the data is assigned.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.FunctionBean
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter
import com.velrorio.base.adapter.ItemBinder

class HomeTopAdapter(datas: List<FunctionBean>, mLayoutId: Int, bindViewListener: ItemBinder<FunctionBean>) : BaseListAdapter<FunctionBean>() {
    init {
        needEmpty = false
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
