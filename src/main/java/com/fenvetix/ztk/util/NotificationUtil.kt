/*
 * Checks whether this app may post notifications and opens the system screen where the user can
 * change that.
 */
package com.fenvetix.ztk.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationUtil {

    /**
     * Whether the system lets this app post notifications.
     */
    @JvmStatic
    fun isNotifyEnabled(context: Context?): Boolean {
        // With no context, the answer is false.
        if (context == null) return false
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Opens the system's notification settings of this app (the app details page before Android 8).
     */
    @JvmStatic
    fun goNotificationSetting(context: Context?) {
        if (context == null) return
        // Android 8 and later have a notification page for each app; older versions open the app
        // details page instead.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
        }
        // A context that is not an Activity has no task of its own, so the settings screen needs a
        // new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
