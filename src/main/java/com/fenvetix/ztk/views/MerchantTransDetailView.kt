/*
 * Declares callbacks for monthly transaction details; the per-day failure callback still receives
 * the MonthCommissionBean, so the implementer knows which month failed.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.MonthCommissionBean
import com.fenvetix.ztk.model.resp.TradingDayBean

interface MerchantTransDetailView {

    //商户服务月份交易明细(底部)
    fun onMonthDetailDataSucc(list: List<MonthCommissionBean>)

    //每月交易明细(顶部失败)
    fun onMonthDdtailDataDayFailed(monthCommissionBean: MonthCommissionBean)

    //每月交易明细
    fun onMonthDdtailDataDaySucc(monthCommissionBean: MonthCommissionBean, list: List<TradingDayBean>)
}
