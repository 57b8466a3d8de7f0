package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.PosActivityFeeBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of fee templates; the binder (TerminalFeeItemClickListener) fills each row and keeps
 * one template selected.
 */
class TerminalFeeSettingAdapter(datas: List<PosActivityFeeBean>, mLayoutId: Int, bindViewListener: ItemBinder<PosActivityFeeBean>)
    : BaseAdapter<PosActivityFeeBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
