/*
 * Declares reading the default agency alliance settings into a paged list, and writing them back
 * from a string map with a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IAllianceDefault {
    fun getAgencyAllianceDefault(refreshLayout: SmartRefreshLayout, list_id: LoadMoreRecyclerView)
    fun putAgencyAllianceDefault(map: Map<String, String>,loadingDialog: LoadingDialog)
}
