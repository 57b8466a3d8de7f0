/*
 * Declares success and failure callbacks for the income detail query, whose result is a mutable
 * KVBean list.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.KVBean

interface IncomeDetailView {

    //账户明细查询(收支明细)
    fun onIncomeDetailSucc(list: MutableList<KVBean>)

    fun onIncomeDetailFailed(message: String)

}
