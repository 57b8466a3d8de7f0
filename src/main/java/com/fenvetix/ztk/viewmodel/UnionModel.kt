/*
 * Observable holder of one union detail record, notifying bound views under id 56 when replaced.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.UnionDetailBean

/**
 * 联盟商
 */
class UnionModel: BaseObservable(){
    var unionDetailBean: UnionDetailBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(56)
        }
}
