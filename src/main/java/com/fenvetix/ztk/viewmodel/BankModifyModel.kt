/*
 * Holds one nullable bank card record and notifies bound views under id 4 on every assignment.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.BankCardInfoBean

class BankModifyModel : BaseObservable(){
    var bankCardInfoBean: BankCardInfoBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }
}
