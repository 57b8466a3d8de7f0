/*
 * Sets up the shared list adapter for HomeChildBean items: the init block hands the list, item
 * layout id and per-item binder to the base class.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.HomeChildBean
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter
import com.velrorio.base.adapter.ItemBinder

class HomeMenuSubAdapter(datas: List<HomeChildBean>, mLayoutId: Int, bindViewListener: ItemBinder<HomeChildBean>) : BaseListAdapter<HomeChildBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
