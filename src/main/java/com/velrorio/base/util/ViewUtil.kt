/*
 * Forwards view width measurement and drawable tinting to ActivityTracker and adds no logic of its
 * own.
 */
package com.velrorio.base.util

import android.graphics.drawable.Drawable
import android.view.View

object ViewUtil {
    fun measureWidth(view: View): Int = ActivityTracker.measureWidth(view)

    fun tintDrawable(drawable: Drawable, colorRes: Int) = ActivityTracker.tint(drawable, colorRes)
}
