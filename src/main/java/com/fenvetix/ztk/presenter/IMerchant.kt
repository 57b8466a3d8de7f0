/*
 * Declares merchant operations: status, a paged customer list, delete, reconsider submission and
 * dictionary lookup. Parameters come as TreeMap<String, Any>, so values may be of any type and
 * keys iterate sorted; every dialog argument is nullable.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface IMerchant {
    fun getCustomerStatus(dialog: LoadingDialog?)
    fun getCustomer(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView)
    fun getDeleteCustomer(params: TreeMap<String, Any>, dialog: LoadingDialog?)
    fun reconsiderSubmit(params: TreeMap<String, Any>, dialog: LoadingDialog?)
    fun getDictionary(params: TreeMap<String, Any>, dialog: LoadingDialog?)

}
