/*
 * Observable nullable total element count, starting at 0, notified under id 54.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

class MerchantModel : BaseObservable(){
    var totalElements: Int? = 0
        set(value) {
            field = value
            notifyPropertyChanged(54)
        }
}
