/*
 * Presenter contract with two TreeMap-parameter calls: a subtotal request tied to a refresh
 * layout, and a monthly subtotal request that also takes a load-more list.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITerminalSubProxy {
    fun getPosTotalSubTotal(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout)
    fun getPosTotalSubTotalMonth(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView)
}
