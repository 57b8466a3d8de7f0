/*
 * Dismisses its LoadingDialog on each refresh callback, ignoring the boolean refresh flag.
 */
package com.velrorio.base.basic

import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.callback.RefreshBackListener

class LoadingDismissOnRefreshSecond(private val dialog: LoadingDialog) : RefreshBackListener {
    override fun onRefreshBack(refresh: Boolean) {
        dialog.dismiss()
    }
}
