/*
 * Declares loading account filters, and a monthly account list queried by a string map and shown
 * in a paged list.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IIncomeMonth {
    fun getAgentAccountFilters(refresh: SmartRefreshLayout)

    fun getAgentAccountMonthList(map: Map<String, String>, refresh: SmartRefreshLayout, list_id: LoadMoreRecyclerView)

}
