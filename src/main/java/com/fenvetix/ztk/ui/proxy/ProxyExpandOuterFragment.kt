/*
 * Runs the partner-expansion screen: a role picker, a registration QR code, one pager page per POS
 * template, and, for users with the CREDIT_CARD business code, a list where card commission values
 * can be edited and saved. Presenter callbacks drive a fixed chain: doAfterAnim asks for the role
 * and card-profit flag, the role result asks for the QR code, and the first QR result asks for
 * templates, which build the pager. The commission rows live in mCostList, with mCommissionAll
 * held outside it until edit mode. Two switch tags hold the POWER fields, and initFooter reads and
 * resets both when editing and saving.
 */
package com.fenvetix.ztk.ui.proxy

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.baidu.ocr.ui.util.DimensionUtil
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.DialogRoleAdapter
import com.fenvetix.ztk.adapter.ProxyCostWashAdapter
import com.fenvetix.ztk.databinding.FragmentProxyExpandOuterBinding
import com.fenvetix.ztk.entity.TabEntity
import com.fenvetix.ztk.model.resp.CostBean
import com.fenvetix.ztk.model.resp.CostWashBean
import com.fenvetix.ztk.model.resp.ExpandRoleBean
import com.fenvetix.ztk.model.resp.ShareBean
import com.fenvetix.ztk.model.resp.TemplateInfo
import com.fenvetix.ztk.presenter.impl.ProxyExpandOuterPresenter
import com.fenvetix.ztk.util.QRCodeUtil
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.util.ViewPagerScroller
import com.fenvetix.ztk.viewmodel.ProxyExpandModel
import com.fenvetix.ztk.views.ProxyExpandOuterView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.openapi.IWXAPI

import androidx.fragment.app.FragmentPagerAdapter

import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.LoadingDialogUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils

import java.util.ArrayList
import java.util.TreeMap

import me.yokeyword.fragmentation.SupportFragment

class ProxyExpandOuterFragment : BaseFragment<FragmentProxyExpandOuterBinding, ProxyExpandModel>(), ProxyExpandOuterView {

    private var mApi: IWXAPI? = null
    private var mPresenter: ProxyExpandOuterPresenter? = null
    /**
     * Templates from the last onTemplateSucc; list position equals pager page index, which is how
     * getTemplate serves each inner page.
     */
    private val mList = ArrayList<TemplateInfo>()
    /**
     * mLeft and mTabW are pixel values set by the tab layout's one-shot layout listener and read
     * by onPageScrolled to move the iv view; both stay 0 until that first layout.
     */
    private var mLeft: Int = 0
    private var mTabW: Int = 0
    private var mDialog: LoadingDialog? = null
    /**
     * Set by onExpandRoleSucc; the checked flags on its options are the selection that onRole's
     * confirm button reads back.
     */
    var mExpandRoleBean: ExpandRoleBean? = null
    /**
     * initViewPager fills both icon arrays with the same id at each index, so a tab's selected and
     * unselected icons match.
     */
    private var mIconUnselectIds: IntArray? = null  //切换前的图片
    private var mIconSelectIds: IntArray? = null
    var mTitle: ArrayList<String> = ArrayList<String>(2) //存储的是tab的标题
    var mFragment: ArrayList<Fragment> = ArrayList<Fragment>(2)  //存储的是tab的页面
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Created by animPadding and cancelled in onDestroy, so no update callback touches the binding
     * after the fragment is gone.
     */
    var valueAnimator: ValueAnimator? = null
    /**
     * Guards expandPosTemplate so the pager is built once, even though onPartnerShareQRCodeSucc
     * fires again after every role change in onRole.
     */
    var hasInit: Boolean = false
    /**
     * Filled by onPartnerShareQRCodeSucc; getShareBean throws until then because of its !!.
     */
    private var mShareBean: ShareBean? = null
    /**
     * Edit mode for the commission list; the modify button flips it and every non-empty commission
     * load resets it to false.
     */
    var mEditAble: Boolean = false
    /**
     * Running scroll offset for autoScrollView: it grows on each layout pass while the window is
     * covered and drops to 0 once it is not.
     */
    private var scrollToPosition: Int = 0

    /**
     * Rows for the commission adapter, which wraps this exact list, so in-place changes plus
     * notifyDataSetChanged are all it takes to redraw. Each CostBean group contributes one HEADER
     * row followed by its non-POWER, non-commissionAll fields.
     */
    var mCostList: ArrayList<CostWashBean>
    /**
     * The commissionAll row, kept out of mCostList and inserted at index 1 only while editing;
     * with several groups, the last group's row is the one kept.
     */
    var mCommissionAll: CostWashBean? = null

