/*
 * Observable pair of user info and personal detail records, each notifying its own binding id.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.PersonalDetailBean
import com.velrorio.base.model.UserInfoBean

/**
 * 个人信息
 */
class PersonalInfoModel : BaseObservable() {

    var userInfoBean : UserInfoBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(60)
        }

    var personalDetailBean : PersonalDetailBean? = null
        set(value) {
            field = value
            // Id 25 is also used by PersonalModel and DSPersonalInfoModel for this field.
            notifyPropertyChanged(25)
        }
}
