/*
 * Presenter contract with one detail call whose loadRecyclerView parameter is a
 * SmartRefreshLayout.
 */
package com.fenvetix.ztk.presenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IUnionTab {
    fun getUnionDetail(loadRecyclerView: SmartRefreshLayout)
}
