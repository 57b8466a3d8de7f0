package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.ProductPosBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of terminals to transfer or recall; each row's content comes from bindViewListener.
 */
class TerminalTransferAdapter(datas: List<ProductPosBean.ContentBean>, mLayoutId: Int, bindViewListener: ItemBinder<ProductPosBean.ContentBean>)
    : BaseAdapter<ProductPosBean.ContentBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
