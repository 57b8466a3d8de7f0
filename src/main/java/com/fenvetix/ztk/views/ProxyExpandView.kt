/*
 * Declares callbacks for the terminal count and commission rate list, setting a rate, and
 * requesting a partner QR code. None of these requests declares a failure callback.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.CostBean
import com.fenvetix.ztk.model.resp.ShareBean

interface ProxyExpandView {

    //机具数量和分佣费率列表
    fun onCostSucc(list: ArrayList<CostBean>)

    fun onCostFinish()

    //设置机具费率
    fun onSetCostSucc(json: JsonObject)

    //申请伙伴二维码申请结果
    fun onPartnerShareQRCodeSucc(shareBean: ShareBean)

    fun onPartnerShareQRCodeFinish()
}
