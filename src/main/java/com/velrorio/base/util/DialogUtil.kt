/*
 * Shows a loading dialog through LoadingDialogUtil and returns it so the caller can dismiss it
 * later.
 */
package com.velrorio.base.util

import androidx.fragment.app.FragmentManager
import com.velrorio.base.dialog.LoadingDialog

object DialogUtil {

    @JvmStatic
    fun getLoadingDialog(manager: FragmentManager?): LoadingDialog = LoadingDialogUtil.show(manager)
}
