/*
 * Presenter contract for terminal fee settings: dictionary and activity lookups, a paged
 * activity-fee list, and two put calls that each take a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITerminalFeeSetting {
    /**
     * map is nullable here, so callers may pass no extra parameters at all.
     */
    fun getDictionary(dict: String, map: TreeMap<String, Any>?, show: Boolean, smartRefreshLayout: SmartRefreshLayout)
    fun getActivities(params: TreeMap<String, String>,requestData:Boolean, smartRefreshLayout: SmartRefreshLayout)
    fun getPosActivityFee(params: TreeMap<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView)
    fun putPosActivityChoice(params: Map<String, String>,loadingDialog: LoadingDialog)
    fun putPosActivityInterval(params: Map<String, String>,loadingDialog: LoadingDialog)
}
