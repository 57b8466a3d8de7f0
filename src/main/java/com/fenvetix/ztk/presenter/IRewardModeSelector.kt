/*
 * Declares reward selection: filter options, a paged POS list by string map, and a JSON choice
 * submission. It also has rewardTotal and changeCount with the same signatures IRewardModeArea
 * declares.
 */
package com.fenvetix.ztk.presenter

import com.google.gson.JsonObject
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IRewardModeSelector {
    fun rewardFilter(refresh: SmartRefreshLayout)
    fun rewardPos(map: Map<String, String>,refresh: SmartRefreshLayout, list_id: LoadMoreRecyclerView)
    fun chooseSubmit(json: JsonObject,dialog: LoadingDialog)
    fun rewardTotal()
    fun changeCount(dialog: LoadingDialog)

}
