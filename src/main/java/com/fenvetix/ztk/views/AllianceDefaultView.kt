/*
 * Declares success callbacks for loading the alliance default list and for setting a default,
 * which receives untyped JSON.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.AllianceDefaultBean

interface AllianceDefaultView {

    //首页
    fun onAgencyAllianceDefaultSucc(list: List<AllianceDefaultBean>)

    //设置联盟默认省区
    fun onPutAgencyAllianceDefaultSucc(json: JsonObject)
}
