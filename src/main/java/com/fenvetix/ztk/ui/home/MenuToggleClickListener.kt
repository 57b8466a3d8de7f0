/*
 * Toggles the area above nsView by animating nsView's CoordinatorLayout top margin over 500 ms. A
 * non-negative margin counts as expanded, so the area slides up by llReturnCash height plus dp_25,
 * and any other margin slides it back down. Each frame also sets llReturnCash alpha and ivArrow
 * progress, and the animator is kept in fragment.mValueAnimator.
 */
package com.fenvetix.ztk.ui.home

import android.animation.ValueAnimator
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.fenvetix.ztk.R
import com.velrorio.base.util.ScrollInterpolator

class MenuToggleClickListener(private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val v = fragment.mBinding.nsView
        val lp = v.layoutParams
        val params = lp as CoordinatorLayout.LayoutParams
        val hideMenuHeight = fragment.resources.getDimensionPixelSize(R.dimen.dp_25)

        if (params.topMargin >= 0) {
            // beforeV keeps the previous value so each frame moves the margin only by the delta.
            // With a total of 125, a step from 125 to 100 lowers topMargin by 25, and the full run
            // ends 125 below the start.
            var beforeV = fragment.mBinding.llReturnCash.height + hideMenuHeight
            fragment.mValueAnimator = ValueAnimator.ofInt(beforeV, 0)
            fragment.mValueAnimator!!.addUpdateListener {
                val intValue = it.animatedValue as Int
                params.topMargin -= beforeV - intValue
                beforeV = intValue

                fragment.mBinding.llReturnCash.alpha =
                    intValue * 1.0f / (fragment.mBinding.llReturnCash.height + hideMenuHeight)
                // While collapsing, alpha goes from 1 to 0 and progress from 0 to 100. The expand
                // branch reverses both.
                fragment.mBinding.ivArrow.setProgress(100 - intValue * 100.0f / (fragment.mBinding.llReturnCash.height + hideMenuHeight))
                fragment.mBinding.nsView.requestLayout()
            }
        } else {
            var beforeV = 0
            fragment.mValueAnimator = ValueAnimator.ofInt(
                0,
                fragment.mBinding.llReturnCash.height + hideMenuHeight
            )
            fragment.mValueAnimator!!.addUpdateListener {
                val intValue = it.animatedValue as Int
                params.topMargin += (intValue - beforeV)
                beforeV = intValue

                fragment.mBinding.llReturnCash.alpha =
                    intValue * 1.0f / (fragment.mBinding.llReturnCash.height + hideMenuHeight)
                fragment.mBinding.ivArrow.setProgress(100 - intValue * 100.0f / (fragment.mBinding.llReturnCash.height + hideMenuHeight))
                fragment.mBinding.nsView.requestLayout()
            }
        }

        fragment.mValueAnimator!!.interpolator = ScrollInterpolator()
        fragment.mValueAnimator!!.duration = 500L
        fragment.mValueAnimator!!.start()
    }
}
