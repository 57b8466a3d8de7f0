/*
 * Declares an alliance rate listing, filtered by a string map into a paged list, and a
 * modification sent as a JSON object with a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.google.gson.JsonObject
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IAllianceCost {
    fun allianceRate(map: Map<String, String>,refresh: SmartRefreshLayout, list_id: LoadMoreRecyclerView)
    fun allianceModify(jsonObject: JsonObject,dialog: LoadingDialog)
}
