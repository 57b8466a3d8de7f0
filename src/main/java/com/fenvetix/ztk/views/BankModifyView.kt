/*
 * Declares one callback that receives the result of changing bank information as an AddBankBean.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.AddBankBean

interface BankModifyView {
    //修改银行信息
    fun onAddBankSucc(addBankBean: AddBankBean)
}
