package com.fenvetix.ztk.util

import android.content.Context
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * A Scroller with a fixed duration, put into a ViewPager so that page switches
 * (setCurrentItem(i, true)) take that long.
 */
class ViewPagerScroller(context: Context?) : Scroller(context) {
    private var mScrollDuration = 250

    fun setScrollDuration(duration: Int) {
        mScrollDuration = duration
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration)
    }

    /**
     * ViewPager has no setter for its scroller, so its private field is replaced.
     */
    fun initViewPagerScroll(viewPager: ViewPager) {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            field.set(viewPager, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
