/*
 * Declares listing customer companies, deleting one by id, and inserting one. Inserts take a
 * TreeMap, so their parameters iterate in sorted key order.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface ICompany {
    fun customerCompanyList(refresh: SmartRefreshLayout,list_id: LoadMoreRecyclerView)
    fun customerCompanyDel(id: String)

    fun customerCompanyInsert(treeMap: TreeMap<String, String>)

}
