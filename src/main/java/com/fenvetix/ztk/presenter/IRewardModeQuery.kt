/*
 * Declares a paged reward change log queried by a string map, and a dictionary lookup by item
 * type.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IRewardModeQuery {
    fun rewardChangeLog(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView)
    fun getDictionary(item_type: String, refresh: SmartRefreshLayout)
}
