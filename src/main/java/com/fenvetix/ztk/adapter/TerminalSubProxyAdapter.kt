package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.PosTotalSubTotalMonthBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of one sub-agent's terminal totals per month; each row's content comes from
 * bindViewListener.
 */
class TerminalSubProxyAdapter(datas: List<PosTotalSubTotalMonthBean.ContentBean>, mLayoutId: Int, bindViewListener: ItemBinder<PosTotalSubTotalMonthBean.ContentBean>)
    : BaseAdapter<PosTotalSubTotalMonthBean.ContentBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
