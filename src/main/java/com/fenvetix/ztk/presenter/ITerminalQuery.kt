/*
 * Presenter contract for terminal queries: activity and status dictionaries, a paged query list
 * with nullable parameter values, and a dictionary lookup whose loading dialog may be null.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITerminalQuery {
    fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout)
    fun getPosDictionaryStatus(smartRefreshLayout: SmartRefreshLayout)
    fun getPosQueryCX(params: Map<String, Any?>,smartRefreshLayout: SmartRefreshLayout,loadRecyclerView: LoadMoreRecyclerView)
    fun getDictionary(dict: String, params: TreeMap<String, Any>,loadingDialog: LoadingDialog?)
}
