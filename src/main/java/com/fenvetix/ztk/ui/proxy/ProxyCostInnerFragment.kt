/*
 * Builds one page of an outer pager. It reads a template from the parent fragment at the given
 * index, creates one ProxyCostFragment per template entry, and shows them in a ViewPager kept in
 * step with a tab strip. The global-layout listener is registered before the template lookup, so
 * the padding animation still runs when that lookup returns early and the page stays empty. Tab
 * titles and child pages are stored in two lists that share indices, which the adapter and the tab
 * strip both rely on.
 */
package com.fenvetix.ztk.ui.proxy

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baidu.ocr.ui.util.DimensionUtil
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentProxyCostInnerBinding
import com.fenvetix.ztk.entity.TabEntity
import com.fenvetix.ztk.model.resp.TemplateInfo
import com.fenvetix.ztk.util.ViewPagerScroller
import com.fenvetix.ztk.viewmodel.ProxyCostModel
import com.velrorio.base.BaseFragment

/**
 * index chooses which template the parent hands back; agentNo is passed unchanged to every child
 * page.
 */
class ProxyCostInnerFragment(index: Int, agentNo: String) :
    BaseFragment<FragmentProxyCostInnerBinding, ProxyCostModel>() {
    private var mIndex: Int? = null
    private var mAgentNo: String = ""
    private var mTemplate: TemplateInfo? = null
    private val mTabEntities = ArrayList<CustomTabEntity>()
    var mFragment: ArrayList<Fragment> = ArrayList(2)
    var mTitle: ArrayList<String> = ArrayList(2)

    // data binding variable id
    override fun getVariableId(): Int {
        return 30
    }

    init {
        mIndex = index
        mAgentNo = agentNo
    }

    /** The no-arg constructor that the system uses when it recreates the fragment. */
    constructor() : this(0, "")

    override fun getLayoutId(): Int {
        return R.layout.fragment_proxy_cost_inner
    }

    override fun doAfterAnim() {

    }

    /**
     * Kept in a field so onDestroy can stop an animation that is still running.
     */
    var valueAnimator: ValueAnimator? = null

    /**
     * Animates llLayout's top padding from its current value down to 0 over 300 ms. For example, a
     * paddingTop of 48 steps 48 → 0, and each frame also sets the left, right and bottom padding
     * to 0.
     */
    fun animPadding() {
        val pTop = mBinding.llLayout.paddingTop
        var va = ValueAnimator.ofInt(pTop, 0)
        this.valueAnimator = va
        //设置变化监听器
        va.addUpdateListener { animation ->
            mBinding.llLayout.setPadding(0, animation.animatedValue as Int, 0, 0)
        }
        //插值器：减速变化
        va.interpolator = DecelerateInterpolator()
        //动画执行时间为300
        va.duration = 300
        //启动动画
        va.start()

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling and dropping the update listener stops further setPadding calls through
        // mBinding once the fragment is destroyed.
        this.valueAnimator?.let {
            it.cancel()
            it.removeAllUpdateListeners()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the animation starts only once, after
                // llLayout's first layout pass has given it a real paddingTop.
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )


                animPadding()


            }
        })
        // This fragment must be hosted by ProxyCostOuterFragment, and mIndex must be set by the
        // constructor, or this cast or unwrap throws. A page restored before the templates arrive
        // stays empty.
        mTemplate =
            (parentFragment as ProxyCostOuterFragment).getTemplate(mIndex!!) ?: return
        mTemplate!!.let {
            // Each template entry adds its key as a tab title and a child page built from its
            // intro and its value as a Long. Because both lists are appended together, pager
            // position i always matches title i.
            for (i in it.template.indices) {
                mTitle.add((it.template[i] as TemplateInfo.TemplateBean).key)
                mFragment.add(
                    ProxyCostFragment(
                        mAgentNo,
                        it.posType.value,
                        (it.template[i] as TemplateInfo.TemplateBean).intro,
                        (it.template[i] as TemplateInfo.TemplateBean).value.toLong()
                    )
                )
            }

        }

        // The adapter serves pages and titles straight from mFragment and mTitle by position;
        // getCount also clears the pager's background each time it is called.
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager!!) {
            override fun getCount(): Int {
                mBinding.vPager.background = null
                return mFragment.size
            }

            override fun getItem(position: Int): Fragment {

                return mFragment[position]
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitle[position]
            }
        }
        val scroller = ViewPagerScroller(activity)
        // Slows the pager's page-change scroll to 500 ms.
        scroller.setScrollDuration(500)
        scroller.initViewPagerScroll(mBinding.vPager)
        for (index in 0 until mTitle.size) {
            mTabEntities.add(TabEntity(mTitle[index]))
        }
        // Tabs share the width equally only with two or fewer titles; with three or more they keep
        // their own widths.
        mBinding.tabLayout.setTabSpaceEqual(mTitle.size <= 2)
        // setViewPager builds the tabs from the adapter's page titles, so the title views styled
        // below exist only after this call.
        mBinding.tabLayout.setViewPager(mBinding.vPager)
        for (i in 0 until mTitle.size) {
            mBinding.tabLayout.getTitleView(i).typeface = Typeface.DEFAULT_BOLD
            (mBinding.tabLayout.getTitleView(i).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                DimensionUtil.dpToPx(8)
            // Needed so the new bottom margin takes effect on the already laid-out title.
            mBinding.tabLayout.getTitleView(i).requestLayout()
        }

        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the selected tab in step with swipes; onTabSelect below does the reverse,
                // scrolling the pager smoothly to a tapped tab.
                mBinding.tabLayout.currentTab = position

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

}
