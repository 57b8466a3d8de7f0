package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 结算方式
 */
class RewardModeModel : BaseObservable(){

}
