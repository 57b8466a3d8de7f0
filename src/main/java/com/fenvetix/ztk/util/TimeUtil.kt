package com.fenvetix.ztk.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    /**
     * A timestamp in milliseconds as "yyyy-MM-dd HH:mm:ss" in local time. Empty or non-numeric
     * text gives "".
     */
    @JvmStatic
    fun timestamp2Date(timestamp: String?): String {
        val millis = timestamp?.trim()?.toLongOrNull() ?: return ""
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(millis))
    }
}
