/*
 * Declares callbacks for the agent account debit list, delivered as an AccountIncomeBean, and for
 * account detail filter options, which alone have a failure callback.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.AccountIncomeBean
import com.fenvetix.ztk.model.resp.CSBean

interface IncomeWaitingView {

    //代理商账户借方滚动列表查询
    fun onAgentAccountDebitListSucc(accountIncomeBean: AccountIncomeBean)

    //账户收益3
    fun onAccountDetailFiltersSucc(list: List<CSBean>)

    fun onAccountDetailFiltersFailed(message: String)
}
