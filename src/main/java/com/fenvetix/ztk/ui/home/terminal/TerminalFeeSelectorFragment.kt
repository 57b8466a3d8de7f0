/*
 * Shows a paged list of POS terminals that the user can multi-select, narrowed by terminal type,
 * activity and reward mode picked in filter grids that live in the parent TerminalFeeFragment, and
 * opens the fee-rate settings screen for the chosen terminals. Pull-to-refresh first loads the
 * three dictionaries through TerminalFeeSelectorPresenter and counts the outstanding requests in
 * finishCount. When they have all finished the first time, the list is loaded through
 * dbproductPos, and later refreshes reload page zero with the current filter flags. The presenter
 * answers through the TerminalFeeSelectorView callbacks, which fill mList and the dictionary
 * lists; the list and filter adapters read those lists directly, so every change to them is
 * followed by notifyDataSetChanged. Confirming sends the selected serial numbers to the presenter,
 * its reply decides whether TerminalFeeSettingFragment opens, and a RESULT_OK from that screen
 * triggers a refresh.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.animation.ValueAnimator
import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryCSAdapter
import com.fenvetix.ztk.adapter.TerminalFeeSelectorAdapter
import com.fenvetix.ztk.databinding.FragmentTerminalFeeSelectorBinding
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.FeePosBean
import com.fenvetix.ztk.model.resp.PosFeeRateChooseBean
import com.fenvetix.ztk.presenter.impl.TerminalFeeSelectorPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.TerminalFeeSelectorModel
import com.fenvetix.ztk.views.TerminalFeeSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.velrorio.base.model.BaseBean as BaseItemBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.TextColorUtils

import me.yokeyword.fragmentation.SupportFragment

import java.util.HashMap
import java.util.TreeMap

/**
 * 终端费率列表选择界面
 */
