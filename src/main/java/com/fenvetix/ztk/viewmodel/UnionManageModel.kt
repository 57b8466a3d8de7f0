package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 联盟管理
 */
class UnionManageModel : BaseObservable(){

}
