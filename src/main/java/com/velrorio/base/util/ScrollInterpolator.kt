package com.velrorio.base.util

import android.view.animation.Interpolator

/**
 * Decelerating curve for page scrolls: fast start, soft stop.
 */
class ScrollInterpolator : Interpolator {
    override fun getInterpolation(t: Float): Float {
        val x = t - 1.0f
        return x * x * x * x * x + 1.0f
    }
}
