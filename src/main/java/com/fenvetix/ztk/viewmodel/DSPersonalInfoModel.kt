/*
 * Observable wrapper around one personal detail record; each assignment, even of null, notifies
 * observers under id 25.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.PersonalDetailBean

class DSPersonalInfoModel : BaseObservable() {
    /**
     * 个人信息
     */
    var personalDetailBean : PersonalDetailBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }
}
