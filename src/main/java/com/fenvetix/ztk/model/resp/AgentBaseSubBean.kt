/*
 * Holds agent summary figures; only transAmount is numeric (a double), the rest are strings.
 */
package com.fenvetix.ztk.model.resp

class AgentBaseSubBean {
    //邀请客户数
    var customerCount: String = ""

    //邀请代理商数
    var agentCount: String = ""

    //收单交易次数
    var trans: String = ""

    //代理交易金额
    var transAmount: Double = 0.0

    //手续费
    var transCommission: String = ""
}
