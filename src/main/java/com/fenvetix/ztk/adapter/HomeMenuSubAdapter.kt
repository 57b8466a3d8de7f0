package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.HomeChildBean
import app.common.base.adapter.BaseListAdapter
import app.common.base.listener.ItemBinder

/**
 * List adapter for HomeChildBean rows; the base adapter lays out each item and the binder fills
 * it.
 */
class HomeMenuSubAdapter(datas: List<HomeChildBean>, mLayoutId: Int, bindViewListener: ItemBinder<HomeChildBean>) : BaseListAdapter<HomeChildBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
