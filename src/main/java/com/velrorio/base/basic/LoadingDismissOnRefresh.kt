/*
 * Closes the given LoadingDialog on every refresh callback, whatever the refresh flag says.
 */
package com.velrorio.base.basic

import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.callback.RefreshBackListener

class LoadingDismissOnRefresh(private val dialog: LoadingDialog) : RefreshBackListener {
    override fun onRefreshBack(refresh: Boolean) {
        dialog.dismiss()
    }
}
