/*
 * Declares reading and writing sub-agent cost settings, a POS count query, and a second,
 * template-based pair of cost calls. Parameter maps differ per call: a sorted TreeMap of nullable
 * strings, Long values for the paged read, and nullable strings for the writes.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface IProxyCost {
    fun getAgentBaseSub(params: TreeMap<String, String?>, smartRefreshLayout: SmartRefreshLayout)

    fun getAgentCostSub(params: Map<String, Long?>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView)
    fun posCount(proxyOrderNo: String, max: String,warehouse:String, smartRefreshLayout: SmartRefreshLayout)
    fun setAgentCostSub(params: Map<String, String?>, dialog: LoadingDialog)
    /**
     * Unlike getAgentCostSub, this takes the order number and plan id directly instead of a map.
     */
    fun getAgentCostSub2(proxyOrderNo: String, planId: String,smartRefreshLayout: SmartRefreshLayout,list_id: LoadMoreRecyclerView)
    fun setAgentCostSub2(agentNo: String, template: String, params: Map<String, String?>, dialog: LoadingDialog)

}
