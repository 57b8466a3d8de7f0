package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.FunctionBean
import app.common.base.adapter.BaseListAdapter
import app.common.base.listener.ItemBinder

/**
 * Like the other list adapters, but needEmpty is cleared before the data is set.
 */
class HomeTopAdapter(datas: List<FunctionBean>, mLayoutId: Int, bindViewListener: ItemBinder<FunctionBean>) : BaseListAdapter<FunctionBean>() {
    init {
        needEmpty = false
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
