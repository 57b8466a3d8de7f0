package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface IProxyExpand {
    /**
     * The parameter named dialog is a refresh layout, not a loading dialog.
     */
    fun getPartnerShareQRCode(dialog: SmartRefreshLayout)
    fun getCost(operMerCode:String ,loadingDialog: SmartRefreshLayout,list_id: LoadMoreRecyclerView)
    /**
     * The setCost fields are held in a key-sorted TreeMap.
     */
    fun setCost(operMerCode: String,treeMap: TreeMap<String, String>,loadingDialog: LoadingDialog)
}