    init {
        mCostList = ArrayList()
    }

     /**
      * On every global layout, it treats more than 150 px of the root cut off below the visible
      * frame as covered and adds how far scrollToView's bottom sticks out below that frame. For
      * example, root height 2000 and frame bottom 1200 give 800 hidden; a view at window y 1100
      * with height 200 ends at 1300, so 100 is added and the root scrolls to it. The listener is
      * never removed, so this repeats on each layout pass.
      */
     fun autoScrollView(root: View, scrollToView: View) {
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                root.getWindowVisibleDisplayFrame(r)
                val rootInvisibleHeight = root.rootView.height - r.bottom
                if (rootInvisibleHeight > 150) {
                    val loc = IntArray(2)
                    scrollToView.getLocationInWindow(loc)
                    val scrollHeight = (loc[1] + scrollToView.height) - r.bottom
                    scrollToPosition += scrollHeight
                } else {
                    scrollToPosition = 0
                }
                val scrollYText = "" + root.scrollY
                root.scrollTo(0, scrollToPosition)
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initCard() {
        // Builds the list only once: a non-empty mCostList means a load already succeeded and the
        // listener and adapter are already in place.
        if (mCostList.isNotEmpty()) {
            return
        }

        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Without a logged-in user model, there is no agent number to ask for, so the
                // spinner is stopped at once.
                if (Session.current().getUserInfoModel() != null) {
                    mPresenter!!.cardCommission(Session.current().getUserInfoModel()!!.getAgentNo())
                } else {
                    mBinding.swipeLayout.finishRefresh(0)
                }
            }
        })

        val header = mBinding.header
        SwipeUtil.initHeader(header)

        // Starts the first load by firing the refresh listener above; later reloads come from
        // pull-to-refresh or onPutCardCostSucc.
        mBinding.swipeLayout.autoRefresh(0)

        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context!!)

        var bindViewCallback = CardCommissionItemCallback(this)
        // The adapter keeps a reference to mCostList, not a copy, which onCardCommissionSucc and
        // initFooter rely on when they mutate the list.
        val adapter = ProxyCostWashAdapter(mCostList, R.layout.item_proxy_card_cost, bindViewCallback)
        adapter.setNeedBackground(false)
        mBinding.recyclerView.adapter = adapter
    }

    /**
     * Runs only when onCardProfitSucc reports true. With CREDIT_CARD in the business codes, it
     * shows two toggles: tvSd shows the template pager and tvBk shows the commission list and its
     * footer. Both handlers restyle the two toggles as a pair, so exactly one looks selected.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initCardType() {
        // Both !! operators throw if the session has no user model or no business code list at
        // this point.
        val typeList = Session.current().getUserInfoModel()!!.getBusinessCode()!!
        if (typeList.contains("CREDIT_CARD")) {
            mBinding.llOpenCard.visibility = View.VISIBLE
            mBinding.tvSd.setOnClickListener {
                mBinding.tvSd.setBackgroundResource(R.drawable.shape_r12_cw)
                mBinding.tvSd.setTextColor(resources.getColor(R.color.blue_018dfc))
                mBinding.tvSd.alpha = 1F
                mBinding.tvBk.background = null
                mBinding.tvBk.alpha = 0.7f
                mBinding.tvBk.setTextColor(resources.getColor(R.color.white_1))

                mBinding.vPager.visibility = View.VISIBLE
                mBinding.swipeLayout.visibility = View.GONE

                mBinding.cdLayout.visibility = View.VISIBLE
                mBinding.iv.visibility = View.VISIBLE

                mBinding.llBottom.visibility = View.GONE

                // The spacer gets a 35dp top margin and 44dp height in pager mode and no margin
                // with 24dp height in list mode; the tvBk handler sets the other pair.
                val layoutParams = mBinding.vEmpty.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = DimensionUtil.dpToPx(35)
                layoutParams.height = DimensionUtil.dpToPx(44)
                mBinding.vEmpty.requestLayout()
            }

            mBinding.tvBk.setOnClickListener {
                mBinding.tvBk.setBackgroundResource(R.drawable.shape_r12_cw)
                mBinding.tvBk.setTextColor(resources.getColor(R.color.blue_018dfc))
                mBinding.tvBk.alpha = 1f
                mBinding.tvSd.background = null
                mBinding.tvSd.alpha = 0.7f
                mBinding.tvSd.setTextColor(resources.getColor(R.color.white_1))

                mBinding.swipeLayout.visibility = View.VISIBLE

                mBinding.vPager.visibility = View.GONE
                mBinding.cdLayout.visibility = View.GONE
                mBinding.iv.visibility = View.GONE
                mBinding.llBottom.visibility = View.VISIBLE

                val layoutParams = mBinding.vEmpty.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = 0
                layoutParams.height = DimensionUtil.dpToPx(24)
                mBinding.vEmpty.requestLayout()

                // Safe to call on every tap: initCard returns early once rows exist, so listeners
                // and the adapter are not rebuilt.
                initCard()
            }

            // Shows a help dialog that can't be cancelled by tapping outside or back; only its
            // positive button closes it.
            mBinding.tvDetail.setOnClickListener {
                val builder = MaterialDialog( context!!)
                builder.title(null,"提示")
                builder.message(null,
                    "1.该页面用于设置扫描上方二维码新注册的合作方默认趣伴卡办卡收益参数。\n" +
                            "\n" +
                            "2.输入设置收益比例进行保存后，所设置的比例将在拓展合作方注册后生效。\n" +
                            "\n" +
                            "3.可设置的收益比例范围为0至100%，该合作方收益为上级待生效的收益*该百分比。"

                )
                builder.positiveButton(null,TextColorUtils.colored("确定",context!!.resources.getColor(R.color.blue_3A75F3)))
                builder.cornerRadius(DensityUtil.background(2), null)
                builder.cancelable(false)
                builder.show()
            }

            // One-shot listener: it removes itself first, then animates the refresh layout's top
            // padding down to zero after the first layout pass.
            mBinding.swipeLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mBinding.swipeLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    animPadding()
                }
            })
        } else {
            mBinding.llOpenCard.visibility = View.GONE
        }
    }

    /**
     * Called after every non-empty commission load to wire the modify and save buttons. Each call
     * replaces the earlier click listeners. modifyTv's enabled state is fixed from the list size
     * at this call.
     */
    private fun initFooter() {
        val modifyTv = mRootView!!.findViewById<TextView>(R.id.tv_modify)
        val expandTv = mRootView!!.findViewById<TextView>(R.id.tv_expand)
        modifyTv.isEnabled = !mCostList.isEmpty()
        modifyTv.setOnClickListener {
            // Toggling discards unsaved input: each row and both switch beans go back to
            // originValue, in both directions.
            mEditAble = !mEditAble

            if (mEditAble) {
                if (mCommissionAll != null) {
                    // Index 1 is right after the first group's header. The list always holds at
                    // least that header here, because initFooter only runs after a non-empty load,
                    // so add(1, …) has a valid position.
                    mCostList.add(1, mCommissionAll!!)
                }
            } else {
                if (mCommissionAll != null) {
                    mCostList.remove(mCommissionAll!!)
                }
            }
            for (cost in mCostList) {
                cost.editAble = mEditAble
                if (!TextUtils.isEmpty(cost.originValue)) {
                    cost.value = cost.originValue //修改采用原始数据
                }
                // Only the commissionAll row keeps onEdit, which onCardCommissionSucc set to true
                // for it.
                if (cost.field != "commissionAll") {
                    cost.onEdit = false
                }
            }
            // A tag exists only for a POWER field that setCheckBtn received, so an absent field
            // leaves its switch alone.
            if (mBinding.swIncome.tag != null) {
                val costWashBean = mBinding.swIncome.tag as CostWashBean
                costWashBean.value = costWashBean.originValue  // 修改采用原始数据
                mBinding.swIncome.isChecked = costWashBean.value == costWashBean.open
            }
            if (mBinding.swDay.tag != null) {
                val costWashBean = mBinding.swDay.tag as CostWashBean
                costWashBean.value = costWashBean.originValue  // 修改采用原始数据
                mBinding.swDay.isChecked = costWashBean.value == costWashBean.open
            }
            // In edit mode, the switches replace their text labels; outside it, the labels show
            // and the switches hide.
            if (mEditAble) {
                expandTv.visibility = View.VISIBLE

                mBinding.tvSwIncome.visibility = View.GONE
                mBinding.tvSwDay.visibility = View.GONE

                if (mBinding.swIncome.tag != null) mBinding.swIncome.visibility = View.VISIBLE
                if (mBinding.swDay.tag != null) mBinding.swDay.visibility = View.VISIBLE
                mBinding.tvSwDay.visibility = View.GONE
                mBinding.tvSwIncome.visibility = View.GONE

                expandTv.text = "完成"
                modifyTv.text = "关闭"
            } else {
                mBinding.tvSwIncome.visibility = View.VISIBLE
                mBinding.tvSwDay.visibility = View.VISIBLE

                mBinding.swIncome.visibility = View.GONE
                mBinding.swDay.visibility = View.GONE
                mBinding.tvSwDay.visibility = View.VISIBLE
                mBinding.tvSwIncome.visibility = View.VISIBLE

                expandTv.visibility = View.GONE

                modifyTv.text = "修改"
            }

            // The list may have grown or shrunk by the commissionAll row, so the whole adapter is
            // refreshed rather than one item.
            mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        }

        // Builds the save request and does nothing unless edit mode is on. The TreeMap keeps
        // fields sorted by name, and a later put for the same field overwrites an earlier one.
        expandTv.setOnClickListener {
            if (mEditAble) {
                val map = TreeMap<String, String>()
                var cardFlag = false
                // A view over the whole list, not a copy, so the loop sees the current rows.
                val subList = mCostList.subList(0, mCostList.size)
                // A switch tag is set by setCheckBtn only when the matching POWER field arrived,
                // and an untagged switch is skipped.
                val powerDay = mBinding.swDay.tag as CostWashBean?
                if (powerDay != null) map.put(powerDay.field, powerDay.value)
                val powerIncome = mBinding.swIncome.tag as CostWashBean?
                if (powerIncome != null) map.put(powerIncome.field, powerIncome.value)
                loop@for (costWashBean in subList) {
                    // The commissionAll row is skipped, so it is neither checked nor sent in this
                    // map.
                    if (costWashBean.field == "commissionAll") {
                        continue
                    }
                    when (costWashBean.type) {
                        // Structural rows are not validated; of these, only POWER rows add their
                        // value.
                        CostWashBean.TITLE,CostWashBean.POWER,CostWashBean.TOTAL,CostWashBean.HEADER -> {
                            if (costWashBean.type == CostWashBean.POWER) {
                                map.put(costWashBean.field, costWashBean.value)
                            }
                        }
                        else -> {
                            // The first empty or out-of-range row shows a toast and stops the
                            // loop, and cardFlag then blocks the request. For example, min "0",
                            // max "100" and value "120" parse to 120.0 > 100.0, so a range error
                            // for that title is shown and nothing is sent.
                            if (TextUtils.isEmpty(costWashBean.value)) {
                                ToastUtil.toastError(costWashBean.title + "设置成本不能为空")
                                cardFlag = true
                                break@loop
                            } else if (costWashBean.value!!.toDouble() < costWashBean.min!!.toDouble() || costWashBean.value!!.toDouble() > costWashBean.max!!.toDouble()) {
                                ToastUtil.toastError(costWashBean.title + "设置成本范围" + costWashBean.min + "-" + costWashBean.max + costWashBean.unit)
                                cardFlag = true
                                break@loop
                            } else {
                                map.put(costWashBean.field, costWashBean.value)
                            }
                        }
                    }
                }
                if (!cardFlag) {
                    mPresenter!!.putCardCost(map)
                }

            }
        }

        // Sets the labels for the current mode, which is normally read-only, because
        // onCardCommissionSucc resets mEditAble before calling here.
        if (mEditAble) {
            expandTv.visibility = View.VISIBLE
            expandTv.text = "完成"
            modifyTv.text = "关闭"
        } else {
            expandTv.visibility = View.GONE
            modifyTv.text = "修改"
        }
    }

    /**
     * Builds one inner page and one tab per template, in mList order. mTitle, mFragment and
     * mTabEntities are appended to, not cleared, which is why this must run once and why hasInit
     * gates the template request.
     */
    private fun initViewPager() {
        mIconSelectIds = IntArray(mList.size)
        mIconUnselectIds = IntArray(mList.size)

        for (index in mList.indices) {
            val templateInfo = mList[index]
            mTitle.add(templateInfo.posType!!.key)

            // Each POS type value picks one icon: BPOS, ZPOS and ZPOS4G have their own, and any
            // other value gets the generic icon.
            if (templateInfo.posType!!.value == "BPOS") {
                mIconSelectIds!![index] = R.mipmap.pic_tradition
                mIconUnselectIds!![index] = R.mipmap.pic_tradition
            } else if (templateInfo.posType!!.value == "ZPOS") {
                mIconSelectIds!![index] = R.mipmap.pic_dq
                mIconUnselectIds!![index] = R.mipmap.pic_dq
            } else if (templateInfo.posType!!.value == "ZPOS4G") {
                mIconSelectIds!![index] = R.mipmap.icon_zpos_4g
                mIconUnselectIds!![index] = R.mipmap.icon_zpos_4g
            } else {
                mIconSelectIds!![index] = R.mipmap.icon_pos_other
                mIconUnselectIds!![index] = R.mipmap.icon_pos_other
            }

            // Each page gets its index, which it can pass back to getTemplate, plus the optional
            // subAgentNo argument as text, which is "0" when the bundle or key is missing.
            mFragment.add(ProxyExpandInnerFragment(index, (arguments?.getLong("subAgentNo", 0) ?: 0L).toString()))
        }

        // A limit equal to the page count keeps every page alive, so switching tabs doesn't
        // rebuild them.
        mBinding.vPager.offscreenPageLimit = mList.size
        mBinding.vPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragment[position]
            }

            override fun getCount(): Int {
                // Clears the pager background as a side effect each time the pager asks for the
                // count.
                mBinding.vPager.background = null
                return mFragment.size
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return mTitle[position]
            }
        }

        // Uses a 500 ms scroll duration, so tab-driven page changes animate visibly.
        val scroller = ViewPagerScroller(activity)
        scroller.setScrollDuration(500)
        scroller.initViewPagerScroll(mBinding.vPager)

        for (i in mTitle.indices) {
            mTabEntities.add(TabEntity(mTitle[i], mIconSelectIds!![i], mIconUnselectIds!![i]))
        }
        mBinding.tabLayout.setTabData(mTabEntities)
        //设置粗体
        for (i in mTitle.indices) {
            val textView = mBinding.tabLayout.getTitleView(i)
            textView.typeface = Typeface.DEFAULT_BOLD
        }

        // Keeps the iv view's left margin in line with the swipe: mLeft plus (position + offset)
        // times the tab width. For example, mLeft 80, mTabW 360, position 0 and offset 0.5 give 80
        // + 180 = 260 px.
        mBinding.vPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mBinding.iv.let {
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = (mLeft + position * mTabW + positionOffset * mTabW).toInt()
                    it.requestLayout()
                }
            }

            // The pager selects the tab and the tab selects the pager, which keeps both in sync
            // whichever one the user touches.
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

            override fun onTabReselect(position: Int) {}
        })

        // One-shot measure after layout. Tab width is total width divided by tab count; mLeft is
        // the first tab's center minus 10dp, shifted by the layout's screen x. For example, width
        // 1080 with 3 tabs gives mTabW 360 and mLeft 180 − dp(10) + x.
        mBinding.tabLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mTabW = mBinding.tabLayout.width / mTitle.size
                mBinding.iv.visibility = View.VISIBLE

                mBinding.tabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (mTitle.size > 0) {
                    val location = IntArray(2)
                    mBinding.tabLayout.getLocationOnScreen(location)
                    mLeft = mBinding.tabLayout.width / (mTitle.size * 2) - DimensionUtil.dpToPx(10) + location[0]

                    mBinding.iv.let {
                        val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.leftMargin = mLeft
                        it.requestLayout()
                    }

                    // If list mode is already showing, the iv view made visible above is hidden
                    // again.
                    if (mBinding.vPager.visibility != View.VISIBLE) mBinding.iv.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Opens a role dialog whose adapter edits the checked flags on mExpandRoleBean's options. With
     * noAutoDismiss, the dialog stays open when the confirm button finds no checked option;
     * otherwise it shows the last checked option, requests a QR code for that roleType and closes.
     */
    @SuppressLint("SetTextI18n")
    private fun onRole() {
        val contentView = layoutInflater.inflate(R.layout.dialog_role, null)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recycler_view)

        recyclerView.layoutManager = LinearLayoutManager(context!!)
        var bindViewCallback = RoleOptionCallback(this,recyclerView)
        recyclerView.adapter = DialogRoleAdapter(mExpandRoleBean!!.options!!, R.layout.item_dialog_role,bindViewCallback)

        val builder = MaterialDialog(context!!)
        builder.title(null,"角色")
        builder.customView(null,contentView)
        builder.positiveButton(null,TextColorUtils.colored("确定",resources.getColor(R.color.blue_3a75f3)),fun(dialog) {
                var roleId = ""
                var roleName = ""
                // If several options are checked, the last one in list order wins.
                for (option in mExpandRoleBean!!.options!!) {
                    if (option.checked) {
                        roleId = option.roleId
                        roleName = option.roleName
                    }
                }
                if (TextUtils.isEmpty(roleId)) {
                   ToastUtil.toastWaring("请选择角色")
                } else {
                    mBinding.tvBusiness.text = roleName
                    mBinding.tvQr.text = "扫码注册" + roleName
                    val map = TreeMap<String, String>()
                    map.put("roleType", roleId)
                    mPresenter!!.getPartnerShareQRCode(map)
                    dialog.dismiss()
                }
            }
        )
        builder.noAutoDismiss()
        builder.negativeButton(null,TextColorUtils.colored("取消",resources.getColor(R.color.gray_9)),RoleCancelCallback())
        builder.cornerRadius(DensityUtil.background(2), null)
        builder.show()
    }

    /**
     * Copies the POWER field into a CostWashBean and stores it as the switch's tag, which
     * initFooter later reads and resets from originValue. The listener depends on the disable
     * list: with one entry, CheckedChangeOn is used when that entry equals close and
     * CheckedChangeOff otherwise; with more entries, the switch is disabled; with none, it stays
     * enabled with CheckedChangeFallback.
     */
    private fun setCheckBtn(dataBean: CostBean.DataBean, checkBox: Switch,tv :TextView) {
        val costWashBean = CostWashBean()
        costWashBean.originValue=dataBean.value
        costWashBean.title = dataBean.title
        costWashBean.close = dataBean.close
        costWashBean.field = dataBean.field
        costWashBean.ownValueUnit = dataBean.ownValueUnit
        costWashBean.max = dataBean.max
        costWashBean.min = dataBean.min
        costWashBean.open = dataBean.open
        costWashBean.ownValue = dataBean.ownValue
        costWashBean.type = dataBean.type
        costWashBean.value = dataBean.value
        costWashBean.unit = dataBean.unit
        costWashBean.disable = dataBean.disable
        costWashBean.point = dataBean.point
        checkBox.tag = costWashBean
        if (dataBean.disable.isNotEmpty()) {
            if (dataBean.disable.size == 1) {  //一个
                for (disableItem in dataBean.disable) {
                    if (disableItem == costWashBean.close) {
                        checkBox.setOnCheckedChangeListener(CheckedChangeOn(costWashBean,checkBox))
                    } else {
                        checkBox.setOnCheckedChangeListener(CheckedChangeOff(costWashBean,checkBox))
                    }
                }
            } else {
                checkBox.isEnabled = false
            }
            checkBox.setOnClickListener(null)
        } else {
            checkBox.isEnabled = true
            checkBox.setOnCheckedChangeListener(CheckedChangeFallback(costWashBean))
        }


    }


    /**
     * Throws until the first QR response has set mShareBean.
     */
    fun getShareBean(): ShareBean {
        return mShareBean!!
    }

    // Null while the templates are not loaded, as for a page that the system restores first.
    fun getTemplate(index: Int): TemplateInfo? {
        return mList.getOrNull(index)
    }

    /**
     * Animates the refresh layout's top padding from its current value to 0 over 300 ms, slowing
     * at the end.
     */
    fun animPadding() {
        valueAnimator = ValueAnimator.ofInt(mBinding.swipeLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener {
            mBinding.swipeLayout.setPadding(0, it.animatedValue as Int, 0, 0)
        }
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    /**
     * Opens the role dialog only when options exist, so taps do nothing before onExpandRoleSucc or
     * when the role has no options. It then starts the two independent chains: role, then QR and
     * templates, and the card-profit check.
     */
    override fun doAfterAnim() {
        mBinding. tvBusiness.setOnClickListener {
            if (mExpandRoleBean != null && mExpandRoleBean!!.options != null && mExpandRoleBean!!.options!!.isNotEmpty()) {
                onRole()
            }
        }
        mBinding.ivEdit.setOnClickListener {
            if (mExpandRoleBean != null && mExpandRoleBean!!.options != null && mExpandRoleBean!!.options!!.isNotEmpty()) {
                onRole()
            }
        }
        mPresenter!!.expandRole()
        mPresenter!!.isCardProfit()
    }

    /**
     * Each branch requests a QR code: with an empty map when no role comes back, and with the
     * current roleId otherwise. That request leads on to the template load.
     */
    override fun onExpandRoleSucc(expandRoleBean: ExpandRoleBean?) {
        if (expandRoleBean == null) {
            mBinding.llRole.visibility = View.GONE
            mPresenter!!.getPartnerShareQRCode(TreeMap<String, String>())
        } else {
            mExpandRoleBean = expandRoleBean
            mBinding.llRole.visibility = View.VISIBLE
            mBinding.tvBusiness.text = expandRoleBean.roleName
            mBinding.tvQr.text = "扫码注册" + expandRoleBean.roleName
            // The option whose roleId matches the current role is pre-checked, so opening the
            // dialog shows the current choice; with no options, the edit icon is hidden.
            if (mExpandRoleBean!!.options != null && mExpandRoleBean!!.options!!.isNotEmpty()) {
                for (option in mExpandRoleBean!!.options!!) {
                    if (option.roleId == mExpandRoleBean!!.roleId) {
                        option.checked = true
                    }
                }
            } else {
                mBinding. ivEdit.visibility = View.GONE
            }
            val map = TreeMap<String, String>()
            map.put("roleType", mExpandRoleBean!!.roleId)
            mPresenter!!.getPartnerShareQRCode(map)
        }
    }

    /**
     * On failure, the chain stops here, so the loading dialog from onViewCreated is closed.
     */
    override fun onExpandRoleFailed() {
        mDialog?.dismiss()
    }

    override fun onExpandRoleFinish() {
    }

    override fun onPartnerShareQRCodeSucc(shareBean: ShareBean) {
        mShareBean = shareBean
        mBinding.tvInvite.text = Session.current().AGENT_NO
        // Renders the registration URL as a 210dp square QR bitmap; this is repeated on every role
        // change.
        mBinding.ivQrc.setImageBitmap(QRCodeUtil.createQRCodeBitmap(shareBean.getRegistereUrl(), DimensionUtil.dpToPx(210), DimensionUtil.dpToPx(210)))
        if (!hasInit) {
            hasInit = true
            // Only the first QR result loads templates, and the loading dialog is handed on to the
            // presenter with that request.
            mPresenter!!.expandPosTemplate(mDialog!!)
        }
    }

    override fun onPartnerShareQRCodeFinish() {
    }

    override fun onPartnerShareQRCodeFailed() {
        mDialog?.dismiss()
    }

    /**
     * Replaces the stored templates and then builds the pager from them.
     */
    override fun onTemplateSucc(list: List<TemplateInfo>) {
        mList.clear()
        mList.addAll(list)
        initViewPager()
    }

    override fun onTemplateFailed() {
        mDialog?.dismiss()
    }

    override fun onTemplateFinish() {
    }

    /**
     * Ends the pull-to-refresh spinner whether the load succeeded or failed.
     */
    override fun onCardCommissionFinish() {
        mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onCardCommissionFailed() {
    }

    /**
     * An empty response leaves the current rows and edit mode untouched and only redraws.
     * Otherwise the list is rebuilt per group: a HEADER row, then the commissionAll row held
     * aside, then the POWER fields bound to the switches and other fields appended as rows. For
     * example, a group with commissionAll, one rate field and commissionDaySettle gives [HEADER,
     * rate], with the day switch tagged; editing then makes it [HEADER, commissionAll, rate].
     */
    override fun onCardCommissionSucc(costBeans: ArrayList<CostBean>) {
        if (costBeans.isNotEmpty()) {
            mCostList.clear()
            mEditAble = false
            for (index in costBeans){
                val headerBean = CostWashBean()
                headerBean.type = CostWashBean.HEADER
                headerBean.needBackground = false
                mCostList.add(headerBean)

                for (dataBean in index.data) {
                    // Only the first commissionAll in each group is taken. Its current value
                    // becomes the value and originValue, null value, ownValue and ownValueUnit
                    // become "0", "" and "", and its unit is blanked.
                    if (dataBean.field == "commissionAll") {
                        dataBean.value = dataBean.valueCurrent
                        val costWashBean = CostWashBean()
                        costWashBean.originValue=  dataBean.value
                        costWashBean.title = dataBean.title
                        costWashBean.close = dataBean.close
                        costWashBean.field = dataBean.field
                        costWashBean.ownValueUnit = dataBean.ownValueUnit
                        costWashBean.max = dataBean.max
                        costWashBean.min = dataBean.min
                        costWashBean.open = dataBean.open
                        costWashBean.ownValue = dataBean.ownValue
                        costWashBean.type = dataBean.type
                        costWashBean.value = dataBean.value
                        costWashBean.unit = ""
                        costWashBean.disable = dataBean.disable
                        costWashBean.point = dataBean.point
                        costWashBean.onEdit = true

                        if (costWashBean.value == null) {
                            costWashBean.value = "0"
                        }
                        if (costWashBean.ownValue == null) {
                            costWashBean.ownValue = ""
                        }
                        if (costWashBean.ownValueUnit == null) {
                            costWashBean.ownValueUnit = ""
                        }
                        mCommissionAll = costWashBean
                        break
                    }
                }
                for (dataBean in index.data) {
                    // commissionDaySettle binds to the day switch and any other POWER field to the
                    // income switch. Each switch starts hidden behind its read-only yes/no label
                    // until edit mode.
                    if (dataBean.type == "POWER") {
                        if (dataBean.field =="commissionDaySettle"){
                            mBinding.tvDay.text = dataBean.title
                            mBinding.swDay.isChecked = (dataBean.value == dataBean.open)
                            mBinding.tvSwDay.text = if (mBinding.swDay.isChecked) "是" else "否"

                            mBinding.swDay.visibility = View.GONE
                            mBinding.tvSwDay.visibility = View.VISIBLE
                            setCheckBtn(dataBean, mBinding.swDay, mBinding.tvSwDay)

                        }else{
                            mBinding.tvIncome.text = dataBean.title
                            mBinding.swIncome.isChecked = (dataBean.value == dataBean.open)
                            mBinding.tvSwIncome.text = if (mBinding.swIncome.isChecked) "是" else "否"

                            mBinding.swIncome.visibility = View.GONE
                            mBinding.tvSwIncome.visibility = View.VISIBLE

                            setCheckBtn(dataBean, mBinding.swIncome, mBinding.tvSwIncome)
                        }
                    } else {
                        // Non-POWER rows show the current values, and those values are also what
                        // originValue restores to.
                        dataBean.value = dataBean.valueCurrent
                        dataBean.ownValue = dataBean.ownValueCurrent
                        if (dataBean.field != "commissionAll") {
                            val costWashBean = CostWashBean()
                            costWashBean.originValue=  dataBean.value
                            costWashBean.title = dataBean.title
                            costWashBean.close = dataBean.close
                            costWashBean.field = dataBean.field
                            costWashBean.ownValueUnit = dataBean.ownValueUnit
                            costWashBean.max = dataBean.max
                            costWashBean.min = dataBean.min
                            costWashBean.open = dataBean.open
                            costWashBean.type = dataBean.type
                            costWashBean.ownValue = dataBean.ownValue
                            costWashBean.value = dataBean.value
                            costWashBean.unit = dataBean.unit
                            costWashBean.disable = dataBean.disable
                            costWashBean.point = dataBean.point

                            mCostList.add(costWashBean)
                        }
                    }

                }
            }


            // With no tagged switch, the whole switch card is hidden. With one missing, only its
            // row and the divider are hidden. Tags are not cleared between loads, so a switch
            // tagged by an earlier load stays shown.
            if (mBinding.swDay.tag == null && mBinding.swIncome.tag == null) {
                mBinding.swCard.visibility = View.GONE
            } else {
                if (mBinding.swDay.tag == null) {
                    mBinding.swDay.visibility = View.GONE
                    mBinding.tvDay.visibility = View.GONE
                    mBinding.tvSwDay.visibility = View.GONE
                    mBinding.vSw.visibility =View.GONE
                } else if (mBinding.swIncome.tag == null) {
                    mBinding.swIncome.visibility = View.GONE
                    mBinding.tvIncome.visibility = View.GONE
                    mBinding.tvSwIncome .visibility =View.GONE
                    mBinding.vSw .visibility =View.GONE
                }
            }
            initFooter()
        }

        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onCardProfitFinish() {
    }

    /**
     * The profit check reads the response's "message" entry as a boolean; only true sets up the
     * card-type toggles.
     */
    override fun onCardProfitSucc(jsonObject: JsonObject) {
        if (jsonObject.get("message").asBoolean) {
            initCardType()
        }
    }

    /**
     * Reloads after a save. The new response rebuilds the rows from current server values and
     * leaves edit mode.
     */
    override fun onPutCardCostSucc() {
        mBinding.swipeLayout.autoRefresh(0)
    }

    //实例化p层
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter and loading dialog are created here, before doAfterAnim sends any request
        // that needs them; the dialog is later passed to the template request.
        super.onViewCreated(view, savedInstanceState)
        initToolBar("合作方拓展")
        mPresenter = ProxyExpandOuterPresenter(this)
        mDialog = LoadingDialogUtil.show(getFragmentManager())
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the padding animation so its listener no longer touches the binding after
        // teardown.
        if (valueAnimator != null) {
            valueAnimator!!.cancel()
            valueAnimator!!.removeAllUpdateListeners()
        }
    }

    override fun getVariableId(): Int {
        return 31
    }

    companion object {
        //跳转入口,从上级页面跳转过来
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            // Builds the fragment with the caller's bundle, which may carry a "subAgentNo" long
            // for the inner pages, and pushes it with start instead of returning it.
            val proxyOuterExpandFragment = ProxyExpandOuterFragment()
            proxyOuterExpandFragment.arguments = bundle
            fragment.start(proxyOuterExpandFragment)
        }
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_proxy_expand_outer


}
