/*
 * Reacts to the first end or cancel event of an animation on an ad dialog, using the first entry
 * of the given list, so the list must not be empty. When that entry's position is "1", it asks the
 * fragment to play a further animation from the dialog's iv_ad view to the banner Lottie view;
 * otherwise it dismisses the dialog. The dialog is read from its mutable holder when the event
 * fires.
 */
package com.fenvetix.ztk.ui.home

import android.animation.Animator
import com.fenvetix.ztk.R
import com.fenvetix.ztk.dialog.AdDialog
import com.fenvetix.ztk.model.resp.HomeActivityBean
import kotlin.jvm.internal.Ref

class PopAnimatorListener(
    private val fragment: HomeFragment,
    private val list: List<HomeActivityBean>,
    val dialog: Ref.ObjectRef<AdDialog?>,
) : Animator.AnimatorListener {

    // Guards against handling both the end and the cancel event
    var isCancel = false

    override fun onAnimationStart(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        if (isCancel) {
            return
        }
        isCancel = true
        // Only close automatically when no ext is set or the ext asks for it
        if (list[0].ext != null && list[0].ext!!.closeMode != "autoClose") {
            return
        }
        if (list[0].position == "1") {
            fragment.playAnimator(dialog.element!!.view!!.findViewById(R.id.iv_ad), fragment.mBinding.bannerLottie, EndAnimationCallback(this))
        } else {
            dialog.element?.dismiss()
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        if (isCancel) {
            return
        }
        isCancel = true
        // Unlike the end path, a cancel skips the ext and closeMode check, and it passes a
        // CancelAnimationCallback instead of an EndAnimationCallback.
        if (list[0].position == "1") {
            fragment.playAnimator(dialog.element!!.view!!.findViewById(R.id.iv_ad), fragment.mBinding.bannerLottie, CancelAnimationCallback(this))
        } else {
            dialog.element?.dismiss()
        }
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }
}
