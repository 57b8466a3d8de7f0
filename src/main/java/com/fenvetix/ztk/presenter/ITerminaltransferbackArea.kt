/*
 * Presenter contract with three calls on string parameters; getPosCallbackAll takes no view, while
 * the other two take a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface ITerminaltransferbackArea {
    fun getPosCallbackAll(params: Map<String, String>)
    fun posCallbackInterval(params: Map<String, String>,loadingDialog: LoadingDialog)
    fun postPosCallbackInterval(params: Map<String, String>,loadingDialog: LoadingDialog)
}
