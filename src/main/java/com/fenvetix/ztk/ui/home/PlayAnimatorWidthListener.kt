/*
 * Updates a border view's width each frame of a ValueAnimator, with a clamped left margin and an
 * alpha that falls as it shrinks.
 */
package com.fenvetix.ztk.ui.home

import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout

// 动画刷新宽度回调
class PlayAnimatorWidthListener(
    private val originWidth: Int, //原始边框宽
    private val targetView: View, //目标layout
    private val view: View, //边框layout
    private val marginWidth: Int //在屏幕当中，预留的左右边距
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val changeWidth = ((originWidth - (animator.animatedValue as Int)) / 2).toFloat()
        val mRate = 1.0f * changeWidth / (originWidth - targetView.width)
        val factor = 2 * mRate
        // The width is set before the clamp, which reads it back to keep the view inside
        // originWidth.
        view.layoutParams.width = animator.animatedValue as Int
        // 按缩放比例计算左外边距，并限制在原始宽度范围内
        var x = (changeWidth + factor * marginWidth).toInt()
        x = if (x < 0) 0 else x
        x = if (x + view.layoutParams.width >= originWidth) originWidth - view.layoutParams.width else x
        (view.layoutParams as RelativeLayout.LayoutParams).leftMargin = x
        // With origin 300, target width 100 and value 200, factor is 0.5, so alpha is 0.9.
        view.alpha = (1 - factor * 0.2).toFloat()
        view.requestLayout()
    }
}