class TerminalFeeSelectorFragment : BaseFragment<FragmentTerminalFeeSelectorBinding, TerminalFeeSelectorModel>(), TerminalFeeSelectorView {

    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_fee_selector
    }

    override fun getVariableId(): Int {
        return 41
    }

    /**
     * Number of dictionary requests still pending. The refresh listener raises it before each
     * request it starts, and both finish callbacks lower it. The check for zero or below also
     * covers finish callbacks from requests that were never counted, such as those started by the
     * filter button.
     */
    var finishCount = 0
    /**
     * Set once the first list load has started from a dictionary finish callback; after that, a
     * finish callback only ends the pull-to-refresh.
     */
    var hasInit = false
    /**
     * Kept in a field so onDestroy can cancel the app bar padding animation.
     */
    var valueAnimator: ValueAnimator? = null

    /**
     * Created in doAfterAnim. Every call site dereferences it with !!, so they all rely on
     * doAfterAnim having run first.
     */
    var mPresenter: TerminalFeeSelectorPresenter? = null

    //字典类型数据
    var mTypeMap: HashMap<String, List<Any>> = HashMap()

    //终端类型
    var mPosTypeList: ArrayList<CSBean> = ArrayList()

    //奖励模式
    var mRewardModeList: ArrayList<CSBean> = ArrayList()

    //活动
    var mActivitiesList: ArrayList<CSBean> = ArrayList()

    //活动
    var mActivityFlagAllList: ArrayList<CSBean> = ArrayList()

    //设置活动类型（空为全部）
    var mActivityFlag: String = ""

    //设置奖励模式（空为全部）
    var mRewardModeFlag: String = ""

    //终端类型
    var mPosType: String = ""

    /**
     * Backing list of the terminal adapter and the only source of the selection state
     * (isSelected). A page-zero response replaces its contents and later pages append to it.
     */
    var mList: ArrayList<FeePosBean.ContentBean> = ArrayList()

    /**
     * Runs after the enter animation. It wires the buttons, the refresh and load-more behaviour,
     * the list binder and the parent's drawer buttons, then starts a refresh, which begins
     * dictionary loading.
     */
    override fun doAfterAnim() {
        mBinding.btnOk.setOnClickListener(this)
        mBinding.cbAll.setOnClickListener(this)
        mBinding.llFilter.setOnClickListener(this)

        mPresenter = TerminalFeeSelectorPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            // The list can only be loaded once all three dictionaries exist. If they do and the
            // activity list is empty, the activity options are fetched first; otherwise page zero
            // is reloaded. If any dictionary is missing, only the missing ones are requested.
            if (mPosTypeList.size != 0 && mActivityFlagAllList.size != 0 && mRewardModeList.size != 0) {
                if (mActivitiesList.size == 0) {
                    val params = TreeMap<String, Any>()
                    params["posType"] = if (mPosType == "") {
                        // Index 0 of mPosTypeList is the added "all" entry with an empty key, so
                        // index 1 is the first real type. For example, with [all, A, B] and no
                        // choice made, A's key is sent.
                        mPosTypeList[1].key //若没有选择终端类型，默认第一个非全部
                    } else {
                        mPosType
                    }
                    mPresenter!!.getDictionary("activity/flag", params, mBinding.swipeLayout)
                } else {
                    // Page 0 makes onDbproductPosSucc replace mList instead of appending.
                    // Load-more is turned back on because a short last page turns it off.
                    mBinding.recyclerView.page = 0
                    mBinding.recyclerView.setLoadMoreEnable(true)
                    dbproductPos()
                }
            } else {
                if (mActivityFlagAllList.size == 0) {
                    // Counted before the request goes out, so the finish callbacks can tell when
                    // every pending dictionary has answered.
                    finishCount++
                    mPresenter!!.getPosDictionaryActivity(mBinding.swipeLayout)
                }
                if (mRewardModeList.size == 0) {
                    finishCount++
                    mPresenter!!.getDictionary("rewardMode", TreeMap(), mBinding.swipeLayout)
                }
                if (mPosTypeList.size == 0) {
                    finishCount++
                    mPresenter!!.getDictionary("type", TreeMap(), mBinding.swipeLayout)
                }
            }
        }

        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter = TerminalFeeSelectorAdapter(mList, R.layout.item_terminal_fee_selector, object : ItemBinder<FeePosBean.ContentBean> {
            override fun onBindView(data: FeePosBean.ContentBean, contentView: View, position: Int) {
                val tvSn = contentView.findViewById<TextView>(R.id.tv_sn)
                val tvType = contentView.findViewById<TextView>(R.id.tv_type)
                val tvMode = contentView.findViewById<TextView>(R.id.tv_mode)
                val tvActivity = contentView.findViewById<TextView>(R.id.tv_activity)
                val cbStatus = contentView.findViewById<CheckBox>(R.id.cb_status)

                // Rows are recycled, so each label is cleared before the lookup. Otherwise a row
                // whose key matches nothing would keep the label of the item bound to it before.
                tvType.text = ""
                for (posbean in mPosTypeList) {
                    if (data.posType == posbean.key) {
                        tvType.text = posbean.value //终端类型
                    }
                }
                // Fallback label used when the item's rewardMode matches no key in
                // mRewardModeList, including when the list is still empty.
                tvMode.text = "返合作方" //奖励模式
                for (bean2 in mRewardModeList) {
                    if (bean2.key == data.policy.rewardMode) {
                        tvMode.text = bean2.value
                    }
                }
                tvActivity.text = ""
                // The label comes from mActivityFlagAllList, the list of all activities, because
                // mActivitiesList may have been narrowed to one terminal type by the filter grid.
                for (bean1 in mActivityFlagAllList) {
                    if (bean1.key == data.activityFlag) {
                        tvActivity.text = "活动:" + bean1.value
                    }
                }

                cbStatus.isChecked = data.isSelected
                tvSn.text = data.posSn

                //单独绑定点击事件
                tvSn.setOnClickListener {
                    // Copies the serial number on tap. Any exception, for example from activity!!
                    // after the fragment is detached, is caught and the toast is skipped.
                    try {
                        val clipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clipData = ClipData.newPlainText(null, data.posSn)
                        clipboardManager.primaryClip = clipData
                        ToastUtil.toastSuccess("机具序列号已复制到剪贴板")
                    } catch (e: Exception) {
                    }
                }

                //复选框点击事件
                cbStatus.setOnClickListener {
                    // The checkbox and the whole row both toggle the same model flag. setStatus
                    // recomputes the total and the button states, and the full rebind makes every
                    // checkbox show the model value.
                    data.isSelected = !data.isSelected
                    setStatus()
                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                }

                //item点击事件
                contentView.setOnClickListener {
                    data.isSelected = !data.isSelected
                    setStatus()
                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                }
            }
        })
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        // Refresh is handled by swipeLayout, not by the recycler itself. Load-more advances the
        // page and reloads with the same filters, and since the page is not 0 the result is
        // appended.
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                mBinding.recyclerView.page++
                dbproductPos()
            }
        })

        (parentFragment as TerminalFeeFragment).reset.setOnClickListener {
            //把筛选条件都选择为全部
            if (mPosTypeList.size > 0) {
                // Reset marks only index 0 ("all") in each filter list and empties its flag, so
                // dbproductPos sends no value for that filter.
                for (bean in mPosTypeList) {
                    bean.checked = false
                }
                mPosTypeList[0].checked = true //把终端类型筛选条件全部改为全部，
                mPosType = ""
                (parentFragment as TerminalFeeFragment).gvType.adapter!!.notifyDataSetChanged()//刷新筛选界面的终端类型gridView
            }

            if (mActivitiesList.size > 0) {
                mActivityFlag = ""
                mActivitiesList.clear()
                // Restores the full activity list stored under "activityFlag". Its entries are the
                // same CSBean objects shown before, so their checked flags are cleared below.
                mActivitiesList.addAll(mTypeMap["activityFlag"] as ArrayList<CSBean>)
                for (bean in mActivitiesList) {
                    bean.checked = false
                }
                mActivitiesList[0].checked = true
                (parentFragment as TerminalFeeFragment).gvActivities.adapter!!.notifyDataSetChanged()//刷新筛选界面的活动gridView

            }

            if (mRewardModeList.size > 0) {
                for (bean in mRewardModeList) {
                    bean.checked = false
                }
                mRewardModeList[0].checked = true
                mRewardModeFlag = ""
                (parentFragment as TerminalFeeFragment).gvReward.adapter!!.notifyDataSetChanged()//刷新筛选界面的奖励模式gridView
            }
            // Reloads the list so the cleared filters take effect at once.
            mBinding.swipeLayout.autoRefresh(0)
        }

        (parentFragment as TerminalFeeFragment).ok.setOnClickListener {
            (parentFragment as TerminalFeeFragment).closeDrawerLayout()
            // The filter flags were already updated by the grid clicks, so confirming the drawer
            // only closes it and refreshes.
            mBinding.swipeLayout.autoRefresh(0)
        }
        // On first entry every dictionary list is empty, so this refresh takes the branch that
        // requests all three.
        mBinding.swipeLayout.autoRefresh(0)
        addSearchListener()
    }

    /**
     * 增加搜索事件监听
     */
    private fun addSearchListener() {
        // The IME search action or an Enter key press refreshes the list. dbproductPos reads
        // etQuery as the posSn filter, and returning true consumes the event.
        mBinding.etQuery.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard()
                mBinding.swipeLayout.autoRefresh(0)
                return@OnEditorActionListener true
            }
            false
        })
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.btn_ok -> {
                // Collects the serial numbers of the selected rows among those loaded in mList.
                val list = ArrayList<String>()
                for (tmBean in mList) {
                    if (tmBean.isSelected) {
                        list.add(tmBean.posSn)
                    }
                }
                // Joins the serial numbers with commas. For example, [S1, S2] becomes the string
                // "[S1, S2]", the brackets are cut to give "S1, S2", and removing spaces gives
                // "S1,S2". An empty list gives "".
                var itemPosSn: String = list.toString()
                itemPosSn = itemPosSn.substring(1, itemPosSn.length - 1)
                val posSn = itemPosSn.replace(" ", "")

                val params: MutableMap<String, String> = TreeMap()
                params["posSns"] = posSn
                mPresenter!!.getPosFeeRateChoose(params, DialogUtil.getLoadingDialog(fragmentManager))
            }
            R.id.cb_all -> {
                if (mBinding.recyclerView.adapter != null) {
                    if (mList.size == 1) {
                        // When the list holds only an EMPTY or ERROR placeholder item, select-all
                        // is refused and the box is unchecked again.
                        if (mList[0].itemType === BaseItemBean.ItemType.EMPTY) {
                            mBinding.cbAll.isChecked = false
                            return
                        } else if (mList[0].itemType === BaseItemBean.ItemType.ERROR) {
                            mBinding.cbAll.isChecked = false
                            return
                        }
                    }
                    // Applies the box state to every loaded item. The total is then the full size
                    // or zero, for example "总计：20台" with 20 rows loaded.
                    for (bean in mList) {
                        bean.isSelected = mBinding.cbAll.isChecked
                    }
                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    mBinding.btnOk.isEnabled = mBinding.cbAll.isChecked
                    mBinding.tvSelected.text = "总计：" + (if (mBinding.cbAll.isChecked) mList.size else 0) + "台"
                }
            }
            R.id.ll_filter -> {
                // Fetches any missing dictionary behind a loading dialog before opening the
                // drawer. These requests are not counted in finishCount.
                if (mActivityFlagAllList.size == 0) {
                    mPresenter!!.getPosDictionaryActivity(DialogUtil.getLoadingDialog(fragmentManager))
                }
               if (mPosTypeList.size == 0) {
                    mPresenter!!.getDictionary("type", TreeMap(), DialogUtil.getLoadingDialog(fragmentManager))
                }
                if (mRewardModeList.size == 0) {
                    mPresenter!!.getDictionary("rewardMode", TreeMap(), DialogUtil.getLoadingDialog(fragmentManager))
                }
                (parentFragment as TerminalFeeFragment).openDrawerLayout()
            }
        }
    }

    /**
     * Recomputes the selection summary from mList.
     */
    fun setStatus() {
        var count = 0
        for (bean in mList) {
            if (bean.isSelected) {
                count++
            }
        }
        mBinding.btnOk.isEnabled = count > 0
        mBinding.tvSelected.text = "总计：" + count + "台"
        // Checked only when every item is selected and at least one exists. With 3 of 3 selected
        // it is checked; with an empty list, count > 0 keeps it unchecked.
        mBinding.cbAll.isChecked = count == mList.size && count > 0
    }

    override fun onPosDictionaryActivityFailed(message: String?) {
        // Marks the list as errored and stops the pull-to-refresh indicator.
        mBinding.recyclerView.setError(true)
        mBinding.swipeLayout.finishRefresh(0)//结束下拉刷新
    }

    override fun onPosDictionaryActivitySucc(list: MutableList<CSBean>) {
        mActivitiesList.clear()
        // The "all" entry has an empty key, so selecting it adds no activityFlag in dbproductPos.
        mActivitiesList.add(CSBean("", "全部"))
        mActivitiesList.addAll(list)
        mActivityFlag = mActivitiesList[0].key
        mActivitiesList[0].checked = true

        // Stores the list under "activityFlag" in mTypeMap, the cache of activity options that the
        // type grid and reset read back. The copy holds the same CSBean objects as
        // mActivitiesList.
        val activitiesList = ArrayList<Any>()
        for (bean in mActivitiesList) {
            activitiesList.add(bean)
        }

        //默认第一个为全部和筛选条件相同
        mActivityFlagAllList.add(CSBean("", "全部"))
        // mActivityFlagAllList serves the row labels, the single-selection activity name, and the
        // check in the finish callbacks that gates the first load.
        mActivityFlagAllList.addAll(list)
        mTypeMap["activityFlag"] = activitiesList
        setActivitiesAdapter()
    }

    private fun setActivitiesAdapter() {
        // The adapter is created only once and holds mActivitiesList itself. Later clear/addAll
        // calls on that list just need a notify.
        if ((parentFragment as TerminalFeeFragment).gvActivities.adapter == null) {//若已经设置实现，就不需要设置布局管理和适配器
            //设置布局管理器
            (parentFragment as TerminalFeeFragment).gvActivities.layoutManager = LinearLayoutManager(context)
            //设置适配器
            (parentFragment as TerminalFeeFragment).gvActivities.adapter = QueryCSAdapter(mActivitiesList, R.layout.item_filter_check_r4, object : ItemBinder<CSBean> {
                override fun onBindView(bean: CSBean, contentView: View, position: Int) {
                    val tvFilter = contentView.findViewById<TextView>(R.id.tv_filter)

                    // The "all" entry has an empty key and wraps its content, with a minimum of
                    // one third of the grid width minus 16dp. Other entries get a fixed two thirds
                    // minus 16dp. For example, with a 900 px grid and 16dp = 48 px, "all" is at
                    // least 252 px and the others are 552 px.
                    if (TextUtils.isEmpty(bean.key)) {
                        //设置TextView 宽度
                        val layoutParams = tvFilter.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        //TextView的最小宽度 = （RecyclerView的宽度 / 3 - 16dp） 保证对齐效果
                        tvFilter.minWidth = ((parentFragment as TerminalFeeFragment).gvActivities.width / 3 - DensityUtil.converter.dp2px(16)).toInt()
                    } else {
                        //非全部活动的时候宽度要本来的2/3
                        val layoutParams = tvFilter.layoutParams
                        layoutParams.width = ((parentFragment as TerminalFeeFragment).gvActivities.width * 2 / 3 - DensityUtil.converter.dp2px(16)).toInt()
                    }

                    tvFilter.text = bean.value

                    // Checked entries get white text on the gradient background; the others get
                    // grey text on the light background.
                    if (bean.checked) {
                        tvFilter.setTextColor(resources.getColor(R.color.white))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                    } else {
                        tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                    }

                    contentView.setOnClickListener {
                        // Single selection: clear every mark, then store this entry's key as the
                        // activity filter.
                        for (item in mActivitiesList) {
                            item.checked = false
                        }
                        mActivityFlag = bean.key
                        bean.checked = true

                        (parentFragment as TerminalFeeFragment).gvActivities.adapter!!.notifyDataSetChanged()
                    }
                }
            })
        } else {
            (parentFragment as TerminalFeeFragment).gvActivities.adapter!!.notifyDataSetChanged() //刷新筛选界面的活动gridView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //第一次渲染完开始动画
        mBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself on its first call, so the padding animation runs
                // only once, after the first layout.
                mBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
        ActivityTracker.ActivityHolder.tint(mBinding.ivFilter.background, R.color.fc4c8c)
    }

    /**
     * Animates the app bar's top padding from its current value down to 0 over 300 ms, slowing
     * down as it ends.
     */
    fun animPadding() {
        valueAnimator = ValueAnimator.ofInt(mBinding.appBarLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener { animator -> mBinding.appBarLayout.setPadding(0, animator.animatedValue as Int, 0, 0) }
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the animation only if it is still running when the fragment is destroyed.
        if (valueAnimator != null && valueAnimator!!.isRunning) {
            valueAnimator!!.cancel()
            valueAnimator!!.removeAllUpdateListeners()
            valueAnimator = null
        }
    }

    private fun dbproductPos() {
        // Empty filters are left out, which means "all". For example, page 2 with only type X
        // chosen sends page, posType=X and size (TreeMap keeps the keys sorted).
        val params: MutableMap<String, String> = TreeMap()
        params["page"] = mBinding.recyclerView.page.toString()
        params["size"] = mBinding.recyclerView.pageSize.toString()
        if (!TextUtils.isEmpty(mBinding.etQuery.text.toString())) {
            params["posSn"] = mBinding.etQuery.text.toString()
        }
        if (!TextUtils.isEmpty(mActivityFlag)) {
            params["activityFlag"] = mActivityFlag
        }
        if (!TextUtils.isEmpty(mPosType)) {
            params["posType"] = mPosType
        }
        if (!TextUtils.isEmpty(mRewardModeFlag)) {
            params["rewardMode"] = mRewardModeFlag
        }
        mPresenter!!.dbproductPos(params, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onDbproductPosSucc(dBProductPosBean: FeePosBean) {
        // Shows the server's total count, which can be larger than the number of rows loaded.
        mBinding.tmTrans.setmNumText(Integer.toString(dBProductPosBean.totalElements))
        mBinding.recyclerView.setError(false)
        if (dBProductPosBean.content != null) {
            // Page 0 replaces the list; later pages first finish the load-more state and then
            // append.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(dBProductPosBean.content)
        } else {
            // A null content still clears page 0, so an old list is not left on screen after a new
            // search.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }

        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        // Recomputes the total and the button states after the data change.
        setStatus()
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }

        // A short page ends paging. With a pageSize of 10, 7 items turn load-more off. A full page
        // of 10 leaves it on, and the next, empty page turns it off.
        if (dBProductPosBean.content == null || dBProductPosBean.content.isEmpty() || dBProductPosBean.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    override fun onDictionarySucc(dict: String, beans: MutableList<CSBean>) {
        // Both the "type" answer and any dictionary name other than these two fall into the else
        // branch.
        when(dict) {
            "activity/flag" -> {
                //活动类型
                mActivitiesList.clear()
                mActivitiesList.add(CSBean("", "全部"))
                mActivitiesList.addAll(beans)
                // Reset to "all" so a refresh does not send an activity that belongs to another
                // terminal type.
                mActivityFlag = ""
                mActivitiesList[0].checked = true

                val activitiesList = ArrayList<Any>()
                for (bean in mActivitiesList) {
                    activitiesList.add(bean)
                }
                if (TextUtils.isEmpty(mPosType)) {
                    // The cache key is the type key plus "activityFlag", for example
                    // "P1activityFlag". With no type chosen, the same default as the refresh
                    // listener (mPosTypeList[1]) is used.
                    mTypeMap[mPosTypeList[1].key + "activityFlag"] = activitiesList //保存活动id和名字
                } else {
                    mTypeMap[mPosType + "activityFlag"] = activitiesList //保存活动id和名字
                }
                setActivitiesAdapter()
            }
            "rewardMode" -> {
                //奖励模式
                mRewardModeList.clear()
                mRewardModeList.add(CSBean("", "全部"))
                mRewardModeList.addAll(beans)
                //默认第一个为全部
                mRewardModeList[0].checked = true
                // The reward grid reads mRewardModeList directly, so refilling the list and
                // notifying is enough.
                setRewardModeAdapter()
            }
            else -> {
                //终端类型
                mPosTypeList.clear()
                // Unlike the other two grids, the type grid gets a new layout manager and adapter
                // on every type dictionary answer.
                mPosTypeList.add(CSBean("", "全部"))
                mPosTypeList.addAll(beans)
                //默认第一个为全部
                mPosTypeList[0].checked = true

                //设置布局管理器
                (parentFragment as TerminalFeeFragment).gvType.layoutManager = GridLayoutManager(context, 3)
                //设置适配器
                (parentFragment as TerminalFeeFragment).gvType.adapter = QueryCSAdapter(mPosTypeList, R.layout.item_filter_check_r4, object : ItemBinder<CSBean> {
                    override fun onBindView(bean: CSBean, contentView: View, position: Int) {
                        val tvFilter = contentView.findViewById<TextView>(R.id.tv_filter)
                        tvFilter.text = bean.value

                        if (bean.checked) {
                            tvFilter.setTextColor(resources.getColor(R.color.white))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                        } else {
                            tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                        }

                        // Changing the type always resets the activity filter to "all" and swaps
                        // in the activities for that type. They come from mTypeMap when cached, or
                        // from a request whose answer onDictionarySucc caches.
                        contentView.setOnClickListener {
                            for (item in mPosTypeList) {
                                item.checked = false
                            }
                            mPosType = bean.key
                            bean.checked = true
                            (parentFragment as TerminalFeeFragment).gvType.adapter!!.notifyDataSetChanged()  //刷新筛选界面的终端类型gridView

                            //保存终端类型对应的终端活动类型，若无数据请求接口
                            if (position == 0) { //点击的全部的位置，此时无终端类型
                                // Position 0 is "all". It uses the full list stored by
                                // onPosDictionaryActivitySucc, or fetches it when that list has
                                // not been stored yet.
                                if (mTypeMap["activityFlag"] == null) {
                                    mPresenter!!.getPosDictionaryActivity(DialogUtil.getLoadingDialog(fragmentManager))
                                } else {
                                    mActivityFlag = ""
                                    mActivitiesList.clear()
                                    mActivitiesList.addAll(mTypeMap["activityFlag"] as ArrayList<CSBean>)//全部的数据
                                    for (item in mActivitiesList) {
                                        item.checked = false
                                    }
                                    mActivitiesList[0].checked = true

                                    (parentFragment as TerminalFeeFragment).gvActivities.adapter!!.notifyDataSetChanged() //刷新筛选界面的活动gridView
                                }
                            } else {
                                if (mTypeMap[mPosType + "activityFlag"] != null) { //点击的是有终端类型，若终端活动已存在
                                    mActivityFlag = ""
                                    mActivitiesList.clear()
                                    mActivitiesList.addAll(mTypeMap[mPosType + "activityFlag"] as ArrayList<CSBean>)
                                    for (item in mActivitiesList) {
                                        item.checked = false
                                    }
                                    mActivitiesList[0].checked = true

                                    (parentFragment as TerminalFeeFragment).gvActivities.adapter!!.notifyDataSetChanged() //刷新筛选界面的活动gridView
                                } else if (mTypeMap[mPosType + "activityFlag"] == null) { //若终端活动为空
                                    val params = TreeMap<String, Any>()
                                    // The chosen type is sent so the server returns only that
                                    // type's activities.
                                    params["posType"] = mPosType
                                    mPresenter!!.getDictionary("activity/flag", params, DialogUtil.getLoadingDialog(fragmentManager))
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onDictionaryFailed(message: String?) {
        // Only marks the error. Ending the refresh is left to onDictionaryFinish.
        mBinding.recyclerView.setError(true)
    }

    override fun onDictionaryFinish() {
        // Shares its logic with onPosDictionaryActivityFinish. Once nothing is pending, the first
        // completion loads the list and later ones just stop the refresh. The gate checks the
        // activity and reward lists but not the type list.
        finishCount--
        if (finishCount <= 0) {
            if (mActivityFlagAllList.size > 0 && mRewardModeList.size > 0) {
                //首次初始化时加载列表数据
                if (!hasInit) {
                    hasInit = true
                    dbproductPos()
                } else {
                    mBinding.swipeLayout.finishRefresh(0)//结束下拉刷新
                }
            } else {
                mBinding.swipeLayout.finishRefresh(0)//结束下拉刷新
            }
        }
    }

    override fun onPosDictionaryActivityFinish() {
        // Same counter and gate as onDictionaryFinish, so the last request to finish, of either
        // kind, decides what happens.
        finishCount--
        if (finishCount <= 0) {
            if (mActivityFlagAllList.size > 0 && mRewardModeList.size > 0) {
                //首次初始化时加载列表数据
                if (!hasInit) {
                    hasInit = true
                    dbproductPos()
                } else {
                    mBinding.swipeLayout.finishRefresh(0)//结束下拉刷新
                }
            } else {
                mBinding.swipeLayout.finishRefresh(0)//结束下拉刷新
            }
        }
    }

    override fun onPosFeeRateChooseSucc(posFeeRateChooseBean: PosFeeRateChooseBean) {
        // change is parsed as an int. At zero the dialog's confirm button does nothing and the
        // dialog cannot be dismissed by tapping outside it.
        if (Integer.parseInt(posFeeRateChooseBean.change) == 0) { //无法修改
            val dialog = MaterialDialog(context!!)
            dialog.title(null, "提示")
            dialog.message(null, "可修改费率" + posFeeRateChooseBean.change + "台")
            dialog.negativeButton(null, TextColorUtils.span.colorText("取消", context!!.resources.getColor(R.color.gray_9)))
            dialog.positiveButton(null, TextColorUtils.span.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), null)
            dialog.lifecycleOwner(activity)
            dialog.cornerRadius(DensityUtil.converter.dp2px(2), null)
            dialog.cancelable(false)
            dialog.show()
        } else { //可以修改
            val dialog = MaterialDialog(context!!)
            dialog.title(null, "提示")
            // Shows how many of the selected terminals can and cannot have their fee rate changed.
            // Confirming opens the settings screen.
            dialog.message(null, "可修改" + posFeeRateChooseBean.change + "台不可修改" + posFeeRateChooseBean.unChange + "台")
            dialog.negativeButton(null, TextColorUtils.span.colorText("取消", context!!.resources.getColor(R.color.gray_9)))
            dialog.positiveButton(null, TextColorUtils.span.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
                val posSnl = ArrayList<String>() //选中的机具sn
                var feeRateType = ""
                var ysfDiscount = ""
                var cardD0 = ""
                var posType = ""
                var activity = ""
                var rewardMode = ""
                if (posSnl.size > 0) {
                    posSnl.clear()
                }
                // The detail fields are overwritten for each selected item, so they end up holding
                // the last one's values. They are used only when exactly one item is selected.
                for (tmBean in mList) {
                    if (tmBean.isSelected) {
                        posSnl.add(tmBean.posSn)
                        feeRateType = tmBean.feeRateType
                        ysfDiscount = tmBean.policy.ysfDiscount
                        cardD0 = tmBean.policy.dayCardCost.toString()
                        posType = tmBean.posType
                        activity = tmBean.activityFlag
                        if (tmBean.policy.rewardMode == null) {
                            // A null reward mode is sent as "TO_AGENT".
                            rewardMode = "TO_AGENT"
                        } else {
                            rewardMode = tmBean.policy.rewardMode

                        }
                    }
                }
                // Same comma join as the confirm button, for example "S1,S2".
                var itemPosSn: String = posSnl.toString()
                itemPosSn = itemPosSn.substring(1, itemPosSn.length - 1)
                val posSns = itemPosSn.replace(" ", "")

                val bundle = Bundle()
                bundle.putString("selector", "selector")
                bundle.putString("posSn", posSns)
                bundle.putString("changeNum", posFeeRateChooseBean.change)
                // A single selection also passes its current values, with the activity and reward
                // names looked up, so the settings screen can show them filled in.
                if (posSnl.size == 1) {
                    bundle.putString("reteType", feeRateType)
                    bundle.putString("ysfDiscount", ysfDiscount)
                    bundle.putString("cardD0", cardD0)
                    bundle.putString("posType", posType)
                    for (bean in mActivityFlagAllList) {
                        if (bean.key == activity) {
                            bundle.putString("activityName", bean.value) //活动名称
                        }
                    }
                    bundle.putString("activity", activity) //活动key
                    for (bean in mRewardModeList) {
                        if (bean.key == rewardMode) {
                            bundle.putString("rewardModeName", bean.value) //奖励模式名称
                        }
                    }
                    bundle.putString("rewardMode", rewardMode) //奖励key
                }
                // Opened with REQUEST_CODE_SELECTOR, which onFragmentResult matches to refresh the
                // list.
                TerminalFeeSettingFragment.newInstance(parentFragment as SupportFragment, bundle, TerminalFeeSettingFragment.REQUEST_CODE_SELECTOR)
            }
            dialog.lifecycleOwner(activity)
            dialog.cornerRadius(DensityUtil.converter.dp2px(2), null)
            dialog.cancelable(true)
            dialog.show()
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == TerminalFeeSettingFragment.REQUEST_CODE_SELECTOR) {
            if (resultCode == RESULT_OK) { //返回成功则刷新一下列表
                // A successful change reloads page 0, so the updated rates and statuses are shown.
                mBinding.swipeLayout.autoRefresh(0)
            }
        }
    }

    private fun setRewardModeAdapter() {
        // Same create-once pattern as the activity grid, using a three-column grid bound to
        // mRewardModeList.
        if ((parentFragment as TerminalFeeFragment).gvReward.adapter == null) {
            (parentFragment as TerminalFeeFragment).gvReward.layoutManager = GridLayoutManager(context, 3)
            (parentFragment as TerminalFeeFragment).gvReward.adapter = QueryCSAdapter(mRewardModeList, R.layout.item_filter_check_r4, object : ItemBinder<CSBean> {
                override fun onBindView(bean: CSBean, contentView: View, position: Int) {
                    val tvFilter = contentView.findViewById<TextView>(R.id.tv_filter)
                    tvFilter.text = bean.value

                    if (bean.checked) {
                        tvFilter.setTextColor(resources.getColor(R.color.white))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                    } else {
                        tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                    }

                    // Single selection: the tapped key becomes mRewardModeFlag, which dbproductPos
                    // sends as rewardMode unless it is empty.
                    contentView.setOnClickListener {
                        for (item in mRewardModeList) {
                            item.checked = false
                        }
                        mRewardModeFlag = bean.key
                        bean.checked = true
                        (parentFragment as TerminalFeeFragment).gvReward.adapter!!.notifyDataSetChanged()  //刷新筛选界面的奖励模式gridView

                    }
                }
            })
        } else {
            (parentFragment as TerminalFeeFragment).gvReward.adapter!!.notifyDataSetChanged() //刷新筛选界面的奖励模式gridView
        }
    }
}
