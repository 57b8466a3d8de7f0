/*
 * Shows a tabbed screen of cost templates for a sub-agent. After the entry animation it asks the
 * presenter for templates keyed by the "subAgentNo" argument. The success callback then builds,
 * for each template, a tab title, an icon and an inner fragment page. The ViewPager and the tab
 * layout keep each other in step through their listeners, while a separate image view slides under
 * the tabs as pages scroll. The tab width and the indicator's start offset are measured once after
 * the first layout, then shared with the scroll listener.
 */
package com.fenvetix.ztk.ui.proxy

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.baidu.ocr.ui.util.DimensionUtil
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.fenvetix.ztk.R
import com.fenvetix.ztk.databinding.FragmentProxyCostOuterBinding
import com.fenvetix.ztk.entity.TabEntity
import com.fenvetix.ztk.model.resp.TemplateInfo
import com.fenvetix.ztk.presenter.impl.ProxyCostOutPresenter
import com.fenvetix.ztk.util.ViewPagerScroller
import com.fenvetix.ztk.viewmodel.ProxyCostModel
import com.fenvetix.ztk.views.ProxyCostOuterView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.util.LoadingDialogUtil
import me.yokeyword.fragmentation.SupportFragment

class ProxyCostOuterFragment : BaseFragment<FragmentProxyCostOuterBinding, ProxyCostModel>(), ProxyCostOuterView {

    /**
     * Titles, pages, icon arrays and tab entities are parallel: index i of each belongs to the
     * template at index i of mList.
     */
    var mTitle: ArrayList<String> = arrayListOf()
    var mFragment = arrayListOf<Fragment>()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var mList: ArrayList<TemplateInfo> = arrayListOf()
    /**
     * Left margin, in pixels, that puts the indicator under the first tab; it stays 0 until the
     * first global layout has run.
     */
    private var mLeft = 0
    /**
     * Width of one tab: the tab layout width split evenly across the titles.
     */
    private var mTabW = 0
    private var mIconSelectIds: IntArray? = null
    private var mIconUnselectIds: IntArray? = null
    private var mPresenter: ProxyCostOutPresenter? = null
    private var mDialog: LoadingDialog? = null

