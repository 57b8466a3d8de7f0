package com.velrorio.base.util

import android.content.res.Resources

/**
 * dp to pixel conversion with the system display density. Every Int form returns the pixel size
 * as a Float; dp(Float) returns whole pixels.
 */
object DensityUtil {

    /** Self reference for callers that go through `converter` or `instance`. */
    @JvmStatic
    val converter: DensityUtil
        get() = this

    @JvmStatic
    val instance: DensityUtil
        get() = this

    @JvmStatic
    fun dp2px(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(dp: Int): Float = dp2px(dp)

    @JvmStatic
    fun dp(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Float = dp2px(dp)

    @JvmStatic
    fun dip(dp: Int): Float = dp2px(dp)

    @JvmStatic
    fun dip2px(dp: Int): Float = dp2px(dp)

    @JvmStatic
    fun toDp(dp: Int): Float = dp2px(dp)

    /** Corner radius of dialog backgrounds. */
    @JvmStatic
    fun background(dp: Int): Float = dp2px(dp)
}
