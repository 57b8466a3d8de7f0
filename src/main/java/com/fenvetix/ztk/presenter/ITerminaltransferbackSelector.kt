/*
 * Presenter contract: a paged getPosCallbackAll list, activity and dictionary lookups, and two
 * choice requests, posCallbackChoice and postPosCallbackChoice, that each take a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITerminaltransferbackSelector {
    fun getPosCallbackAll(params: Map<String, String>,smartRefreshLayout: SmartRefreshLayout,loadMoreRecyclerView: LoadMoreRecyclerView)
    /**
     * Overloaded with the next method, differing only in refresh layout versus loading dialog;
     * getDictionary below is paired the same way.
     */
    fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout)
    fun getPosDictionaryActivity(loadingDialog: LoadingDialog)
    fun posCallbackChoice(params: Map<String, String>,loadingDialog: LoadingDialog)
    fun postPosCallbackChoice(params: Map<String, String>,loadingDialog: LoadingDialog)
    fun getDictionary(state: String, params: TreeMap<String, Any>, loadingDialog: LoadingDialog)
    fun getDictionary(state: String, params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout)
}
