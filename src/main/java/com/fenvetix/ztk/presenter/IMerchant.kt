package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface IMerchant {
    fun getCustomerStatus(dialog: LoadingDialog)
    /**
     * Keys are typed nullable, but a naturally ordered TreeMap throws on a null key; values may be
     * null.
     */
    fun getCustomer(treeMap: TreeMap<String?, Any?>, refresh: SmartRefreshLayout, list_id: LoadMoreRecyclerView)
    fun getDeleteCustomer(treeMap: TreeMap<String?, Any?>,dialog: LoadingDialog)
    fun reconsiderSubmit(treeMap: TreeMap<String?, Any?>,dialog: LoadingDialog)
    fun getDictionary(treeMap: TreeMap<String?, Any?>,dialog: LoadingDialog)

}
