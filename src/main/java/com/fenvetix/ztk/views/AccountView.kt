/*
 * Declares result callbacks for a protocol check and an agent account query, each paired with a
 * parameterless finish callback.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.AccountBean

interface AccountView {

    //协议确认接口
    fun onProtocolCheckSucc(json: JsonObject)

    fun onprotocolCheckFinish()

    //查询代理商账户
    fun onAgentAccountSucc(accountBean: AccountBean, type: String)

    fun onAgentAccountFinish()
}
