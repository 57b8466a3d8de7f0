/*
 * Hosts the terminal callback screen as two swipeable pages, selection callback and range
 * callback, with a tab bar kept in step with the pager in both directions. Tab titles are added in
 * onViewCreated, while the pages and adapter are built later in doAfterAnim, so the adapter's page
 * titles depend on that earlier step. It also owns a right-side drawer, exposes the drawer's lists
 * and buttons for other code to wire up, and closes that drawer on back before allowing normal
 * back handling.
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
import com.fenvetix.ztk.databinding.FragmentTerminalTransferbackBinding
import com.fenvetix.ztk.entity.TabEntity
import com.fenvetix.ztk.util.ViewPagerScroller
import com.fenvetix.ztk.viewmodel.TerminalTransferBackModel
import com.velrorio.base.BaseFragment

import androidx.fragment.app.FragmentPagerAdapter

import com.scwang.smartrefresh.layout.util.DensityUtil

import me.yokeyword.fragmentation.SupportFragment

import java.util.ArrayList

/**
 * 终端回调
 */
class TerminalTransferbackFragment : BaseFragment<FragmentTerminalTransferbackBinding, TerminalTransferBackModel>() {
    override fun getVariableId(): Int = 48
    override fun getLayoutId(): Int = R.layout.fragment_terminal_transferback
    override fun statusBarColor(): Int = R.color.transparent

    companion object {
        /**
         * Starts the new fragment through the caller's fragment stack rather than returning it;
         * the bundle becomes its arguments.
         */
        fun newInstance(from: SupportFragment, bundle: Bundle?) {
            val fragment = TerminalTransferbackFragment()
            fragment.arguments = bundle
            from.start(fragment)
        }
    }

    /**
     * Indices here match mTitle and the tab positions: 0 is the selection page, 1 is the range
     * page.
     */
    var mFragment: ArrayList<Fragment> = ArrayList(2)
    var mTitle: ArrayList<String> = ArrayList(2)
    private val mTabEntities = ArrayList<CustomTabEntity>()

    private fun initViewPager() {
        mFragment.add(TerminalTransferbackSelectorFragment())

        mFragment.add(TerminalTransferbackAreaFragment())

        // With two pages, a limit of 1 keeps the other page alive while either one is shown.
        mBinding.vPager.offscreenPageLimit = 1
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                // Clears the pager background each time the adapter is asked for its size.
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

        val scroller = ViewPagerScroller(activity)
        // Page change animations run for 500 ms through this scroller.
        scroller.setScrollDuration(500)
        scroller.initViewPagerScroll(mBinding.vPager)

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
                // Page changes update the selected tab here, and tab taps below move the pager, so
                // the two stay in sync.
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


    override fun doAfterAnim() {
        initViewPager()
    }

    val gvActivities: RecyclerView
        get() = mBinding.gvActivities

    val gvType: RecyclerView
        get() = mBinding.gvType

    val reset: View
        get() = mBinding.tvReset

    val ok: View
        get() = mBinding.tvOk

    /**
     * 关闭DrawerLayout
     */
    fun closeDrawerLayout() {
        mBinding.dlLayout.closeDrawer(mBinding.llRight)
    }

    /**
     * Back first closes an open drawer and consumes the event; only when the drawer is closed does
     * the default back handling run.
     */
    override fun onBackPressedSupport(): Boolean {
        if (mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
            mBinding.dlLayout.closeDrawer(mBinding.llRight)
            return true
        } else
            return super.onBackPressedSupport()
    }

    /**
     * 打开DrawerLayout
     */
    fun openDrawerLayout() {
        mBinding.dlLayout.openDrawer(mBinding.llRight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端回调")
        mTitle.add("选择回调")
        mTitle.add("区间回调")


        for (i in 0 until mTitle.size) {
            mTabEntities.add(TabEntity(mTitle[i]))
        }

        mBinding.tabLayout.setTabData(mTabEntities)

        for (i in 0 until mTitle.size) {
            // Each tab title gets an 8 dp bottom margin; requestLayout makes the changed layout
            // params take effect.
            mBinding.tabLayout.getTitleView(i).apply {
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = DensityUtil.dp2px(8f)
                mBinding.tabLayout.getTitleView(i).requestLayout()
            }
        }


    }

}
