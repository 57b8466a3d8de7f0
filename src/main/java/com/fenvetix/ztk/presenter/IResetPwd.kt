/*
 * Declares a password update from a string map with a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface IResetPwd {
    fun updatePassword(map: Map<String, String>,dialog: LoadingDialog)
}
