package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.MonthCommissionBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter

/**
 * Month rows of a merchant's transactions; each row holds its days once opened.
 */
class MerchantTransMonthAdapter(datas: List<MonthCommissionBean>, mLayoutId: Int, bindViewListener: ItemBinder<MonthCommissionBean>) :
    BaseListAdapter<MonthCommissionBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
