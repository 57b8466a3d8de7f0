/*
 * Declares callbacks for partner area base info, with success, failure and finish, and for a card
 * extension code request, which has only success and finish.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.PartnerBaseInfoBean

interface ProxyTabView {

    //返回合伙区基本信息
    fun onPartnerBaseInfoSucc(partnerBaseInfoBean: PartnerBaseInfoBean)

    fun onPartnerBaseInfoFailed(message: String)

    fun onPartnerBaseInfoFinish()

    //大盈宝扩展码申请
    fun onExtensionCardSucc(json: JsonObject)

    fun onExtensionCardFinish()
}
