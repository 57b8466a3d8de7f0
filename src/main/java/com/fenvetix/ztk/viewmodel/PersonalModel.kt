/*
 * Observable store for the personal center's user info and personal detail records, notifying
 * bindings separately for each.
 */
package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable
import com.fenvetix.ztk.model.resp.PersonalDetailBean
import com.velrorio.base.model.UserInfoBean

/**
 * 个人中心
 */
class PersonalModel : BaseObservable() {
    /**
     * 个人用户信息
     */
    var userInfo : UserInfoBean? = null
        set(value) {
            field = value
            // Uses id 59, unlike the 60 PersonalInfoModel sends for userInfoBean.
            notifyPropertyChanged(59)
        }

    /**
     * 个人信息
     */
    var personalDetailBean : PersonalDetailBean? = null
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }
}
