/*
 * Shows a reason for permissions before asking for them. request takes the front activity from
 * ActivityTracker and cancels if there is none. If checkSelfPermission reports every permission
 * granted, it skips the prompt. Otherwise it builds a MaterialDialog that cannot be cancelled,
 * with text naming the permissions through describe. The other four entry points pass straight to
 * request, and making the system request is left to onOk.
 */
package com.velrorio.base.util

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.velrorio.base.R
import com.velrorio.base.callback.ConfirmCallback

/**
 * Explains why permissions are needed before the system asks for them. When every permission is
 * already granted the callback's onOk runs at once; otherwise a dialog asks first and its two
 * buttons call onOk or onCancel.
 */
object PermissionUtil {

    @JvmStatic
    fun request(callback: ConfirmCallback, vararg permissions: String) {
        val activity = ActivityTracker.getCurrentActivity()
        // Without an activity there is no context for the dialog, so the caller gets onCancel.
        if (activity == null) {
            callback.onCancel()
            return
        }
        // An empty permission list counts as all granted, because all() is true on an empty array.
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback.onOk()
            return
        }
        val dialog = MaterialDialog(activity)
        dialog.title(null, "权限申请")
        dialog.message(null, "为了正常使用该功能，需要您授予" + describe(permissions) + "权限")
        dialog.negativeButton(null, TextColorUtils.colorText("取消", activity.resources.getColor(R.color.gray_9))) {
            callback.onCancel()
        }
        dialog.positiveButton(null, TextColorUtils.colorText("去授权", activity.resources.getColor(R.color.blue_3A75F3))) {
            callback.onOk()
        }
        // dp2px(2) turns 2 dp into pixels, for example 6.0 on a density-3 screen.
        dialog.cornerRadius(DensityUtil.dp2px(2), null)
        // Back presses and outside taps do not close the dialog, so the user must choose one of
        // the buttons.
        dialog.cancelable(false)
        dialog.show()
    }

    @JvmStatic
    fun showPermissionDialog(callback: ConfirmCallback, vararg permissions: String) = request(callback, *permissions)

    @JvmStatic
    fun requestPermissions(callback: ConfirmCallback, vararg permissions: String) = request(callback, *permissions)

    @JvmStatic
    fun requestPermission(callback: ConfirmCallback, vararg permissions: String) = request(callback, *permissions)

    @JvmStatic
    fun show(callback: ConfirmCallback, vararg permissions: String) = request(callback, *permissions)

    private fun describe(permissions: Array<out String>): String {
        // LinkedHashSet drops repeated names and keeps the first-seen order, so READ_ and
        // WRITE_EXTERNAL_STORAGE together give one storage name.
        val names = LinkedHashSet<String>()
        for (permission in permissions) {
            names.add(
                when {
                    permission.endsWith("CAMERA") -> "相机"
                    permission.endsWith("STORAGE") || permission.contains("MEDIA") -> "存储"
                    permission.contains("LOCATION") -> "定位"
                    // The checks run in order, so a permission that matches several rules takes
                    // the first name, and an unmatched one shows the text after its last dot.
                    permission.endsWith("CALL_PHONE") || permission.contains("PHONE_STATE") -> "电话"
                    else -> permission.substringAfterLast('.')
                }
            )
        }
        return names.joinToString("、")
    }
}
