package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.PosQueryBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows may be null, so the binder handles null ContentBean entries; each row's content comes
 * from bindViewListener.
 */
class TerminalQueryAdapter(datas: List<PosQueryBean.ContentBean?>, mLayoutId: Int, bindViewListener: ItemBinder<PosQueryBean.ContentBean?>)
    : BaseAdapter<PosQueryBean.ContentBean?>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
