/*
 * Declares status and role type fetches, each taking a Boolean loadDialog flag, and an agent
 * detail fetch by a map with nullable values.
 */
package com.fenvetix.ztk.presenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.TreeMap

interface IProxyManage {
    fun getStatus(loadDialog: Boolean)

    fun getAgentDataDetail(params: Map<String, Any?>, smartRefreshLayout: SmartRefreshLayout)

    fun proxyRoleTypes(loadDialog: Boolean)
}
