/*
 * Declares sending feedback from a string map with a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface IFeedback {
    fun sendFeedback(map: Map<String, String>,dialog: LoadingDialog)
}
