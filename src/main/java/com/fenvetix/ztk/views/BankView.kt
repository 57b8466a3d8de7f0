/*
 * Declares one callback that receives the queried bank card information.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.BankCardInfoBean

interface BankView {
    //银行卡信息查询
    fun onBankCardInfoSucc(bankCardInfoBean: BankCardInfoBean)
}
