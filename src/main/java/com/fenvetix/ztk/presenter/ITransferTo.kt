/*
 * Presenter contract: a dictionary lookup, a paged agent-info list tied to refresh and load-more
 * views, and two transfer requests, each taking a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITransferTo {
    fun getDictionary(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout)
    fun getAgentInfoSubPage(params: Map<String, String>,smartRefreshLayout: SmartRefreshLayout,loadMoreRecyclerView: LoadMoreRecyclerView)
    fun getPostPosTransferchoice(params: Map<String, String>,loadingDialog: LoadingDialog)
    fun posTransferInterval(params: Map<String, String>,loadingDialog: LoadingDialog)
}
