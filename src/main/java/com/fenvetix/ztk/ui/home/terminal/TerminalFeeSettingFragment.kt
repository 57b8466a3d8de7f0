/*
 * Lets a user change the fee-rate template, business activity and reward mode of one terminal, or
 * of a batch of terminals picked by serial numbers or by a serial range, and submits the change
 * through TerminalFeeSettingPresenter. Arguments read in onViewCreated choose single or batch
 * mode. The first refresh loads the activities, then the reward-mode dictionary (for role "ZTK"),
 * then the fee list; each result arrives in an on...Succ callback that fills a list shared with
 * its adapter. The activity and reward pickers are drop-down panels whose open heights are
 * precomputed into activityH and rewardH and animated by startStatusAnim. Tapping tv_ok checks the
 * selection, builds a parameter map and calls putPosActivityChoice or putPosActivityInterval;
 * success shows a dialog that returns RESULT_OK to the caller.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryCSAdapter
import com.fenvetix.ztk.adapter.TerminalFeeSettingAdapter
import com.fenvetix.ztk.databinding.FragmentTerminalFeeSettingBinding
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosActivityFeeBean
import com.fenvetix.ztk.presenter.impl.TerminalFeeSettingPresenter
import com.fenvetix.ztk.ui.proxy.StatusAnimUpdateListener
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.TerminalFeeSettingModel
import com.fenvetix.ztk.views.TerminalFeeSettingView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.ScreenUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.ArrayList
import java.util.TreeMap

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import me.yokeyword.fragmentation.SupportFragment

/**
 * 终端费率设置
 */
class TerminalFeeSettingFragment : BaseFragment<FragmentTerminalFeeSettingBinding, TerminalFeeSettingModel>(), TerminalFeeSettingView, View.OnTouchListener {

    /**
     * Created in doAfterAnim; every request and click path dereferences it with !!, so nothing may
     * call the presenter before that method runs.
     */
    var mPresenter: TerminalFeeSettingPresenter? = null
    /**
     * True only when mType is "selector" and changeNum parses to 1. It hides the "不变更" option,
     * preselects values from the arguments and decides whether posSn is sent with the fee query.
     */
    var single: Boolean = false//是否单台设置
    /**
     * Activities for the activity picker. Empty means not fetched yet, so the refresh and the
     * activity click both request them.
     */
    private var mActivityList: ArrayList<CSBean> = arrayListOf()
    /**
     * Passed by reference to TerminalFeeSettingAdapter in doAfterAnim, so onPosActivityFeeSucc
     * refills this same list in place instead of replacing it.
     */
    var mList: ArrayList<PosActivityFeeBean> = arrayListOf()
    /**
     * Reward modes for the reward picker. Empty means the dictionary has not been loaded yet.
     */
    var mRewardList: ArrayList<CSBean> = arrayListOf()
    var mPosSn: String? = null//传递的Sn
    var mEtStart: String? = null//传递的起始Sn
    var mEtEnd: String? = null//传递的终止Sn
    var mSetNumber: String? = null//传递的设置数量，1为单台设置，否则为批量设置了
    var mType: String? = null//传递的类型，selector为按序列号设置，否则按区间设置
    var mPosType: String = ""//传递的终端类型
    var mYsfDiscount: String = ""//传递的云闪付优惠
    var mFeeFlag: String = ""//传递的刷卡费率编码
    var mCardD0: String = ""//传递的刷卡D0手续费
    var mActivityType: String = ""//传递的活动编码
    var mRewardMode: String = ""//传递的刷够返红包模式

