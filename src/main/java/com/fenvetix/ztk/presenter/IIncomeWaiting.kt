/*
 * Declares loading account detail filters, and a paged debit list queried by a string map.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IIncomeWaiting {
    fun getAccountDetailFilters(refresh: SmartRefreshLayout)

    fun getAgentAccountDebitList(map: Map<String, String>,refresh: SmartRefreshLayout,list_id:LoadMoreRecyclerView)

}
