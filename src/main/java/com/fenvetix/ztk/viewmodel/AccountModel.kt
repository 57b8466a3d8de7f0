package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 我的账户
 */
class AccountModel : BaseObservable() {

}
