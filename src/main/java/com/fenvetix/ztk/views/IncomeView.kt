/*
 * Declares callbacks for the income account query and its filter options; the signatures match
 * IncomeMonthView, and only the filter request reports failure.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.AccountIncomeBean
import com.fenvetix.ztk.model.resp.CSBean

interface IncomeView {

    //账户收益主页查询
    fun onUserAccountSucc(accountIncomeBean: AccountIncomeBean)

    //收益查询筛选信息
    fun onAgentAccountFiltersSucc(list: List<CSBean>)

    fun onAgentAccountFiltersFailed(message: String)
}
