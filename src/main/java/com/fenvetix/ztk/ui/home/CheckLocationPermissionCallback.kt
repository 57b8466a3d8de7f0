/*
 * Reacts to the location permission result. A full grant makes the home fragment read the
 * location, a partial grant shows a warning toast, and a denial shows a notice dialog that cannot
 * be cancelled.
 */
package com.fenvetix.ztk.ui.home

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.hjq.permissions.OnPermission
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextColorUtils

/**
 *
 * describe: 权限检测回调
 */
class CheckLocationPermissionCallback(private val listener: CheckLocationListener) :
    OnPermission {
    override fun hasPermission(granted: MutableList<String>, all: Boolean) {
        // all is true only when every requested permission was granted; readLocation is not called
        // otherwise.
        if (all) {
            listener.fragment.readLocation()
        } else {
            ToastUtil.toastWaring("获取权限成功，部分权限未正常授予")
        }
    }

    override fun noPermission(denied: MutableList<String>, never: Boolean) {
        // When never is true, no dialog is shown at all.
        if (!never) {
            val dialog = MaterialDialog(listener.fragment.context!!)
            dialog.title(null, "提示")
            dialog.message(null, "未授权定位权限,可能会影响您的使用")
            dialog.positiveButton(
                null,
                TextColorUtils.colorText(
                    "确认",
                    listener.fragment.context!!.resources.getColor(R.color.blue_3A75F3)
                ),
                null
            )
            // Binding the dialog to the activity's lifecycle ties it to that activity.
            dialog.lifecycleOwner(listener.fragment.activity)
            dialog.cornerRadius(DensityUtil.dp2px(2), null)
            // The dialog cannot be cancelled, so only the confirm button closes it.
            dialog.cancelable(false)
            dialog.show()
        }
    }

}
