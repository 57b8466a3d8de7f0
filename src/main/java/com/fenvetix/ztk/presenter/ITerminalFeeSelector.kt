/*
 * Presenter contract for terminal fee selection: a paged list call taking the refresh layout and
 * load-more list, plus activity, fee-rate and dictionary requests. Paired overloads differ only in
 * taking a refresh layout or a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITerminalFeeSelector {
    fun dbproductPos(params: Map<String, String>,smartRefreshLayout: SmartRefreshLayout,loadMoreRecyclerView: LoadMoreRecyclerView)
    fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout)
    fun getPosDictionaryActivity(loadingDialog: LoadingDialog)
    fun getPosFeeRateChoose(params: Map<String, String>,loadingDialog: LoadingDialog)
    fun getDictionary(dict: String, params: Map<String, Any?>,dialog: LoadingDialog?)
    fun getDictionary(state: String, params: Map<String, Any?>, smartRefreshLayout: SmartRefreshLayout)
}
