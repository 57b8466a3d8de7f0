package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 商户通个人首页
 */
class DSHomeModel : BaseObservable() {

}
