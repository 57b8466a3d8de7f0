package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 商户管理
 */
class MerchantManageModel : BaseObservable(){

}
