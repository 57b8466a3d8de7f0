/*
 * Sets the animated view's layout height from the animator and turns rotateView in step with it: 0
 * degrees at minH, 180 at pullHeight.
 */
package com.fenvetix.ztk.ui.proxy

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

class StatusAnimUpdateListener(
    private val layoutParams: ViewGroup.LayoutParams, private val animView: View,
    private val minH: Int, private val pullHeight: Int, private val rotateView: View
) : ValueAnimator.AnimatorUpdateListener {


    override fun onAnimationUpdate(animation: ValueAnimator) {
        layoutParams.height = animation.animatedValue as Int
        animView.requestLayout()
        //rotateView转角
        val fraction = (layoutParams.height - minH) * 1.0f / (pullHeight - minH)
        rotateView.rotation = fraction * 180
    }

}
