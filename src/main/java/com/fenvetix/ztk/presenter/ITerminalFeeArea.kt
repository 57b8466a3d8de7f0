/*
 * Declares a POS fee rate interval query and a product POS query.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface ITerminalFeeArea {
    fun getPosFeeRateInterval(map: Map<String, String>,dialog: LoadingDialog)
    fun dbproductPos(conMap: Map<String, String>)
}
