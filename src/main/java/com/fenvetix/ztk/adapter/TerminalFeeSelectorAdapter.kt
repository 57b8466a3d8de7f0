package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.FeePosBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of terminals whose fee settings can change; each row's content comes from
 * bindViewListener.
 */
class TerminalFeeSelectorAdapter(datas: List<FeePosBean.ContentBean>, mLayoutId: Int, bindViewListener: ItemBinder<FeePosBean.ContentBean>)
    : BaseAdapter<FeePosBean.ContentBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
