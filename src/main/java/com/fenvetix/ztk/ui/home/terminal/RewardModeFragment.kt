/*
 * Builds the 刷够返设置 screen: tab titles are set in onViewCreated, and after the enter animation the
 * three child pages are attached to a pager. Two listeners keep the tab strip and the pager in
 * step both ways: a page swipe moves the tab, and a tab tap scrolls the pager. The right-hand
 * drawer, its three filter lists and its confirm and reset views sit in this fragment's layout.
 * The public members at the end let the selector page open, close and fill the drawer. The back
 * key closes an open drawer before it leaves the screen.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentRewardModeBinding
import com.fenvetix.ztk.entity.TabEntity
import com.fenvetix.ztk.util.ViewPagerScroller
import com.fenvetix.ztk.viewmodel.RewardModeModel
import com.velrorio.base.BaseFragment

import com.velrorio.base.adapter.TabPagerAdapter

import com.velrorio.base.util.DensityUtil as DpUtil

import me.yokeyword.fragmentation.SupportFragment

import java.util.ArrayList

/**
 * 刷够返设置: hosts the three reward mode tabs (选择设置, 区间设置, 设置查询) and the right-hand
 * filter drawer that the selector tab fills (terminal type, 返还到, binding status).
 */
class RewardModeFragment : BaseFragment<FragmentRewardModeBinding, RewardModeModel>() {

    /**
     * The same index picks the title, the tab and the page in mFragment.
     */
    var mTitle: ArrayList<String> = ArrayList(3)
    var mFragment: ArrayList<Fragment> = ArrayList(3)
    private val mTabEntities = ArrayList<CustomTabEntity>()

    companion object {
        fun newInstance(fragment: SupportFragment, data: Bundle?) {
            val nextFragment = RewardModeFragment().apply {
                arguments = data
            }
            fragment.start(nextFragment)
        }
    }

    /**
     * 点击返回键: an open drawer is closed first.
     */
    override fun onBackPressedSupport(): Boolean {
        // An open drawer takes the back press and the screen stays. Otherwise the base class
        // handles it.
        return if (mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
            mBinding.dlLayout.closeDrawer(mBinding.llRight)
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward_mode
    }

    override fun getVariableId(): Int {
        return 36
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("刷够返设置")

        mTitle.add("选择设置")
        mTitle.add("区间设置")
        mTitle.add("设置查询")
        // One tab entity per title, in title order.
        for (i in mTitle.indices) {
            mTabEntities.add(TabEntity(mTitle[i]))
        }
        mBinding.tabLayout.setTabData(mTabEntities)
        /**调整标题底部间距*/
        for (i in mTitle.indices) {
            // Assumes each title view's layout params are margin params. The 8 dp bottom margin
            // takes effect only after requestLayout.
            val marginLayoutParams = mBinding.tabLayout.getTitleView(i).layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.bottomMargin = DpUtil.dp(8f)
            mBinding.tabLayout.getTitleView(i).requestLayout()
        }
    }

    override fun doAfterAnim() {
        // The pager is built after the enter animation, so the child fragments are created only
        // then.
        initViewPager()
    }

    /**
     * 初始化viewPager
     */
    private fun initViewPager() {
        mFragment.add(RewardSelectorFragment())
        mFragment.add(RewardAreaFragment())
        mFragment.add(RewardQueryFragment())

        // With three pages, a limit of 2 keeps every page alive, so switching tabs never recreates
        // a page or loses its state.
        mBinding.vPager.offscreenPageLimit = 2
        mBinding.vPager.adapter = object : TabPagerAdapter(childFragmentManager) {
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
        // Installs a custom scroller on the pager with a scroll duration of 500.
        ViewPagerScroller(activity).apply {
            setScrollDuration(500)
            initViewPagerScroll(mBinding.vPager)
        }
        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // A page swipe moves the tab indicator.
                mBinding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // A tab tap scrolls the pager with animation. This pairs with onPageSelected
                // above.
                mBinding.vPager.setCurrentItem(position, true)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * The drawer, its filter lists and its buttons live in this layout; the selector tab fills
     * and reads them through these members.
     */
    fun openDrawerLayout() {
        mBinding.dlLayout.openDrawer(mBinding.llRight)
    }

    fun closeDrawerLayout() {
        mBinding.dlLayout.closeDrawer(mBinding.llRight)
    }

    /**
     * Each getter reads the binding on access, so it is valid only while this fragment's view
     * exists.
     */
    val gvType: RecyclerView
        get() = mBinding.gvType

    val gvReturn: RecyclerView
        get() = mBinding.gvReturn

    val gvStatus: RecyclerView
        get() = mBinding.gvStatus

    val ok: View
        get() = mBinding.tvOk

    val reset: View
        get() = mBinding.tvReset
}
