/*
 * Presenter contract: a parameterless data load and a validation call that takes a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface ITerminalTransferArea {
    fun getPosData()
    fun posTransferValidatePosSn(params: Map<String, String>,loadingDialog: LoadingDialog)
}
