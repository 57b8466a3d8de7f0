/*
 * Declares one callback that receives the list of bank branch results.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.BankBranchInfoBean

interface BankBranchView {

    //银行支行查询
    fun onBankBranchSucc(list: List<BankBranchInfoBean>)
}
