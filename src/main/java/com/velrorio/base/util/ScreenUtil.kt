/*
 * Reads the screen size in pixels from display metrics; the height uses system resources when the
 * context is null.
 */
package com.velrorio.base.util

import android.content.Context
import android.content.res.Resources

object ScreenUtil {

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels
}
