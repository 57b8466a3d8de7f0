/*
 * Tints through ActivityTracker, which does nothing when no activity is in front.
 */
package com.velrorio.base.util

import android.graphics.drawable.Drawable

object DrawableUtil {
    fun tintBackground(drawable: Drawable, colorRes: Int) = ActivityTracker.tint(drawable, colorRes)
}
