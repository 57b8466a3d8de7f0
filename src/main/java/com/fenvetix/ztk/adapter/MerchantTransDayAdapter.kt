/*
 * Sets up the shared list adapter for TradingDayBean rows: init stores the list, layout id and
 * binder in the base class fields.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.TradingDayBean
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter
import com.velrorio.base.adapter.ItemBinder

class MerchantTransDayAdapter(datas: List<TradingDayBean>, mLayoutId: Int, bindViewListener: ItemBinder<TradingDayBean>) : BaseListAdapter<TradingDayBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
