/*
 * Plays the slide animations for a panel that moves vertically, with an optional arrow that
 * rotates alongside it. translateTypeAnim animates the view's translationY and, through anim,
 * turns the arrow at the same time. The fields keep the current animator, the arrow rotation and a
 * direction state between calls. With these, a repeated request in the same direction is ignored,
 * and an opposite request cancels the running slide first. A view that is visible but not yet laid
 * out is animated only after its first layout, using offsets taken from its measured height.
 */
package com.fenvetix.ztk.util

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation

class AnimatorUtil {

    var mRotateType: RotateAnimation? = null
    var mTypeTranslationY: ObjectAnimator? = null

    /**
     * 旋转动画
     *
     * @param view  目标view
     * @param from  开始角度
     * @param to    结束角度
     */
    fun anim(view: View, from: Float, to: Float): RotateAnimation {
        // The pivot is the view's centre, since both pivots are 0.5 relative to itself. fillAfter
        // keeps the arrow at its end angle, and 300 ms matches the slide duration.
        val rotate = RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.fillAfter = true
        rotate.duration = 300
        rotate.repeatCount = 0
        rotate.interpolator = DecelerateInterpolator()
        rotate.detachWallpaper = true
        view.startAnimation(rotate)
        return rotate
    }

    /**
     * Set when a slide is requested and reset to 0 when it ends or is rescheduled after layout.
     */
    var mTypeTranslationYStatu = 0// 0 停止，1，进行中，滑出，2进行中，滑入

    /**
     * 平移
     * @param view 动画作用的view
     * @param arrowView 随动画旋转的箭头view，可为空
     * @param from 起始位移
     * @param to 结束位移
     * @param out 是否滑出
     * @param translateEndCallback 动画结束回调，可为空
     */
    fun translateTypeAnim(view: View, arrowView: View?, from: Float, to: Float, out: Boolean,translateEndCallback : TranslateEndCallback?) {
        // For example, with state 1 (sliding out), a second out call returns at once. An in call
        // cancels the rotation and the translation, then starts sliding in from the given offsets.
        if (mTypeTranslationY != null) {
            if (mTypeTranslationYStatu != 0) {
                if (out && mTypeTranslationYStatu == 1) {
                    return
                }
                if (!out && mTypeTranslationYStatu == 2) {
                    return
                }
                mRotateType?.cancel()
                mTypeTranslationY!!.cancel()
                mTypeTranslationY!!.removeAllListeners()

            }
        }
        mTypeTranslationYStatu = if (out) 1 else 2
        // A visible view with height 0 has not been measured yet, so -height cannot be known. The
        // slide waits for the next layout.
        if (view.height.toInt() == 0 && view.visibility == View.VISIBLE) {
            // 因为还没布局就进行动画，所以布局完成后再进行动画
            view.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself, so later layouts do not start the slide
                        // again.
                        view.removeOnLayoutChangeListener(this)
                        // Resetting to 0 stops the direction check in the nested call from
                        // returning early.
                        mTypeTranslationYStatu = 0
                        if (out) {
                            // The caller's offsets are ignored here. For a height of 200, sliding
                            // out goes from -200 to 0, and sliding in goes from 0 to -200.
                            translateTypeAnim(view,arrowView, -view.height.toFloat(), 0f, out,translateEndCallback)
                        } else {
                            translateTypeAnim(view,arrowView, 0f, -view.height.toFloat(), out,translateEndCallback)
                        }
                    }
                }
            )
            return
        } else if (view.visibility != View.VISIBLE) {
            return
        }
        mTypeTranslationY = ObjectAnimator.ofFloat(view, "translationY", from, to)
        mTypeTranslationY!!.duration = 300
        mTypeTranslationY!!.interpolator = DecelerateInterpolator()
        mTypeTranslationY!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // After these resets, the next call starts without cancelling anything.
                mTypeTranslationYStatu = 0
                mTypeTranslationY!!.removeAllListeners()
                mTypeTranslationY!!.removeAllUpdateListeners()
                if (!out) {
                    // Only slide-in hides the view. A finished slide-out leaves it visible at its
                    // end offset.
                    view.visibility = View.GONE
                }
                arrowView?.setRotation(0f)
                translateEndCallback?.onTranslateEndCallback(out)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        mTypeTranslationY!!.interpolator = DecelerateInterpolator()
        if (arrowView != null) {
            // The arrow turns 0→180 for out and 180→360 for in, so it always turns the same way.
            // It starts just before the translation and has the same length.
            mRotateType = if (out) {
                anim(arrowView, 0f, 180f)
            } else {
                anim(arrowView, 180f, 360f)
            }
        }
        mTypeTranslationY!!.start()
    }

    interface TranslateEndCallback{
        /**
         * The callback receives the out flag of the slide that finished.
         */
        fun onTranslateEndCallback(type : Boolean)
    }
}
