/*
 * Declares callbacks for the monthly bill account query and its order type filter options; only
 * the filter request has a failure callback.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.AccountIncomeBean
import com.fenvetix.ztk.model.resp.CSBean

interface IncomeMonthView {

    //月账单查询页面
    fun onUserAccountSucc(accountIncomeBean: AccountIncomeBean)

    //月账单订单类型选择器
    fun onAgentAccountFiltersSucc(list: List<CSBean>)

    fun onAgentAccountFiltersFailed(message: String)
}
