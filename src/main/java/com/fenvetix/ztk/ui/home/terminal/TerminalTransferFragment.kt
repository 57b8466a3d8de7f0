/*
 * Hosts the terminal transfer screen: a tab bar and a ViewPager with three child pages, plus a
 * right-side drawer whose lists and reset/OK buttons are exposed through getters. onViewCreated
 * fills the tab titles, and doAfterAnim later builds the pages and adapter. The adapter reads
 * mTitle for page titles, so the titles must exist before the pager is set up. Listeners keep the
 * tabs and the pager in sync in both directions. Successful results from TransferToFragment arrive
 * here and are forwarded by request code to the matching child page.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentTerminalTransferBinding
import com.fenvetix.ztk.entity.TabEntity
import com.fenvetix.ztk.util.ViewPagerScroller
import com.fenvetix.ztk.viewmodel.TerminalTransferModel
import com.velrorio.base.BaseFragment
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.scwang.smartrefresh.layout.util.DensityUtil
import me.yokeyword.fragmentation.SupportFragment

class TerminalTransferFragment :
    BaseFragment<FragmentTerminalTransferBinding, TerminalTransferModel>() {

    /**
     * Titles and pages share indexes: mTitle[i] labels mFragment[i] in both the tab bar and the
     * pager.
     */
    var mTitle = ArrayList<String>(2)
    var mFragment = ArrayList<Fragment>(2)
    private val mTabEntities = ArrayList<CustomTabEntity>()


    override fun getLayoutId(): Int =
        R.layout.fragment_terminal_transfer

    override fun getVariableId(): Int =
        49

    private fun initViewPager() {
        // Order matters: indexes 0 and 1 are the pages that onFragmentResult forwards selector and
        // area results to.
        mFragment.add(TerminalTransferSelectorFragment())
        mFragment.add(TerminalTransferAreaFragment())
        mFragment.add(TerminalTransferQueryFragment())

        // With three pages and a limit of 2, every page is within reach of any current one, so all
        // three stay created.
        mBinding.vPager.offscreenPageLimit = 2
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager!!) {
            override fun getCount(): Int {
                // Every count query from the pager also clears the pager's background.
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

        val mPagerScroller = ViewPagerScroller(activity)
        mPagerScroller.setScrollDuration(500)
        mPagerScroller.initViewPagerScroll(mBinding.vPager)

        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Swipes move the tab indicator. Tab taps go the other way, through setCurrentItem
            // with smooth scrolling.
            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.currentTab = position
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

    fun closeDrawerLayout() {
        mBinding.dlLayout.closeDrawer(mBinding.llRight)
    }

    override fun doAfterAnim() {
        initViewPager()
    }

    /**
     * These getters read through the current binding, so each call returns the drawer view of the
     * live layout.
     */
    val gvActivities: RecyclerView get() {
        return mBinding.gvActivities
    }

    val gvType: RecyclerView get() {
        return mBinding.gvType
    }

    override fun onBackPressedSupport(): Boolean {
        // Back closes an open drawer and consumes the event. Only when the drawer is closed does
        // back reach the default handling.
        if (mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
            mBinding.dlLayout.closeDrawer(mBinding.llRight)
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * 侧边栏弹出
     */
    fun openDrawerLayout() {
        mBinding.dlLayout.openDrawer(mBinding.llRight)
    }

    val reset: View get() {
        return mBinding.tvReset
    }

    val ok: View get() {
        return mBinding.tvOk
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only successful results are forwarded. Each code goes to the page at a fixed index,
        // which is cast to SupportFragment so its handler can be called.
        if (requestCode == TransferToFragment.REQUEST_CODE_SELECTOR && resultCode == Activity.RESULT_OK) {
            val fragment: SupportFragment = mFragment[0] as SupportFragment
            fragment.onFragmentResult(requestCode, resultCode, data)
        } else if (requestCode == TransferToFragment.REQUEST_CODE_AREA && resultCode == Activity.RESULT_OK) {
            val fragment: SupportFragment = mFragment[1] as SupportFragment
            fragment.onFragmentResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端划拨")

        // These three titles drive both the tab entities and the margin loop below, so the tab
        // count follows this list.
        mTitle.add("选择划拨")
        mTitle.add("区间划拨")
        mTitle.add("划拨查询")

        for (i in 0 until mTitle.size) {
            mTabEntities.add(TabEntity(tabTitle = mTitle[i]))
        }
        mBinding.tabLayout.setTabData(mTabEntities)

        for (i in 0 until mTitle.size) {
            val tabView = mBinding.tabLayout.getTitleView(i)
            val layoutParams = tabView.layoutParams as ViewGroup.MarginLayoutParams
            // 8 dp is converted to pixels and set as each title view's bottom margin.
            // requestLayout then applies the new margin.
            layoutParams.bottomMargin = DensityUtil.dp2px(8f)
            mBinding.tabLayout.getTitleView(i).requestLayout()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    companion object {
        /**
         * Builds the fragment with the given arguments and pushes it through the caller's start;
         * nothing is returned.
         */
        fun newInstance(fragment: SupportFragment, args: Bundle?) {
            val transferFragment = TerminalTransferFragment()
            transferFragment.arguments = args
            fragment.start(transferFragment)
        }
    }
}
