package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.PosTotalSubListBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of terminal totals per sub-agent; each row's content comes from bindViewListener.
 */
class TerminalStatisticsAdapter(datas: List<PosTotalSubListBean.ContentBean>, mLayoutId: Int, bindViewListener: ItemBinder<PosTotalSubListBean.ContentBean>)
    : BaseAdapter<PosTotalSubListBean.ContentBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
