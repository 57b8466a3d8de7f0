/*
 * Declares loading account filter options, and a paged user account list queried by a string map.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IIncome {
    fun getAgentAccountFilters(refresh: SmartRefreshLayout)

    fun getUserAccount(map: Map<String, String>,refresh: SmartRefreshLayout,list_id:LoadMoreRecyclerView)

}
