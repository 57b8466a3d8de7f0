/*
 * Dismisses the AdDialog in the Ref once an animation ends, skipping a null element. Because
 * element is read at that moment, a dialog assigned later is still seen.
 */
package com.fenvetix.ztk.ui.home

import android.animation.Animator
import com.fenvetix.ztk.dialog.AdDialog
import kotlin.jvm.internal.Ref

class PopCancelListener(private val dialog: Ref.ObjectRef<AdDialog>) : Animator.AnimatorListener {
    override fun onAnimationRepeat(p0: Animator?) {
    }

    override fun onAnimationEnd(p0: Animator?) {
        dialog.element?.dismiss()
    }

    override fun onAnimationCancel(p0: Animator?) {
    }

    override fun onAnimationStart(p0: Animator?) {
    }

}
