/*
 * Presenter contract for alliance management: status and type lookups driven by a Boolean flag,
 * and a paged alliance list whose TreeMap may hold null values.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface IUnionManage {
    fun getStatus(loadRecyclerView: Boolean)
    fun getAllianceType(updateUI: Boolean)
    fun getAlliance(params: TreeMap<String, Any?>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView)
}
