/*
 * Declares fetching a partner share QR code, and reading and setting costs for an operator
 * merchant code. Reads fill a paged list; writes send a sorted TreeMap with a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface IProxyExpand {
    fun getPartnerShareQRCode(smartRefreshLayout: SmartRefreshLayout)
    fun getCost(operMerCode:String ,smartRefreshLayout: SmartRefreshLayout,list_id: LoadMoreRecyclerView)
    fun setCost(operMerCode: String,treeMap: TreeMap<String, String>,loadingDialog: LoadingDialog)
}
