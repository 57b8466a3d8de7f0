package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 登陆
 */
class LoginModel : BaseObservable() {

}
