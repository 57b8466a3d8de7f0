/*
 * Declares home-screen requests for unread notices, the app menu, book totals and an advertising
 * list. None returns a value; each instead receives the refresh layout, and the list view where
 * one is needed.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface DSIHome {
    fun getNoticeInfoUnRead(layout: SmartRefreshLayout?)
    fun dsAppMenu(refresh: SmartRefreshLayout)
    fun standingBookTotal(grantCountMap: Map<String, String>,refresh: SmartRefreshLayout)
    fun advertisingInfoList(refresh: SmartRefreshLayout,list_id:LoadMoreRecyclerView)
}
