/*
 * Shows the agent screen: a pager with one or two tab pages, chosen by the union check, and an
 * invoice panel that lists issuing parties with their drawn and undrawn amounts. The presenter
 * calls back into this view. onUnionSucc builds the pager once. onUserInfoSucc copies user data
 * into the session and decides whether the invoice panel shows. onInvoiceListSucc and
 * onInvoiceSucc fill the panel and cache totals per business code. An empty mTitle means the pager
 * is not built yet, which is why onSupportVisible asks for the union status again.
 */
package com.fenvetix.ztk.ui.proxy

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.velrorio.base.util.DensityUtil as DpUtil
import com.velrorio.base.util.Session
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.JsonObject
import com.fenvetix.lib.util.AmountUtil
import com.fenvetix.lib.util.StatusBarUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.databinding.FragmentProxyBinding
import com.fenvetix.ztk.entity.TabEntity
import com.fenvetix.ztk.model.resp.InvoiceBean
import com.fenvetix.ztk.presenter.impl.ProxyPresenter
import com.fenvetix.ztk.util.ViewPagerScroller
import com.fenvetix.ztk.viewmodel.ProxyModel
import com.fenvetix.ztk.views.ProxyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.model.UserInfoBean
import com.umeng.analytics.MobclickAgent
import com.scwang.smartrefresh.layout.util.DensityUtil
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * Function: 代理商
 */
class ProxyFragment : BaseFragment<FragmentProxyBinding, ProxyModel>(), ProxyView {
    /**
     * Created in onViewCreated; every callback and refreshInvoice dereferences it with !!, so none
     * of them may run before the view is created.
     */
    var mPresenter: ProxyPresenter? = null
    private var mInvoiceList: ArrayList<JsonObject>? = null
    /**
     * Code of the invoice party currently selected; onInvoiceSucc drops any reply whose code
     * differs, so a late reply for an earlier click cannot overwrite the shown amounts.
     */
    var mBusinessCode: String = ""
    /**
     * Cache of invoice totals keyed by business code, cleared whenever a new party list arrives; a
     * chip click on a cached code shows the amounts without a new request.
     */
    private val mMap = TreeMap<String, InvoiceBean>()
    /**
     * Besides holding titles, a non-empty list marks the pager as already built, and
     * onSupportVisible and onUnionSucc both test this.
     */
    var mTitle = ArrayList<String>(2)//页卡标题集合
    var mFragment = ArrayList<Fragment>(2)//页卡视图集合
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Indexed by tab position in initViewPager, so both icon arrays need at least as many entries
     * as mTitle.
     */
    private val mIconSelectIds = intArrayOf(R.mipmap.pic_proxy_manage, R.mipmap.pic_proxy_union)
    private val mIconUnselectIds =
        intArrayOf(R.mipmap.pic_proxy_manage_nor, R.mipmap.pic_proxy_union_nor)

    override fun getLayoutId(): Int = R.layout.fragment_proxy

    override fun getVariableId(): Int = 33

    override fun doAfterAnim() {}
    override fun needSetStatusHeight(): Boolean = false

    override fun onInvoiceFailed(msg: String) {
    }

    override fun onUserInfoFailed(msg: String) {
    }

    override fun onUnionFailed(msg: String) {
    }

