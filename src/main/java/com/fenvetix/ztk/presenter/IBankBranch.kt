/*
 * Declares a branch bank lookup that takes a string map of query parameters and works with the
 * given refresh layout and paged list.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IBankBranch {
    fun getBranchBank(map: Map<String, String>,refresh: SmartRefreshLayout,list_id:LoadMoreRecyclerView)
}
