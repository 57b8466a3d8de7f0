/*
 * Hosts the terminal settings screen: a tab strip over a ViewPager with three pages (selection,
 * range and query), plus a right-side drawer. onViewCreated builds the tabs from mTitle, and
 * doAfterAnim creates the pages and the adapter. Two listeners keep the tab strip and the pager in
 * step. The back key closes the drawer before doing anything else. Results from
 * TerminalFeeSettingFragment are routed by request code to the page that started it, so those
 * routes depend on the order pages are added.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentTerminalFeeBinding
import com.fenvetix.ztk.entity.TabEntity
import com.fenvetix.ztk.util.ViewPagerScroller
import com.fenvetix.ztk.viewmodel.TerminalFeeModel
import com.velrorio.base.BaseFragment

import com.velrorio.base.adapter.TabPagerAdapter

import com.velrorio.base.util.DensityUtil as DpUtil

import me.yokeyword.fragmentation.SupportFragment

import java.util.ArrayList

class TerminalFeeFragment : BaseFragment<FragmentTerminalFeeBinding, TerminalFeeModel>() {

  /**
   * Titles in tab order; index i names both tab i and page i. Three titles are added in
   * onViewCreated.
   */
  var mTitle: ArrayList<String> = ArrayList(2)
  /**
   * Filled by initViewPager in the order 0 selection, 1 range, 2 query; onFragmentResult relies on
   * indices 0 and 1.
   */
  var mFragment: ArrayList<Fragment> = ArrayList(2)
  private val mTabEntities = ArrayList<CustomTabEntity>()

  companion object {
    // Starts a new TerminalFeeFragment on top of the given fragment, using data as its arguments;
    // nothing is returned.
    fun newInstance(
      fragment: SupportFragment,
      data: Bundle?
    ) {
      val nextFragment = TerminalFeeFragment().apply {
        arguments = data
      }
      fragment.start(nextFragment)
    }
  }

  /**
   * 点击返回键
   */
  override fun onBackPressedSupport(): Boolean {
    // If the right drawer is open, back closes it and returns true to consume the event;
    // otherwise, default back handling applies.
    return if (mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
      mBinding.dlLayout.closeDrawer(mBinding.llRight)
      true
    } else {
      super.onBackPressedSupport()
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_terminal_fee
  }

  override fun getVariableId(): Int {
    return 40
  }

  override fun statusBarColor(): Int {
    return R.color.transparent
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initToolBar(title = "终端设置")

    mTitle.add("选择设置")
    mTitle.add("区间设置")
    mTitle.add("设置查询")
    for (i in mTitle.indices) {
      mTabEntities.add(TabEntity(mTitle[i]))
    }
    mBinding.tabLayout.setTabData(mTabEntities)
    /**调整标题底部间距*/
    for (i in mTitle.indices) {
      // Sets an 8 dp bottom margin on each tab title and requests a new layout so the change takes
      // effect.
      val marginLayoutParams = mBinding.tabLayout.getTitleView(i).layoutParams as ViewGroup.MarginLayoutParams
      marginLayoutParams.bottomMargin = DpUtil.dp(8f)
      mBinding.tabLayout.getTitleView(i).requestLayout()
    }
  }

  override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
    super.onFragmentResult(requestCode, resultCode, data)
    // Only RESULT_OK results are forwarded, selection results to page 0 and range results to page
    // 1; anything else stops after the super call.
    if (requestCode == TerminalFeeSettingFragment.REQUEST_CODE_SELECTOR && resultCode == Activity.RESULT_OK) {
      (mFragment[0] as SupportFragment).onFragmentResult(requestCode, resultCode, data)
    } else if (requestCode == TerminalFeeSettingFragment.REQUEST_CODE_AREA && resultCode == Activity.RESULT_OK) {
      (mFragment[1] as SupportFragment).onFragmentResult(requestCode, resultCode, data)
    }
  }

  override fun doAfterAnim() {
    initViewPager()
  }

  /**
   * 初始化viewPager
   */
  private fun initViewPager() {
    mFragment.add(TerminalFeeSelectorFragment())
    mFragment.add(TerminalFeeAreaFragment())
    mFragment.add(TerminalFeeQueryFragment())

    // Keeps pages next to the current one alive; for example, on page 0, page 1 is kept but page 2
    // may be removed.
    mBinding.vPager.offscreenPageLimit = 1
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
    // Configured with a scroll duration of 500 and applied to the pager, so it affects the
    // animated switch that tab taps trigger below.
    ViewPagerScroller(activity).apply {
      setScrollDuration(500)
      initViewPagerScroll(mBinding.vPager)
    }
    mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      // Swiping the pager moves the selected tab to match.
      override fun onPageSelected(position: Int) {
        mBinding.tabLayout.currentTab = position
      }

      override fun onPageScrollStateChanged(state: Int) {

      }

    })
    mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
      override fun onTabSelect(position: Int) {
        // Tapping a tab scrolls the pager to the matching page, so whichever control is used, both
        // stay in step.
        mBinding.vPager.setCurrentItem(position, true)
      }

      override fun onTabReselect(position: Int) {
      }
    })

  }

  /**
   * Public so that code outside this fragment can open or close the right drawer.
   */
  fun openDrawerLayout() {
    mBinding.dlLayout.openDrawer(mBinding.llRight)
  }

  fun closeDrawerLayout() {
    mBinding.dlLayout.closeDrawer(mBinding.llRight)
  }

  /**
   * Read-only accessors that give outside code the drawer's three lists and its ok and reset
   * buttons without handing out mBinding.
   */
  val gvType: RecyclerView get() {
    return mBinding.gvType
  }

  val gvActivities: RecyclerView get() {
    return mBinding.gvActivities
  }

  val gvReward: RecyclerView get() {
    return mBinding.gvRewardMode
  }

  val ok: View get() {
    return mBinding.tvOk
  }

  val reset: View get() {
    return mBinding.tvReset
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
