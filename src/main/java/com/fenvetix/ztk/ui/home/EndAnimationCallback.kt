package com.fenvetix.ztk.ui.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * The pop-up ad has flown into the banner (closed by itself or by the user): the ad dialog goes
 * away.
 */
class EndAnimationCallback(private val listener: PopAnimatorListener) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        listener.dialog.element?.dismiss()
    }
}

typealias CancelAnimationCallback = EndAnimationCallback