    /**
     * Builds the two-page layout (partners and union) with a visible tab bar; titles and fragments
     * are cleared first so each position lines up with its page.
     */
    private fun initViewPager() {
        mBinding.apply {
            tabLayout.visibility = View.VISIBLE
            mFragment.clear()
            mTitle.clear()
            mTitle.add("合作方")
            mTitle.add("联盟")
            mFragment.add(ProxyTabFragment())
            mFragment.add(UnionTabFragment())
            vPager.adapter =
                object : FragmentPagerAdapter(childFragmentManager!!) {
                    override fun getCount(): Int {
                        // The adapter calls getCount whenever it populates, so the placeholder
                        // background is removed once the pager has pages.
                        mBinding.vPager.background = null
                        return mFragment.size
                    }

                    override fun getItem(position: Int): Fragment = mFragment[position]

                    override fun getPageTitle(position: Int): CharSequence? {
                        return mTitle[position]
                    }
                }

            //设置页面切换时长
            ViewPagerScroller(activity).apply {
                setScrollDuration(500)
                initViewPagerScroll(vPager)
            }
            for (i in 0 until mTitle.size) {
                mTabEntities.add(TabEntity(mTitle[i], mIconSelectIds[i], mIconUnselectIds[i]))
            }
            mBinding.tabLayout.setTabData(mTabEntities)
            // Title views exist only after setTabData, so the 8dp bottom margin is applied
            // afterwards and each view is re-laid out to pick up the change.
            for (i in 0 until mTitle.size) {
                val title = mBinding.tabLayout.getTitleView(i)
                val layoutParams = title.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = DensityUtil.dp2px(8F)
                mBinding.tabLayout.getTitleView(i).requestLayout()
            }
            // The two listeners keep pager and tab bar in sync in both directions: a swipe moves
            // the tab highlight, and a tab tap scrolls the pager with animation.
            vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    mBinding.tabLayout.currentTab = position
                }
            })
            mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabReselect(position: Int) {}

                override fun onTabSelect(position: Int) {
                    mBinding.vPager.setCurrentItem(position, true)
                }

            })
        }
    }

    /**
     * Single-page layout with the tab bar hidden; adding the one title still makes mTitle
     * non-empty, so the pager is not rebuilt later.
     */
    private fun initViewPagerWithoutUnion() {
        //构造适配器
        mTitle.add("合作方")
        mFragment.clear()
        mBinding.tabLayout.visibility = View.GONE
        mFragment.add(ProxyTabFragment())
        mBinding.vPager.adapter =
            object : FragmentPagerAdapter(childFragmentManager!!) {
                override fun getCount(): Int {
                    mBinding.vPager.background = null
                    return mFragment.size
                }

                override fun getItem(position: Int): Fragment = mFragment[position]

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitle[position]
                }
            }
    }

    /**
     * With exactly one party no chips are shown and its info is requested at once. Otherwise one
     * chip TextView per party is added to llOpenCard in list order, and clicking the first chip
     * selects the first party.
     */
    override fun onInvoiceListSucc(model: ArrayList<JsonObject>) {
        this.mInvoiceList = model
        mBinding.llOpenCard.removeAllViews()
        mMap.clear()
        //选择开票方，只有一个的时候不显示
        if (mInvoiceList!!.size == 1) {
            mBusinessCode = mInvoiceList!![0]["code"].asString
            mPresenter!!.getInvoiceInfo(ApiService.API_SERVER_URL.wsmsdApi + "agency/invoice/info/", mBusinessCode)
            return
        } else {
            mInvoiceList?.forEach {
                // Chips after the first get a 4dp left margin; the params cast works because
                // addView has already given the view LinearLayout params.
                val textView = LayoutInflater.from(context).inflate(R.layout.item_invoice, null) as TextView
                mBinding.llOpenCard.addView(textView)
                textView.text = it["name"].asString
                if (mInvoiceList!!.indexOf(it) > 0) {
                    val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = DpUtil.dp2px(4).toInt()
                }
                textView.setOnClickListener {
                    val tv = it as TextView
                    // Chips were added in list order, so a chip's child index is also its index in
                    // mInvoiceList.
                    val item = mInvoiceList!![mBinding.llOpenCard.indexOfChild(tv)]
                    // Only the clicked chip gets the rounded background and blue text; all others
                    // are reset.
                    mBinding.llOpenCard.forEach {
                        val view = it as TextView
                        if (it == tv) {
                            it.setBackgroundResource(R.drawable.shape_r10_cw)
                            view.setTextColor(resources.getColor(R.color.blue_018dfc))
                        } else {
                            view.background = null
                            view.setTextColor(resources.getColor(R.color.white_1))
                        }
                    }
                    mBusinessCode = item["code"].asString
                    // Cache miss sends a request; cache hit writes the amounts. For example, the
                    // first click on party B requests B, then onInvoiceSucc stores B and clicks
                    // B's chip again, which now takes this branch and shows the totals.
                    if (mMap[item["code"].asString] == null) {
                        mPresenter!!.getInvoiceInfo(ApiService.API_SERVER_URL.wsmsdApi + "agency/invoice/info/", mBusinessCode)
                    } else {
                        mMap[item["code"].asString]!!.apply {
                            mBinding.tvInvoiceAll.text =
                                AmountUtil.formatTosepara(this.drawInvoiceAmount) + "元"
                            mBinding.tvInvoiceNotReady.text =
                                AmountUtil.formatTosepara(this.unDrawInvoiceAmount) + "元"
                        }
                    }
                }
            }

        }

        // Reached only for a list of zero or several parties, because the single-party branch
        // returns; an empty list adds no children, so nothing is clicked.
        if (mBinding.llOpenCard.childCount > 0) {
            mBinding.llOpenCard.getChildAt(0).performClick()
        }
        mBinding.llOpenCard.requestLayout()
    }

    /**
     * Stores the reply for the selected code and displays it.
     */
    override fun onInvoiceSucc(model: InvoiceBean, businessCode: String) {
        if (mBusinessCode != businessCode) return
        mMap[businessCode] = model
        //选择开票方，只有一个的时候不显示
        if (mInvoiceList!!.size == 1) {
            mBinding.tvInvoiceAll.text =
                AmountUtil.formatTosepara(model.drawInvoiceAmount) + "元"
            mBinding.tvInvoiceNotReady.text =
                AmountUtil.formatTosepara(model.unDrawInvoiceAmount) + "元"
        } else {
            mInvoiceList?.forEach {
                if (it["code"].asString == businessCode) {
                    mBinding.llOpenCard.getChildAt(mInvoiceList!!.indexOf(it)).performClick()
                }
            }
        }
    }

    /**
     * Retries the union check each time the fragment becomes visible until the pager has been
     * built.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (mTitle.isEmpty()) {
            mPresenter!!.getUnion()
        }
    }

    override fun onUnionSucc(jsonObject: JsonObject) {
        // getUnion can be called from both onViewCreated and onSupportVisible, so a second reply
        // must not build the pager twice.
        if (mTitle.isNotEmpty()) return
        // "YES" gives two tabs with no top padding; any other message pads the layout by the
        // status bar height and shows only the partner page.
        if (jsonObject["message"].asString == "YES") {
            mBinding.cdLayout.setPadding(0, 0, 0, 0)
            initViewPager()
        } else {
            mBinding.cdLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(context!!), 0, 0)
            initViewPagerWithoutUnion()
        }
    }

    /**
     * Copies the user profile into the session, sends analytics events, and shows the invoice
     * panel only for level "1".
     */
    override fun onUserInfoSucc(userInfo: UserInfoBean) {
        val sessionHolder = Session.Companion
        //友盟统计处理
        if (TextUtils.isEmpty(sessionHolder.current().AGENT_NO)) {
            if (sessionHolder.current().isLoginStatus) {
                sessionHolder.current().isLoginStatus = false
                sessionHolder.current().AGENT_NO = userInfo.agentNo
                val map = LinkedHashMap<String, String>()
                map["htkLoginName"] = userInfo.agentNo
                MobclickAgent.onEvent(context, "htkLogin", map)
                MobclickAgent.onEvent(context, "User_Register_Success")
            }
        }
        // The cold-start event is sent once, guarded by hasSendColdStartInfo.
        if (sessionHolder.current().coldStartWithToken && !sessionHolder.current().hasSendColdStartInfo) {
            sessionHolder.current().hasSendColdStartInfo = true
            val map = LinkedHashMap<String, String>()
            map["htkLoginName"] = userInfo.agentNo
            MobclickAgent.onEvent(context, "htkColdLogin", map)
        }

        // Null code lists become empty ones before the profile is stored, so readers of the
        // session never see null here.
        if (userInfo.businessCode == null) {
            userInfo.businessCode = ArrayList()
        }
        if (userInfo.businessCodeSign == null) {
            userInfo.businessCodeSign = ArrayList()
        }
        sessionHolder.current().userInfoModel = userInfo
        sessionHolder.current().USER_IS_AUTH = userInfo.realNameStatus
        sessionHolder.current().USER_SETTLE_STATUS = userInfo.settleStatus
        sessionHolder.current().IS_PUSH = userInfo.isPush
        sessionHolder.current().HOT_LINE = userInfo.hotLine
        sessionHolder.current().ROLE = userInfo.role
        sessionHolder.current().AGENT_NO = userInfo.agentNo
        sessionHolder.current().LEVEL = userInfo.level
        sessionHolder.current().INVOICE = userInfo.invoice
        // Push alias and tags are registered only when IS_PUSH is exactly "YES".
        if ("YES" == sessionHolder.current().IS_PUSH) {
            //设置alias
            sessionHolder.current().addAlias()
            sessionHolder.current().addTags()
        }
        if ("1" == userInfo.level) {
            mBinding.llInvoice.visibility = View.VISIBLE
            refreshInvoice()
        } else {
            mBinding.llInvoice.visibility = View.GONE
        }
    }

    /**
     * Starts the union check at once. If the session already holds INVOICE, the cached LEVEL
     * decides the panel; otherwise user info is fetched, and onUserInfoSucc makes the same
     * decision.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = ProxyPresenter(this)
        mPresenter!!.getUnion()
        val sessionHolder = Session.Companion
        if (!TextUtils.isEmpty(sessionHolder.current().INVOICE)) {
            if ("1" == sessionHolder.current().LEVEL) {
                mBinding.llInvoice.visibility = View.VISIBLE
                refreshInvoice()
            } else {
                mBinding.llInvoice.visibility = View.GONE
            }
        } else {
            //获取用户信息
            mPresenter!!.getUserInfo()
        }

    }

    /**
     * Public entry point to reload invoice data; the reply arrives in onInvoiceListSucc, which
     * rebuilds the chips and clears the cache.
     */
    fun refreshInvoice() {
        //发票信息
        mPresenter!!.getInvoiceList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
