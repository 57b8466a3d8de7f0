/*
 * Presenter contract for terminal statistics: a total call needing only the refresh layout, and a
 * paged sub-list call taking sorted TreeMap parameters.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITerminalStatistics {
    fun getPosTotalTotal(smartRefreshLayout: SmartRefreshLayout)
    fun getPosTotalSubList(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView)
}
