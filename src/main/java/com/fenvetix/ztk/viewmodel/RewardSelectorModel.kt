package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 机具选择 --- 奖励设置
 */
class RewardSelectorModel : BaseObservable() {

}
