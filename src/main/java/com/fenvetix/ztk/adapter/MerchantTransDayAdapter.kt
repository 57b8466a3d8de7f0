package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.TradingDayBean
import app.common.base.adapter.BaseListAdapter
import app.common.base.listener.ItemBinder

/**
 * List adapter for TradingDayBean rows; the base adapter lays out each item and the binder fills
 * it.
 */
class MerchantTransDayAdapter(datas: List<TradingDayBean>, mLayoutId: Int, bindViewListener: ItemBinder<TradingDayBean>) : BaseListAdapter<TradingDayBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
