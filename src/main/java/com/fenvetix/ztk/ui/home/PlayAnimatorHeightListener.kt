/*
 * Updates a border view's height each frame of a ValueAnimator and recentres it with a clamped top
 * margin.
 */
package com.fenvetix.ztk.ui.home

import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout

// 动画刷新高度回调
class PlayAnimatorHeightListener(
    private val originHeight: Int, //原始边框高
    private val targetView: View, //目标layout
    private val view: View, //边框layout
    private val margin: Int //上下外边距
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // With origin 400, value 300, target height 200 and margin 20, change is 50, factor is
        // 0.5, and the top margin is 60.
        val changeHeight = ((originHeight - (animator.animatedValue as Int)) / 2).toFloat()
        val mRate = 1.0f * changeHeight / (originHeight - targetView.height)
        val factor = 2 * mRate
        // The height is written first because the clamp below reads it back.
        view.layoutParams.height = animator.animatedValue as Int
        // 按缩放比例计算上外边距，并限制在原始高度范围内
        var y = (changeHeight + factor * margin).toInt()
        y = if (y < 0) 0 else y
        y = if (y + view.layoutParams.height >= originHeight) originHeight - view.layoutParams.height else y
        (view.layoutParams as RelativeLayout.LayoutParams).topMargin = y
        view.requestLayout()
    }
}
