/*
 * Presenter contract for transfer selection: a paged terminal list, activity and dictionary
 * lookups, a transfer-choice request and a parameterless data load.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ITerminaltransferSelector {
    fun productPos(params: Map<String, String>,smartRefreshLayout: SmartRefreshLayout,loadMoreRecyclerView: LoadMoreRecyclerView)
    /**
     * This overload and the next differ only in taking a loading dialog or a refresh layout;
     * getDictionary pairs the same way.
     */
    fun getPosDictionaryActivity(loadingDialog: LoadingDialog)
    fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout)
    fun getPosTransferChoice(params: Map<String, String>,loadingDialog: LoadingDialog)
    fun getDictionary(state: String, params: TreeMap<String, Any>, loadingDialog: LoadingDialog)
    fun getDictionary(state: String, params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout)
    fun getPosData()
}
