package com.velrorio.base.customview.xmarqueeview

import android.content.Context
import android.util.AttributeSet
import android.view.animation.TranslateAnimation
import android.widget.ViewFlipper

/**
 * The notice ticker of the home screen: its child views scroll up one after another every three
 * seconds between startFlipping() and stopFlipping(), while it holds any.
 */
class XMarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    init {
        flipInterval = 3000
        inAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f
        ).apply { duration = 500 }
        outAnimation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
            TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1f
        ).apply { duration = 500 }
    }

    /** Flips only the items it holds: with none, there is nothing to show next. */
    override fun showNext() {
        if (childCount > 0) super.showNext()
    }
}
