package com.velrorio.base.callback

/**
 * The two answers of a confirm (or permission rationale) dialog.
 */
interface ConfirmCallback {
    fun onOk()
    fun onCancel()
}
