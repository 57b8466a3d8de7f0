package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 代理商费率
 */
class ProxyCostModel : BaseObservable() {
}
