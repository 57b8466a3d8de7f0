package com.velrorio.base.util

import android.view.animation.Interpolator

/**
 * Curve for expanding and collapsing panels: eases in and out.
 */
class ExpandInterpolator : Interpolator {
    override fun getInterpolation(t: Float): Float =
        (Math.cos((t + 1) * Math.PI) / 2.0).toFloat() + 0.5f
}
