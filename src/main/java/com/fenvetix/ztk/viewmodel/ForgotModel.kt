package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/***
 * 忘记密码
 */
class ForgotModel : BaseObservable() {

}
