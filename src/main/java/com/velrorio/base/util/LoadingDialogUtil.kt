package com.velrorio.base.util

import androidx.fragment.app.FragmentManager
import com.velrorio.base.dialog.LoadingDialog

/**
 * Shows a new loading dialog on the given manager and returns it for the caller to dismiss. With
 * no manager nothing is shown, and dismissing the result does nothing.
 */
object LoadingDialogUtil {

    @JvmStatic
    fun show(manager: FragmentManager?): LoadingDialog {
        val dialog = LoadingDialog()
        dialog.show(manager)
        return dialog
    }

    @JvmStatic
    fun getLoadingDialog(manager: FragmentManager?): LoadingDialog = show(manager)

    @JvmStatic
    fun showLoading(manager: FragmentManager?): LoadingDialog = show(manager)

    @JvmStatic
    fun create(manager: FragmentManager?): LoadingDialog = show(manager)
}
