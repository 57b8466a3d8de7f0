/*
 * Observable holder for one bank card record; bindings refresh whenever it is replaced.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.BankCardInfoBean

class BankModel : BaseObservable(){
    var bankCardInfoBean: BankCardInfoBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(4)
        }
}
