/*
 * Observable state for a withdrawal screen: a bank card record plus two account records, each
 * notifying its own binding id when set.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.AccountBean
import com.fenvetix.ztk.model.resp.BankCardInfoBean

class WithdrawModel : BaseObservable(){
    var bankCardInfoBean: BankCardInfoBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }

    /**
     * 收款卡
     */
    var mInvoiceBeanCard: AccountBean? = null
        set(value) {
            field = value
            // Ids 19 and 20 keep the receiving-card and deduction accounts refreshing
            // independently.
            notifyPropertyChanged(19)
        }

    /**
     * 扣款T牌
     */
    var mInvoiceBeanTPad: AccountBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }
}
