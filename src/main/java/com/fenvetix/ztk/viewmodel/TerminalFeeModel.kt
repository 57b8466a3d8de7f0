package com.fenvetix.ztk.viewmodel

import androidx.databinding.BaseObservable

/**
 * 机具选择 --- 费率设置
 */
class TerminalFeeModel : BaseObservable() {

}
