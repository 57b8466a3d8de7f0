/*
 * Declares callbacks for the partner expansion screen: role list, accumulated card profit,
 * commission list, rate templates, card cost update and partner share QR code. Every failure
 * callback here takes no parameters, so no error message reaches the implementer. The role result
 * is nullable, and the card cost update declares only a parameterless success.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.CostBean
import com.fenvetix.ztk.model.resp.ExpandRoleBean
import com.fenvetix.ztk.model.resp.ShareBean
import com.fenvetix.ztk.model.resp.TemplateInfo

interface ProxyExpandOuterView {

    //伙伴角色列表
    fun onExpandRoleSucc(expandRoleBean: ExpandRoleBean?)

    fun onExpandRoleFailed()

    fun onExpandRoleFinish()

    //累积可提现大盈宝信息
    fun onCardProfitSucc(json: JsonObject)

    fun onCardProfitFinish()

    //大盈宝可拉分佣列表
    fun onCardCommissionSucc(list: ArrayList<CostBean>)

    fun onCardCommissionFailed()

    fun onCardCommissionFinish()

    //选择电签费率模板界面
    fun onTemplateSucc(list: List<TemplateInfo>)

    fun onTemplateFailed()

    fun onTemplateFinish()

    fun onPutCardCostSucc()

    fun onPartnerShareQRCodeSucc(shareBean: ShareBean)

    fun onPartnerShareQRCodeFailed()

    fun onPartnerShareQRCodeFinish()
}