    companion object {
        /**
         * Request codes a caller can pass to newInstance to tell which entry route opened this
         * screen.
         */
        const val REQUEST_CODE_SELECTOR = 10
        const val REQUEST_CODE_AREA = 11

        /**
         * Builds the fragment with the caller's bundle and starts it for a result. Whatever the
         * bundle holds is read back in onViewCreated, and RESULT_OK comes back after a successful
         * submit.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?, requestCode: Int) {
            val settingFragment = TerminalFeeSettingFragment()
            settingFragment.arguments = bundle
            fragment.startForResult(settingFragment, requestCode)
        }
    }

    /**
     * Touches on the listed background views close whichever picker is open. A picker counts as
     * open while its RecyclerView height is above 0. Returning false lets the touch continue to
     * the view's own handling, so taps still reach buttons and lists. Any other view id falls
     * through unchanged.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {  //全局点击收起消失的对象
        when (v?.id) {
            R.id.ll_root, R.id.rl_root, R.id.rl_container, R.id.ll_switch, R.id.recyclerView, R.id.tv_ok, R.id.ll_top,
            R.id.ll_activity, R.id.ll_reward_mode -> {
                if (mBinding.rvSelectorActivity.height > 0) {
                    // Collapses the activity panel. The height passed is the open height that
                    // startStatusAnim animates down from.
                    startStatusAnim(mBinding.llSelectorActivity, mBinding.vDown, activityH + mBinding.llSelectorActivityInner.height)

                }
                if (mBinding.rvSelectorReward.height > 0) {
                    startStatusAnim(mBinding.llSelectorReward, mBinding.vDownReward, rewardH + mBinding.llSelectorRewardInner.height)

                }
            }
        }
        return false
    }

    override fun doAfterAnim() {
        // The presenter is created here, before the first refresh starts, because the refresh
        // listener uses it straight away.
        mPresenter = TerminalFeeSettingPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The first refresh loads activities for the chosen serials. The fee list then
                // loads either directly or after the reward dictionary; a later refresh only
                // reloads the fee list.
                if (mActivityList.size == 0) {
                    val mapCS = TreeMap<String, String>()
                    if (!TextUtils.isEmpty(mPosSn)) {
                        mapCS["posSns"] = mPosSn!!
                    }
                    if (!TextUtils.isEmpty(mEtStart)) {
                        mapCS["startPosSn"] = mEtStart!!
                    }
                    if (!TextUtils.isEmpty(mEtEnd)) {
                        mapCS["endPosSn"] = mEtEnd!!
                    }
                    // Passing false means the activity panel is not opened when the data arrives.
                    mPresenter!!.getActivities(mapCS, false, mBinding.swipeLayout)
                    if (mRewardList.size == 0 && Session.getUser().ROLE == "ZTK") {
                        // For role "ZTK" with no reward modes yet, the fee list is not requested
                        // here. onDictionarySucc requests it once the dictionary arrives with
                        // clickable false.
                        mPresenter!!.getDictionary("rewardMode", TreeMap<String, Any>(), false, mBinding.swipeLayout)
                    } else {
                        val mapRank = TreeMap<String, String>()
                        // posSn is sent only in single mode. Batch fee queries go out with an
                        // empty map.
                        if (!TextUtils.isEmpty(mPosSn) && single) {
                            mapRank["posSn"] = mPosSn!!
                        }
                        mPresenter!!.getPosActivityFee(mapRank, mBinding.swipeLayout, mBinding.recyclerView)
                    }
                } else {
                    val map2 = TreeMap<String, String>()
                    if (!TextUtils.isEmpty(mPosSn) && single) {
                        map2["posSn"] = mPosSn!!
                    }
                    mPresenter!!.getPosActivityFee(map2, mBinding.swipeLayout, mBinding.recyclerView)
                }
            }
        })
        mBinding.tvOk.setOnClickListener(this)
        // Shows or hides the fee templates. In batch mode the same switch also decides whether fee
        // fields are checked and sent on submit.
        mBinding.swFee.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                mBinding.recyclerView.visibility = View.VISIBLE
            } else {
                mBinding.recyclerView.visibility = View.GONE
            }
        }
        mBinding.llSelectorActivityInner.setOnClickListener(this)
        mBinding.llSelectorRewardInner.setOnClickListener(this)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        val adapter = TerminalFeeSettingAdapter(mList, R.layout.item_terminal_fee, TerminalFeeItemClickListener(this))
        adapter.isNeedBackground = false
        mBinding.recyclerView.adapter = adapter
        // A delay of 0 starts the first refresh at once, which runs the loading chain in
        // onRefresh.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.isRefreshEnable = false
        mBinding.recyclerView.isLoadMoreEnable = true
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            // The first tap fetches reward modes with clickable true, and onDictionarySucc then
            // opens the panel. Later taps close the activity panel if it is open; otherwise they
            // toggle the reward panel. So only one panel is open at a time.
            R.id.ll_selector_reward_inner -> {//选择红包奖励
                if (mRewardList.size == 0) {
                    mPresenter!!.getDictionary("rewardMode", TreeMap<String, Any>(), true, mBinding.swipeLayout)
                } else {
                    if (mBinding.rvSelectorActivity.height > 0) {
                        startStatusAnim(mBinding.llSelectorActivity, mBinding.vDown, activityH + mBinding.llSelectorActivityInner.height)
                    } else {
                        startStatusAnim(mBinding.llSelectorReward, mBinding.vDownReward, rewardH + mBinding.llSelectorRewardInner.height)
                    }
                }
            }
            // Mirrors the reward branch. The first tap fetches activities and opens the panel;
            // later taps close an open reward panel first, otherwise they toggle the activity
            // panel.
            R.id.ll_selector_activity_inner -> {//切换活动状态
                if (mActivityList.size == 0) {
                    val mapCS = TreeMap<String, String>()
                    if (!TextUtils.isEmpty(mPosSn)) {
                        mapCS["posSns"] = mPosSn!!
                    }
                    if (!TextUtils.isEmpty(mEtStart)) {
                        mapCS["startPosSn"] = mEtStart!!
                    }
                    if (!TextUtils.isEmpty(mEtEnd)) {
                        mapCS["endPosSn"] = mEtEnd!!
                    }
                    mPresenter!!.getActivities(mapCS, true, mBinding.swipeLayout)
                } else {
                    if (mBinding.rvSelectorReward.height > 0) {
                        startStatusAnim(mBinding.llSelectorReward, mBinding.vDownReward, rewardH + mBinding.llSelectorRewardInner.height)
                    } else {
                        startStatusAnim(mBinding.llSelectorActivity, mBinding.vDown, activityH + mBinding.llSelectorActivityInner.height)
                    }
                }
            }
            R.id.tv_ok -> {//确定
                // llSwitch is hidden only in single mode, and there the switch is forced on, so a
                // fee template is always required.
                if (mBinding.llSwitch.visibility != View.VISIBLE) {
                    // The first selected template supplies the fee id and the UnionPay QuickPass
                    // flag. The D0 card cost is taken only for "ZPOS4G" terminals or in batch
                    // mode. mFeeFlag and mCardD0 keep their earlier values if no item is selected.
                    for (i in 0 until mList.size) {
                        if (mList[i].selected) {
                            mFeeFlag = mList[i].id
                            if ("ZPOS4G" == mPosType || !single) {
                                mCardD0 = mList[i].dayCardCost.toString()
                            }
                            mYsfDiscount = if (mList[i].feeOpen) "TRUE" else "FALSE"
                            break
                        }
                    }
                    if (TextUtils.isEmpty(mFeeFlag) && mBinding.swFee.isChecked) {
                        ToastUtil.toastWaring("请选择费率模版")
                        return
                    }
                    // The D0 cost is checked only where it is sent, that is for "ZPOS4G" terminals
                    // or in batch mode.
                    if (("ZPOS4G" == mPosType || !single) && TextUtils.isEmpty(mCardD0)) {
                        ToastUtil.toastWaring("请选择刷卡D0成本")
                        return
                    }
                } else {
                    // With the switch visible (batch mode), fee fields are checked only while the
                    // switch is on.
                    if (mBinding.swFee.isChecked) {//费率包变更
                        for (i in 0 until mList.size) {
                            if (mList[i].selected) {
                                mFeeFlag = mList[i].id
                                if ("ZPOS4G" == mPosType || !single) {
                                    mCardD0 = mList[i].dayCardCost.toString()
                                }
                                mYsfDiscount = if (mList[i].feeOpen) "TRUE" else "FALSE"
                                break
                            }
                        }
                        if (TextUtils.isEmpty(mFeeFlag) && mBinding.swFee.isChecked) {
                            ToastUtil.toastWaring("请选择费率模版")
                            return
                        }
                        if (("ZPOS4G" == mPosType || !single) && TextUtils.isEmpty(mCardD0)) {
                            ToastUtil.toastWaring("请选择刷卡D0成本")
                            return
                        }
                    } else {//没有变更具体费率，则判断有没有商务活动变更，或者返红包
                        // With the fee switch off, the submit must change at least the activity or
                        // the reward mode. A non-empty mActivityType or mRewardMode counts as a
                        // change.
                        if (TextUtils.isEmpty(mActivityType) && TextUtils.isEmpty(mRewardMode)) {
                            ToastUtil.toastWaring("请选择要修改的内容")
                            return
                        }
                    }
                }
                // "selector" mode sends the picked serials in posSns; any other mode sends the
                // start and end serials of a range. Fee fields are added as in the checks above.
                if (mType == "selector") {
                    val map = TreeMap<String, String>()
                    map["posSns"] = mPosSn.toString()
                    // In batch mode fee fields go in only while the switch is on. In single mode
                    // they are always included.
                    if (mBinding.llSwitch.visibility == View.VISIBLE) {
                        if (mBinding.swFee.isChecked) {
                            map["id"] = mFeeFlag
                            map["ysfDiscount"] = mYsfDiscount
                            if ("ZPOS4G" == mPosType || !single) {
                                map["dayCardCost"] = mCardD0
                            }
                        }
                    } else {
                        map["id"] = mFeeFlag
                        map["ysfDiscount"] = mYsfDiscount
                        if ("ZPOS4G" == mPosType || !single) {
                            map.put("dayCardCost", mCardD0)
                        }

                    }
                    // activityFlag and rewardMode are always sent. They are empty strings when
                    // nothing or the "不变更" entry (key "") is chosen.
                    map["activityFlag"] = mActivityType
                    map["rewardMode"] = mRewardMode
                    // The loading dialog from DialogUtil is handed to the presenter, which owns
                    // showing and closing it around the request.
                    mPresenter!!.putPosActivityChoice(map, DialogUtil.getLoadingDialog(fragmentManager))
                } else {
                    val mapIntervals = TreeMap<String, String>()
                    if (mBinding.llSwitch.visibility == View.VISIBLE) {
                        if (mBinding.swFee.isChecked) {
                            mapIntervals["id"] = mFeeFlag
                            mapIntervals["ysfDiscount"] = mYsfDiscount
                            if ("ZPOS4G" == mPosType || !single) {
                                mapIntervals["dayCardCost"] = mCardD0
                            }
                        }
                    } else {
                        mapIntervals["id"] = mFeeFlag
                        mapIntervals["ysfDiscount"] = mYsfDiscount
                        if ("ZPOS4G" == mPosType || !single) {
                            mapIntervals["dayCardCost"] = mCardD0
                        }

                    }
                    mapIntervals["rewardMode"] = mRewardMode
                    mapIntervals["activityFlag"] = mActivityType

                    mapIntervals["startPosSn"] = mEtStart.toString()
                    mapIntervals["endPosSn"] = mEtEnd.toString()
                    mPresenter!!.putPosActivityInterval(mapIntervals, DialogUtil.getLoadingDialog(fragmentManager))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端费率设置")
        // Each value falls back to its default when the key is missing. changeNum falls back to
        // "1", so a selector launch without a count counts as a single-terminal setting.
        mPosSn = arguments!!.getString("posSn", "")
        mEtStart = arguments!!.getString("transferStart", "")
        mEtEnd = arguments!!.getString("transferEnd", "")
        mSetNumber = arguments!!.getString("changeNum", "1")
        mType = arguments!!.getString("selector", "")
        mPosType = arguments!!.getString("posType", "")
        if (mType == "selector") {
            // toInt() runs only here, when mType is "selector", so a non-numeric changeNum matters
            // only on this path.
            if (mSetNumber != null && mSetNumber!!.toInt() == 1) {
                single = true
                // Single mode hides the switch, forces the fee list on and moves the list down by
                // 90 dp to fill the space the switch used.
                mBinding.llSwitch.visibility = View.GONE
                mBinding.tvSn.text = "序列号:  $mPosSn"
                mBinding.swFee.isChecked = true
                mBinding.recyclerView.visibility = View.VISIBLE
                val params: ViewGroup.MarginLayoutParams = mBinding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = DensityUtil.dp(90).toInt()
                mBinding.recyclerView.requestLayout()
            } else {
                mBinding.ivSn.visibility = View.GONE
                mBinding.tvSn.text = "终端费率设置:  $mSetNumber(台)"
            }
        } else {
            mBinding.ivSn.visibility = View.GONE
            mBinding.tvSn.text = "终端费率设置:  $mSetNumber(台)"
        }
        // These views share the collapse-on-touch handling in onTouch.
        mBinding.rlContainer.setOnTouchListener(this)
        mBinding.rlRoot.setOnTouchListener(this)
        mBinding.llTop.setOnTouchListener(this)
        mBinding.llSwitch.setOnTouchListener(this)
        mBinding.tvOk.setOnTouchListener(this)
        mBinding.recyclerView.setOnTouchListener(this)
        mBinding.llRewardMode.setOnTouchListener(this)
        mBinding.llActivity.setOnTouchListener(this)
        mBinding.rvSelectorActivity.setOnTouchListener(this)
    }

    /**
     * 查询商务活动返回
     */
    override fun onActivitiesSucc(types: List<CSBean>, clickable: Boolean) {
        // The list is rebuilt and activityH is reset on every result, so a repeat fetch does not
        // add to the old height.
        mActivityList.clear()
        activityH = 0
        if (!single) {
            // Batch mode puts a "不变更" entry with an empty key first, so a user can leave the
            // activity unchanged.
            mActivityList.add(CSBean("", "不变更"))
        }
        mActivityList.addAll(types)
        // Measures each label with a 14sp StaticLayout to estimate the open panel height before
        // any item is laid out. itemW is the card width minus 26 dp.
        val textPaint = TextPaint()
        textPaint.textSize = resources.getDimensionPixelSize(R.dimen.sp_14).toFloat()
        val itemW = (mBinding.rewardCard.width - DensityUtil.dp(26)).toFloat()
        val minH = DensityUtil.dp(28).roundToInt()
        for (bean in mActivityList) {
            bean.value = bean.value
            val layout = StaticLayout(bean.value, textPaint, itemW.toInt(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            // Each row adds the larger of 28 dp and the text height, plus 12 dp. Each extra line
            // adds 3 dp more. Example at 2 px per dp: a two-line label 80 px high gives max(56,
            // 80) + 24 + 6 = 110, and a one-line label 38 px high gives 56 + 24 = 80, so activityH
            // is 190.
            activityH += max(minH, layout.height) + DensityUtil.dp(12).toInt()
            if (layout.lineCount > 1) {
                activityH += (layout.lineCount - 1) * DensityUtil.dp(3).roundToInt()
            }
        }
        // In single mode the activity whose key equals the "activity" argument is checked, shown
        // as the current text and kept as mActivityType, so resubmitting keeps it.
        if (single) {//单台设置初始化活动状态
            val activity = arguments!!.getString("activity", "")
            if (!TextUtils.isEmpty(activity)) {
                for (item in mActivityList) {
                    if (activity == item.key) {
                        item.isChecked = true
                        mBinding.tvSelectorActivity.text = item.value
                        mActivityType = item.key
                    }
                }
                if (mActivityList.isEmpty()) {
                    mBinding.tvSelectorActivity.text = arguments!!.getString("activityName", "")
                }
            }
        }

        mBinding.rvSelectorActivity.layoutManager = LinearLayoutManager(context)
        mBinding.rvSelectorActivity.adapter = QueryCSAdapter(mActivityList, R.layout.item_filter_check, ActivityCSClickListener(this))
        (mBinding.rvSelectorActivity.adapter as BaseAdapter<*>).isNeedBackground = false
        // When the panel still has height 0, the opening waits for the next layout pass after the
        // new adapter is attached. The listener removes itself first so it runs only once.
        if (clickable) {
            if (mBinding.rvSelectorActivity.height == 0) {
                mBinding.rvSelectorActivity.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mBinding.rvSelectorActivity.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        startStatusAnim(mBinding.llSelectorActivity, mBinding.vDown, activityH + mBinding.llSelectorActivityInner.height)
                    }
                })
            } else {
                startStatusAnim(mBinding.llSelectorActivity, mBinding.vDown, activityH + mBinding.llSelectorActivityInner.height)
            }
        }
    }

