package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IRewardModeQuery {
    fun rewardChangeLog(map: Map<String, String>,refresh: SmartRefreshLayout, list_id: LoadMoreRecyclerView)
    /**
     * item_type is a single string, not a map as in rewardChangeLog.
     */
    fun getDictionary(item_type: String, refresh: SmartRefreshLayout)
}