    companion object {
        /**
         * Returns nothing; it pushes the new fragment onto the given fragment's stack, with the
         * bundle as its arguments.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle) {
            val newFragment = ProxyCostOuterFragment().apply {
                arguments = bundle
            }
            fragment.start(newFragment)
        }
    }

    override fun doAfterAnim() {
        // Relies on onViewCreated having set mPresenter and mDialog, or the non-null assertions
        // throw; a missing "subAgentNo" is sent as "0".
        mPresenter!!.posTemplate(
            arguments!!.getLong("subAgentNo", 0L)
                .toString()
            , mDialog!!
        )
    }

    /**
     * Null for an index outside the loaded list, as for a page that the system restores before
     * the templates arrive.
     */
    fun getTemplate(index: Int): TemplateInfo? {
        return mList.getOrNull(index)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("成本设置")
        mPresenter = ProxyCostOutPresenter(this)
        mDialog = fragmentManager.let {
            LoadingDialogUtil.create(it)
        }
    }

    override fun onPosTemplateSucc(list: List<TemplateInfo>) {
        // Only mList is replaced here; titles, pages and tab entities are appended to, so every
        // call adds more of them.
        mList.clear()
        mList.addAll(list)
        mIconSelectIds = IntArray(mList.size)
        mIconUnselectIds = IntArray(mList.size)
        mList.forEachIndexed { index: Int, bean: TemplateInfo ->
            mTitle.add(bean.posType.key)
            // The icon depends on posType.value. Selected and unselected ids are the same, so a
            // tab's icon does not change with selection; any other value gets the generic icon.
            when (bean.posType.value) {
                "BPOS" -> {
                    mIconSelectIds!![index] = R.mipmap.pic_tradition
                    mIconUnselectIds!![index] = R.mipmap.pic_tradition
                }
                "ZPOS" -> {
                    mIconSelectIds!![index] = R.mipmap.pic_dq
                    mIconUnselectIds!![index] = R.mipmap.pic_dq
                }
                "ZPOS4G" -> {
                    mIconSelectIds!![index] = R.mipmap.icon_zpos_4g
                    mIconUnselectIds!![index] = R.mipmap.icon_zpos_4g
                }
                else -> {
                    mIconSelectIds!![index] = R.mipmap.icon_pos_other
                    mIconUnselectIds!![index] = R.mipmap.icon_pos_other
                }
            }
            mFragment.add(
                ProxyCostInnerFragment(
                    index,
                    arguments!!.getLong("subAgentNo", 0L)
                        .toString()
                )
            )
        }
        // Keeps every page alive; with 3 templates, a page's two neighbours on either side are all
        // retained.
        mBinding.vPager.offscreenPageLimit = mList.size
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getPageTitle(position: Int): CharSequence? = mTitle[position]

            override fun getItem(position: Int): Fragment = mFragment[position]

            override fun getCount(): Int {
                // Clears the pager's background each time the adapter asks for the count, which it
                // does once pages exist.
                mBinding.vPager.background = null
                return mFragment.size
            }
        }
        // Replaces the pager's scroller so page changes animate with a duration of 500 before the
        // tab and indicator wiring is added.
        val viewPagerScroller = ViewPagerScroller(activity)
        viewPagerScroller.setScrollDuration(500)
        viewPagerScroller.initViewPagerScroll(mBinding.vPager)
        for (pos in 0 until mTitle.size) {
            mTabEntities.add(
                TabEntity(
                    mTitle[pos],
                    mIconSelectIds!![pos],
                    mIconUnselectIds!![pos]
                )
            )
        }
        mBinding.tabLayout.setTabData(mTabEntities)
        // Bolding comes after setTabData, which builds the title views that getTitleView returns.
        for (pos in 0 until mTitle.size) {
            val msgTextView: TextView = mBinding.tabLayout.getTitleView(pos)
            msgTextView.typeface = Typeface.DEFAULT_BOLD
        }
        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Move the indicator along with the page scroll
                val params = mBinding.iv.layoutParams as ViewGroup.MarginLayoutParams
                // Example: with mLeft 150 and mTabW 360, halfway from page 0 to page 1 (offset
                // 0.5) gives 150 + 0 + 180 = 330.
                params.leftMargin = (mLeft + mTabW * position + mTabW * positionOffset).toInt()
                mBinding.iv.requestLayout()
            }

            override fun onPageSelected(position: Int) {
                // Together with onTabSelect below, this keeps tab selection and the current page
                // in both directions.
                mBinding.tabLayout.currentTab = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                mBinding.vPager.setCurrentItem(position, true)
            }
        })
        mBinding.tabLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Example: a 1080 px wide tab layout with 3 titles gives 360 px per tab.
                    mTabW = mBinding.tabLayout.width / mTitle.size
                    mBinding.iv.visibility = View.VISIBLE
                    // Removed on the first call, so the measurement happens once and later width
                    // changes are not picked up.
                    mBinding.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (mTitle.size > 0) {
                        // Center the indicator under the first tab
                        val location = IntArray(2)
                        mBinding.tabLayout.getLocationOnScreen(location)
                        // This is half a tab's width, minus 10 dp in pixels, plus the tab layout's
                        // screen x. Example: 1080 / (3 * 2) = 180; at 3 px per dp, 180 - 30 + 0 =
                        // 150.
                        mLeft =
                            (mBinding.tabLayout.width) / (mTitle.size * 2) - DimensionUtil.dpToPx(
                                10
                            ) + location[0]
                        val params = mBinding.iv.layoutParams as ViewGroup.MarginLayoutParams
                        params.leftMargin = mLeft
                        mBinding.iv.requestLayout()
                    }

                }
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_proxy_cost_outer
    }

    override fun getVariableId(): Int {
        return 30
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A failure is ignored: no tabs or pages are built and the pager stays empty.
     */
    override fun onPosTemplateFailed(msg: String) {

    }
}
