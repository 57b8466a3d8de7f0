/*
 * Callbacks for alliance types, statuses and alliance data; each success pairs with a failure
 * taking a nullable message.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.AllianceBean
import com.fenvetix.ztk.model.resp.CSBean

interface UnionManageView {
    fun onAllianceTypeSucc(list: List<CSBean>, refresh: Boolean)
    fun onAllianceTypeFailed(msg: String?)
    fun onStatusSucc(list: List<CSBean>, isShow: Boolean)
    fun onStatusFailed(msg: String?)
    fun onAllianceSucc(bean: AllianceBean)
    fun onAllianceFailed(msg: String?)
}
