/*
 * Observable total element count, initially 0, notified under id 54 like MerchantModel.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

class TerminalQueryModel : BaseObservable(){
    var totalElements: Int? = 0
        set(value) {
            field = value
            notifyPropertyChanged(54)
        }
}
