/*
 * Shows a message centre with two tabs, each backed by a child fragment in a ViewPager, and keeps
 * the tab strip and the pager on the same page. onViewCreated sets the toolbar title, builds the
 * tab entries from mTitle and gives each title view a bottom margin, while the pager itself is
 * built in doAfterAnim. Selecting a tab scrolls the pager smoothly and swiping the pager moves the
 * tab selection, so the two stay in step in both directions.
 */
package com.fenvetix.ztk.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentMessageBinding
import com.fenvetix.ztk.entity.TabEntity
import com.fenvetix.ztk.util.ViewPagerScroller
import com.fenvetix.ztk.viewmodel.CommonModel
import com.velrorio.base.BaseFragment
import com.scwang.smartrefresh.layout.util.DensityUtil
import me.yokeyword.fragmentation.SupportFragment

class MessageFragment : BaseFragment<FragmentMessageBinding, CommonModel>() {

    /**
     * Indexed in the same order as mFragment: index 0 pairs with MessageSysFragment and index 1
     * with MessagePersonalFragment. getPageTitle and the tab strip both rely on that pairing.
     */
    var mTitle = ArrayList<String>(2)

    var mFragment = ArrayList<Fragment>(2)

    private val mTabEntities = ArrayList<CustomTabEntity>()

    companion object {
        // Creates the page with the given arguments and pushes it onto the caller's fragment stack
        // instead of returning it.
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val mine = MessageFragment()
            mine.arguments = bundle
            fragment.start(mine)
        }
    }

    override fun getLayoutId() = R.layout.fragment_message

    override fun getVariableId() = 8

    private fun initViewPager() {

        mFragment.add(MessageSysFragment())
        mFragment.add(MessagePersonalFragment())

        mBinding.vPager.offscreenPageLimit = 1
        mBinding.vPager.adapter =
                object : FragmentPagerAdapter(childFragmentManager!!) {
                    override fun getCount(): Int {
                        // The pager's background is cleared 200 ms after the adapter is first
                        // asked for its count. Once it is null, later calls post nothing more.
                        if (mBinding.vPager.background != null){
                            mBinding.vPager.postDelayed(object : Runnable{
                                override fun run() {
                                    mBinding.vPager.background = null
                                }

                            },200)
                        }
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
        // Sets a 500 ms page scroll duration, which then applies to the smooth setCurrentItem
        // calls made from tab clicks.
        scroller.setScrollDuration(500)
        //给viewpager设置scroller
        scroller?.initViewPagerScroll(mBinding.vPager)
        mBinding.vPager.addOnPageChangeListener(
                object : ViewPager.OnPageChangeListener {

                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        mBinding.tabLayout.currentTab = position
                    }
                }
        )
        mBinding.tabLayout.setOnTabSelectListener(
                object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {

                        mBinding.vPager.setCurrentItem(position, true)
                    }

                    override fun onTabReselect(position: Int) {

                    }
                }
        )
    }

    override fun doAfterAnim() {
        initViewPager()


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("消息中心")
        mTitle.add("系统消息")
        mTitle.add("个人消息")
        mTitle.forEachIndexed { index, _ ->
            mTabEntities.add(TabEntity(mTitle[index]))
        }
        mBinding.tabLayout.setTabData(mTabEntities)
        mTitle.forEachIndexed { index, _ ->
            val titleView = mBinding.tabLayout.getTitleView(index)
            titleView.layoutParams.apply {
                // The cast throws if the title view's layout params are not margin params. The
                // requestLayout call below makes the 8 dp bottom margin take effect.
                this as ViewGroup.MarginLayoutParams
                bottomMargin = DensityUtil.dp2px(8f)
            }
            mBinding.tabLayout.getTitleView(index).requestLayout()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
