/*
 * Presenter contract for transfer queries: a dictionary lookup with TreeMap parameters, and a
 * paged transfer-log call taking the refresh layout and load-more list.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITerminalTransferQuery {
    fun getDictionary(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout)
    fun getTransferLog(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView)
}
