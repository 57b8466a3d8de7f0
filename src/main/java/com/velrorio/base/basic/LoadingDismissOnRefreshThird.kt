/*
 * Any onRefreshBack call closes the held LoadingDialog, true or false alike.
 */
package com.velrorio.base.basic

import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.callback.RefreshBackListener

class LoadingDismissOnRefreshThird(private val dialog: LoadingDialog) : RefreshBackListener {
    override fun onRefreshBack(refresh: Boolean) {
        dialog.dismiss()
    }
}
