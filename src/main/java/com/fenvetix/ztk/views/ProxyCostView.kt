/*
 * Declares callbacks for four requests: subordinate agent costs, setting those costs, subordinate
 * agent base info and a terminal count. Each request has success and failure callbacks. Setting
 * costs adds a second, parameterless success callback and has no finish callback. Each of the
 * other three has a finish callback.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.AgentBaseSubBean
import com.fenvetix.ztk.model.resp.CostBean

interface ProxyCostView {

    fun onAgentCostSubSucc(list: ArrayList<CostBean>)

    fun onAgentCostSubFailed(message: String)

    fun onAgentCostSubFinish()

    fun onSetAgentCostSubSucc(json: JsonObject)

    fun onSetAgentCostSubFailed(message: String)

    fun onSetAgentCostSubSucc2()

    fun onAgentBaseSubSucc(agentBaseSubBean: AgentBaseSubBean)

    fun onAgentBaseSubFailed(message: String)

    fun onAgentBaseSubFinish()

    fun onPosCountSucc(json: JsonObject)

    fun onPosCountFailed(message: String)

    fun onPosCountFinish()
}
