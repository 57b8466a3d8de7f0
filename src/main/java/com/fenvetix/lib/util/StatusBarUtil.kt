package com.fenvetix.lib.util

import android.content.Context

object StatusBarUtil {

    /**
     * The system status bar height in pixels, or 0 when the system does not declare one.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }
}