    /**
     *获取红包模式返回
     */
    override fun onDictionarySucc(clickable: Boolean, list: List<CSBean>) {
        // Same build as onActivitiesSucc. The "不变更" entry is added in batch mode, and the
        // "rewardMode" argument is preselected in single mode.
        mRewardList.clear()
        rewardH = 0
        if (!single) {
            mRewardList.add(CSBean("", "不变更"))
        }
        mRewardList.addAll(list)
        if (single) {
            val rewardMode = arguments!!.getString("rewardMode", "")
            for (item in mRewardList) {
                if (item.key == rewardMode) {
                    item.isChecked = true
                    mRewardMode = item.key
                    mBinding.tvSelectorReward.text = item.value
                }
            }
            if (mRewardList.isEmpty()) {
                mBinding.tvSelectorReward.text = arguments!!.getString("rewardModeName", "")
            }
        }
        val textPaint = TextPaint()
        textPaint.textSize = resources.getDimensionPixelSize(R.dimen.sp_14).toFloat()
        val itemW = (mBinding.rewardCard.width - DensityUtil.dp(26)).toFloat()
        val minH = DensityUtil.dp(28).roundToInt()
        for (bean in mRewardList) {
            bean.value = bean.value
            val layout = StaticLayout(bean.value, textPaint, itemW.toInt(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            // The height is estimated the same way as activityH: max(text height, 28 dp) + 12 dp
            // per row, plus 3 dp for each extra line.
            rewardH += max(layout.height, minH) + DensityUtil.dp(12).toInt()
            if (layout.lineCount > 1) {
                rewardH += (layout.lineCount - 1) * DensityUtil.dp(3).roundToInt()
            }
        }
        mBinding.rvSelectorReward.layoutManager = LinearLayoutManager(context)
        mBinding.rvSelectorReward.adapter = QueryCSAdapter(mRewardList, R.layout.item_filter_check, RewardCSClickListener(this))
        (mBinding.rvSelectorReward.adapter as BaseAdapter<*>).isNeedBackground = false
        if (clickable) {
            if (mBinding.rvSelectorReward.height == 0) {
                mBinding.rvSelectorReward.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mBinding.rvSelectorReward.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        startStatusAnim(mBinding.llSelectorReward, mBinding.vDownReward, rewardH + mBinding.llSelectorRewardInner.height)
                    }
                })
            } else {
                startStatusAnim(mBinding.llSelectorReward, mBinding.vDownReward, rewardH + mBinding.llSelectorRewardInner.height)
            }
        } else {
            val mapRank = TreeMap<String, String>()
            if (!TextUtils.isEmpty(mPosSn) && single) {
                mapRank["posSn"] = mPosSn!!
            }
            mPresenter!!.getPosActivityFee(mapRank, mBinding.swipeLayout, mBinding.recyclerView)
        }
    }

    override fun onDictionaryFailed(str: String?) {
        // The failure is shown on the fee list, because in the refresh chain a failed dictionary
        // means the fee list is never requested.
        mBinding.recyclerView.setError(true)
    }

    /**
     * 批量设置商务返回
     */
    override fun onPosActivityIntervalSucc(jsonObject: JsonObject) {
        // The dialog cannot be cancelled by tapping outside. Only the confirm button sets
        // RESULT_OK and pops back; cancel just closes the dialog and stays on this screen.
        MaterialDialog(context!!).title(text = "提示").message(text = "请在变更查询中查看修改记录").negativeButton(text = TextColorUtils.getColoredText("取消", context!!.resources.getColor(R.color.gray_9))).positiveButton(text = TextColorUtils.getColoredText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
            setFragmentResult(Activity.RESULT_OK, null)
            pop()
        }.lifecycleOwner(activity).cornerRadius(DensityUtil.dp(2)).cancelable(false).show()
    }

    /**
     * 按选择的序列号设置商务返回
     */
    override fun onPosActivityChoiceSucc(jsonObject: JsonObject) {
        // Same confirmation as the interval case, used after a change by selected serials.
        MaterialDialog(context!!).title(text = "提示").message(text = "请在变更查询中查看修改记录").negativeButton(text = TextColorUtils.getColoredText("取消", context!!.resources.getColor(R.color.gray_9))).positiveButton(text = TextColorUtils.getColoredText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
            setFragmentResult(Activity.RESULT_OK, null)
            pop()
        }.lifecycleOwner(activity).cornerRadius(DensityUtil.dp(2)).cancelable(false).show()
    }

    /**
     *返回费率
     */
    override fun onPosActivityFeeSucc(list: List<PosActivityFeeBean>) {
        // Clears any earlier error state before showing the new templates.
        mBinding.recyclerView.setError(false)
        mList.clear()
        mList.addAll(list)
        // In single mode the template whose feeRateType equals the "reteType" argument is marked
        // selected. It takes its QuickPass flag from whether "ysfDiscount" is "TRUE", and its D0
        // cost from "cardD0" when that is not empty.
        if (single) {
            val reteType: String? = arguments!!.getString("reteType", "")
            val ysfDiscount: String? = arguments!!.getString("ysfDiscount", "")
            val cardD0: String? = arguments!!.getString("cardD0", "")
            if (!TextUtils.isEmpty(reteType)) {
                for (item in mList) {
                    if (reteType == item.feeRateType) {
                        item.selected = true
                        item.feeOpen = ysfDiscount == "TRUE"
                        if (!TextUtils.isEmpty(cardD0)) {
                            item.dayCardCost = cardD0!!.toFloat()
                        }
                    }
                }
            }
        }
        // The adapter holds mList itself, so a full refresh is enough to show the refilled data.
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //数据绑定变量id
    override fun getVariableId(): Int = 42

    override fun getLayoutId(): Int = R.layout.fragment_terminal_fee_setting

    override fun statusBarColor(): Int = R.color.transparent

    /**
     * One animator is shared by both panels. While it runs, startStatusAnim ignores new calls, so
     * the two panels never animate at once.
     */
    var mSelectorAnim: ValueAnimator? = null
    /**
     * Estimated open content heights in px, set in onActivitiesSucc and onDictionarySucc. A value
     * of 0 means nothing to show, and startStatusAnim refuses to open.
     */
    var activityH: Int = 0
    var rewardH: Int = 0
    /**
     * 展开或收起选择列表
     */
    fun startStatusAnim(animView: View, rotateView: View, targetHeight: Int) {
        // Calls made while an animation is running are dropped, not queued.
        if (mSelectorAnim?.isRunning == true) {
            return
        }
        // The panel is identified by view identity. Any view other than llSelectorActivity is
        // treated as the reward panel.
        if (animView == mBinding.llSelectorActivity) {
            if (activityH == 0) {
                ToastUtil.toastWaring("没有活动可选择")
                return
            }
        } else {
            if (rewardH == 0) {
                ToastUtil.toastWaring("没有刷够返可选择")
                return
            }
        }
        val location = IntArray(2)
        animView.getLocationInWindow(location)
        // The open height is capped to the space below the panel's top in the window. Example:
        // target 400 px, screen 1920 px, panel top at 1700 px gives 220 px.
        val finalH = min(targetHeight, ScreenUtil.getScreenHeight(context) - location[1])
        val minH = DensityUtil.dp(24).roundToInt()
        // A panel no taller than 24 dp counts as closed and expands from its current layout
        // height. A taller one collapses from finalH back down to 24 dp.
        if (animView.height <= minH) {
            val params = animView.layoutParams
            if (mSelectorAnim == null) {
                mSelectorAnim = ValueAnimator.ofInt(params.height, finalH)
                mSelectorAnim?.addUpdateListener(StatusAnimHeightUpdateListener(params, animView, minH, finalH, rotateView))
                mSelectorAnim?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        // Clearing the field lets the next startStatusAnim call create a new
                        // animator.
                        mSelectorAnim = null
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }
                })
                mSelectorAnim?.interpolator = DecelerateInterpolator()
                mSelectorAnim?.duration = 300L
                mSelectorAnim?.start()
            }
        } else {
            val params = animView.layoutParams
            if (mSelectorAnim == null) {
                mSelectorAnim = ValueAnimator.ofInt(finalH, minH)
                mSelectorAnim?.addUpdateListener(StatusAnimUpdateListener(params, animView, minH, finalH, rotateView))
                mSelectorAnim?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    // After collapsing, the matching list is rebound so its checked state shows
                    // fresh on the next open. rotateView v_down marks the activity panel.
                    override fun onAnimationEnd(animation: Animator?) {
                        mSelectorAnim = null
                        if (rotateView.id == R.id.v_down) {
                            mBinding.rvSelectorActivity.adapter!!.notifyDataSetChanged()
                        } else {
                            mBinding.rvSelectorReward.adapter!!.notifyDataSetChanged()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }
                })
                mSelectorAnim?.interpolator = DecelerateInterpolator()
                mSelectorAnim?.duration = 300L
                mSelectorAnim?.start()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Listeners are removed before cancel(). cancel() fires onAnimationEnd, which would
        // otherwise touch mBinding and the adapters after the fragment is destroyed.
        if (mSelectorAnim?.isRunning == true) {
            mSelectorAnim?.removeAllUpdateListeners()
            mSelectorAnim?.removeAllListeners()
            mSelectorAnim?.cancel()
            mSelectorAnim = null
        }
    }
}
