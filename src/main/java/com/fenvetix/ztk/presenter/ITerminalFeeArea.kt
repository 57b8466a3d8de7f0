package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface ITerminalFeeArea {
    fun getPosFeeRateInterval(params: MutableMap<String, String>,dialog: LoadingDialog)
    /**
     * dbproductPos takes only conMap, with no dialog, unlike getPosFeeRateInterval.
     */
    fun dbproductPos(params: MutableMap<String, String>)
}
