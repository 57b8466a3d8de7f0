/*
 * Declares loading the user's notices into a paged list, and deleting one by integer id together
 * with a string map and a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IMessage {
    fun getNoticeInfoMy(map: Map<String, String>, refreshLayout: SmartRefreshLayout, list_id: LoadMoreRecyclerView)
    fun noticeInfoDelete(id:Int,map: Map<String, String>,dialog: LoadingDialog)

}
