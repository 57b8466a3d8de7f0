package com.fenvetix.lib.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * In a full-screen (translucent status bar) activity, adjustResize does not shrink the content when
 * the soft keyboard opens (Android issue 5497), so a focused WebView input ends up behind the
 * keyboard. This listens to layout changes and sets the content's height to the visible area.
 * destroy removes the listener.
 */
class AndroidBug5497Workaround(activity: Activity?) {
    private val childOfContent: View?
    private var usableHeightPrevious = 0
    private val frameLayoutParams: FrameLayout.LayoutParams?
    private val listener = ViewTreeObserver.OnGlobalLayoutListener { possiblyResizeChildOfContent() }

    init {
        val content = activity?.findViewById<FrameLayout>(android.R.id.content)
        childOfContent = content?.getChildAt(0)
        frameLayoutParams = childOfContent?.layoutParams as? FrameLayout.LayoutParams
        if (frameLayoutParams != null) {
            childOfContent!!.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    private fun possiblyResizeChildOfContent() {
        val view = childOfContent ?: return
        val params = frameLayoutParams ?: return
        val usableHeightNow = computeUsableHeight(view)
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = view.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // The keyboard is showing.
                params.height = usableHeightSansKeyboard - heightDifference
            } else {
                params.height = FrameLayout.LayoutParams.MATCH_PARENT
            }
            view.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(view: View): Int {
        val r = Rect()
        view.getWindowVisibleDisplayFrame(r)
        return r.bottom
    }

    fun destroy(activity: Activity?) {
        childOfContent?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
    }
}
