/*
 * Declares a monthly detail list paged by a string map, and a per-day breakdown for one
 * MonthCommissionBean with its own parameter map.
 */
package com.fenvetix.ztk.presenter

import com.fenvetix.ztk.model.resp.MonthCommissionBean
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IMerchantTransDetail {


    fun getMonthDetailData(map: Map<String, String>, refresh: SmartRefreshLayout, list_id: LoadMoreRecyclerView)

    fun getMonthDdtailDataDay( bean: MonthCommissionBean,map: Map<String, String>)
}
