package com.fenvetix.ztk.ui.home.terminal

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Opens a drop-down list: each frame sets the animated height on the list's container and turns
 * the arrow with it, from 0° at minH to 180° at pullHeight.
 */
class StatusAnimHeightUpdateListener(
    private val layoutParams: ViewGroup.LayoutParams, private val animView: View,
    private val minH: Int, private val pullHeight: Int, private val rotateView: View
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        layoutParams.height = animation.animatedValue as Int
        animView.layoutParams = layoutParams
        if (pullHeight > minH) {
            val fraction = (layoutParams.height - minH) * 1.0f / (pullHeight - minH)
            rotateView.rotation = fraction * 180
        }
    }
}
