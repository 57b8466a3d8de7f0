/*
 * Builds one inner page of a proxy-expand screen. On view creation it asks the parent outer
 * fragment for the template at its index and turns each template entry into a tab title and a
 * child ProxyExpandFragment. These are paged in a ViewPager tied to a tab layout, with listeners
 * on both sides keeping them in step. After the first layout pass, the top padding of llLayout
 * slides to zero through a ValueAnimator, which is cancelled in onDestroy.
 */
package com.fenvetix.ztk.ui.proxy

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.baidu.ocr.ui.util.DimensionUtil
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentProxyExpandInnerBinding
import com.fenvetix.ztk.entity.TabEntity
import com.fenvetix.ztk.model.resp.TemplateInfo
import com.fenvetix.ztk.util.ViewPagerScroller
import com.fenvetix.ztk.viewmodel.ProxyExpandModel
import com.velrorio.base.BaseFragment

import androidx.fragment.app.FragmentPagerAdapter

import java.util.ArrayList

class ProxyExpandInnerFragment(
    index: Int,
    agentNo: String
) :
    BaseFragment<FragmentProxyExpandInnerBinding, ProxyExpandModel>() {
    private var mIndex: Int? = null
    private var mAgentNo: String = ""
    private var mTemplate: TemplateInfo? = null
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()

    init {
        this.mIndex = index
        this.mAgentNo = agentNo
    }

    /** The no-arg constructor that the system uses when it recreates the fragment. */
    constructor() : this(0, "")

    override fun getVariableId(): Int {
        return 31
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_proxy_expand_inner
    }

    /**
     * Both lists are filled in the same loop, so index i in mTitle names the page at index i in
     * mFragment; the adapter relies on this.
     */
    var mFragment = ArrayList<Fragment>(2)
    var mTitle = ArrayList<String>(2)

    var valueAnimator: ValueAnimator? = null

    // Animates the layout's top padding down to zero.
    fun animPadding() {
        // Starts from whatever top padding the layout was given. For example, 120 px falls to 0
        // over 300 ms, moving fast at first and slowing near the end.
        valueAnimator = ValueAnimator.ofInt(mBinding.llLayout.paddingTop, 0);
        valueAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // The cast holds because the animator was built with ofInt. Left, right and bottom
                // padding are all reset to 0 on each frame.
                mBinding.llLayout.setPadding(0, animation.animatedValue as Int, 0, 0);
            }
        })
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stays null if the layout pass never happened, so the animator is only touched when it
        // exists.
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
            valueAnimator!!.removeAllUpdateListeners()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waiting for global layout means the padding is already applied before it is read. The
        // listener removes itself on its first call, so the animation runs once per view.
        this.mBinding.llLayout.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mBinding.llLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    animPadding()
                }
            })

        // The parent must be a ProxyExpandOuterFragment or this cast throws; mIndex is always set
        // in init, so the !! holds. A page restored before the templates arrive stays empty.
        mTemplate = (parentFragment as ProxyExpandOuterFragment).getTemplate(mIndex!!) ?: return

        for (i in mTemplate!!.template.indices) {
            mTitle.add(mTemplate!!.template[i].key)
            mFragment.add(
                ProxyExpandFragment(
                    mTemplate!!.template[i].intro,
                    mTemplate!!.template[i].value.toString()
                )
            )
        }

        // Each time the adapter is asked for its page count, the pager's background is cleared.
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager!!) {
            override fun getCount(): Int {
                mBinding.vPager.background = null
                return mFragment.size
            }

            override fun getItem(position: Int): Fragment {
                return mFragment[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return mTitle[position]
            }
        }

        // Gives page changes made in code a 500 ms slide, including the smooth scroll triggered
        // from a tab click.
        val viewPagerScroller =
            ViewPagerScroller(
                activity
            )
        viewPagerScroller.setScrollDuration(500)
        viewPagerScroller.initViewPagerScroll(mBinding.vPager)

        for (i in 0 until mTitle.size) {
            mTabEntities.add(TabEntity(mTitle[i]))
        }

        // Tabs share the width equally only when there are two or fewer. With three templates, for
        // example, this is false and tabs are sized to their text.
        mBinding.tabLayout.setTabSpaceEqual(mTitle.size <= 2)
        // The tab layout reads its titles from the adapter's getPageTitle, so the adapter must
        // already be attached.
        mBinding.tabLayout.setViewPager(mBinding.vPager)

        // Title views exist only after setViewPager. Each one is made bold and given an 8 dp
        // bottom margin, and requestLayout applies the new margin.
        for (i in 0 until mTitle.size) {
            val tab: TextView = mBinding.tabLayout.getTitleView(i)
            tab.setTypeface(Typeface.DEFAULT_BOLD)
            (tab.getLayoutParams() as ViewGroup.MarginLayoutParams).bottomMargin =
                DimensionUtil.dpToPx(8)
            mBinding.tabLayout.getTitleView(i).requestLayout()
        }

        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // A swipe moves the tab indicator here, and a tab click moves the pager below, so
            // neither side falls out of step.
            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.setCurrentTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.vPager.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun doAfterAnim() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
