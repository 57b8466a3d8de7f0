/*
 * Declares success callbacks for loading alliance rate entries and for saving a modification,
 * which returns raw JSON.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.CostAllianceBean

interface AllianceCostView {
    //联盟首页费率修改列表
    fun onAllianceRateSucc(list: List<CostAllianceBean>)

    //保存联盟省区
    fun onAllianceModifySucc(json: JsonObject)
}
