/*
 * Declares fetching income detail into a refresh layout, using TreeMap parameters that stay in
 * sorted key order.
 */
package com.fenvetix.ztk.presenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface IIncomeDetail {
    fun getIncomeDetail(treeMap: TreeMap<String, String>,refresh: SmartRefreshLayout)

}
