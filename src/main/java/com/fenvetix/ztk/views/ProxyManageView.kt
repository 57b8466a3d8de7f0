/*
 * Declares callbacks for agent status, detail and role type queries; status and role results each
 * pass a CSBean list with a show flag.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.AgentDataDetaiBean
import com.fenvetix.ztk.model.resp.CSBean

interface ProxyManageView {

    //代理商状态查询
    fun onStatusSucc(types: MutableList<CSBean>, show: Boolean)

    fun onStatusFailed(message: String)

    //代理商详情总部信息查询
    fun onAgentDataDetailSucc(agentDataDetaiBean: AgentDataDetaiBean)

    fun onAgentDataDetailFailed(message: String)

    //代理商角色总部信息查询
    fun onProxyRoleTypes(types: MutableList<CSBean>, show: Boolean)
}
