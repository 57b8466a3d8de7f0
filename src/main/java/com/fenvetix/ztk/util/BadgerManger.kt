package com.fenvetix.ztk.util

import android.app.NotificationManager
import android.content.Context

/**
 * The count of unread push messages shown on the launcher icon. From Android 8 the launcher badge
 * follows the app's notifications, so removing the badge removes them.
 */
object BadgerManger {
    /** Unread push messages. */
    @JvmStatic
    var sPushNum = 0

    /**
     * Sets the badge to num (never below 0).
     */
    @JvmStatic
    fun addBadgerNum(context: Context?, num: Int) {
        sPushNum = if (num < 0) 0 else num
        if (sPushNum == 0) badgerRemoveAll(context)
    }

    @JvmStatic
    fun badgerRemoveAll(context: Context?) {
        sPushNum = 0
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager?.cancelAll()
    }
}
