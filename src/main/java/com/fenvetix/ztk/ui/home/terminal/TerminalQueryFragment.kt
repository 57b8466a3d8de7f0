/*
 * Shows a searchable, paged list of terminals with a side drawer of filters for type, status,
 * activity flag and reward mode, and builds every query from the current filter keys. Two chains
 * of dictionary requests run through presenter callbacks. The refresh path loads the unfiltered
 * status and activity-flag lists, counts them down in mFinishCount, and then queries page 0. The
 * drawer path loads the type list first, then the per-type status, activity-flag and reward-mode
 * lists, and counts them in mCount so one shared loading dialog closes when they finish. Per-type
 * lists are cached in mTypeMap so changing the type only fetches lists that are not yet cached.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryCSAdapter
import com.fenvetix.ztk.adapter.TerminalQueryAdapter
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.databinding.FragmentTerminalQueryBinding
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosQueryBean
import com.fenvetix.ztk.presenter.impl.TerminalQueryPresenter
import com.fenvetix.ztk.util.RecyclerViewCornerRadius
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.TerminalQueryModel
import com.fenvetix.ztk.views.TerminalQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.velrorio.base.dialog.LoadingDialog

import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.LoadingDialogUtil
import com.velrorio.base.util.ViewUtil

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import me.yokeyword.fragmentation.SupportFragment

import java.util.TreeMap

/**
 * Acts as the presenter's TerminalQueryView, so the presenter reports every dictionary and query
 * result back through the on…Succ, on…Failed and onDictionaryFinish overrides below.
 */
class TerminalQueryFragment : BaseFragment<FragmentTerminalQueryBinding, TerminalQueryModel>() ,TerminalQueryView{
    /**
     * Wraps mList. It is created in initAdapter, so it is null until doAfterAnim has run.
     */
    var mAdapter: TerminalQueryAdapter?=null
    /**
     * Counts drawer dictionary requests still pending. Each getDictionary call to the presenter
     * adds one, and onDictionaryFinish takes one away before it dismisses the dialog.
     */
    var mCount = 0
    /**
     * Counts the unfiltered dictionary loads that onRefresh still waits for. The list query starts
     * once both success callbacks have brought it to zero or below.
     */
    var mFinishCount = 0
    var mPresenter: TerminalQueryPresenter?=null
    /**
     * Each selected filter key is held as a string. An empty key means the leading "全部" entry is
     * selected, and getPosQueryCX then leaves that parameter out.
     */
    var mRewardMode = ""
    var mPosStatus = ""
    var mActivityFlag = ""
    var mPosType = ""
    /**
     * Backing list of the result adapter. Page 0 replaces its contents and later pages append to
     * it.
     */
    var mList: ArrayList<PosQueryBean.ContentBean> = arrayListOf()
    var mPosTypeList: ArrayList<CSBean> = arrayListOf()
    var mRewardModeList: ArrayList<CSBean> = arrayListOf()
    var mActivityFlagList: ArrayList<CSBean> = arrayListOf()
    /**
     * Lookup tables used only to turn a row's activityFlag and status keys into display text. Each
     * starts with a "全部" entry and is filled once by the refresh path.
     */
    var mActivityFlagAllList: ArrayList<CSBean> = arrayListOf()
    var mStatusAllList: ArrayList<CSBean> = arrayListOf()
    var mPosStatusList: ArrayList<CSBean> = arrayListOf()
    /**
     * Caches dictionary lists. "status" and "activityFlag" hold the unfiltered lists, and a type
     * key followed by "status" or "activityFlag" holds the lists for that type, so selecting a
     * type restores its filters without a request.
     */
    var mTypeMap = hashMapOf<String, List<Any>>()

    companion object {

        // Returns nothing: it builds the fragment, attaches the bundle as its arguments and pushes
        // it onto the given fragment's stack.
        fun newInstance(fragment: SupportFragment,bundle:Bundle?) {
            val terminalQueryFragment = TerminalQueryFragment()
            terminalQueryFragment.arguments=bundle
            fragment.start(terminalQueryFragment)
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_terminal_query
    }

    override fun getVariableId(): Int {
        return 44
    }
    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    /**
     * Runs the setup that waits for the enter animation. It creates the presenter before
     * autoRefresh, because the refresh listener and getDictionary both dereference mPresenter with
     * !!.
     */
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mPresenter = TerminalQueryPresenter(this)
        // Each pull-to-refresh, autoRefresh or search lands here. With both lookup tables loaded
        // it queries page 0 at once; otherwise it fetches the missing tables and the query starts
        // from their success callbacks.
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Reset before counting, so a refresh never inherits a count left over from an
                // earlier incomplete load.
                mFinishCount = 0
                // Example: on the first refresh both tables are empty, so mFinishCount becomes 2
                // and both requests go out. Each success lowers it by one, and the second success
                // starts getPosQueryCX.
                if (mActivityFlagAllList!!.size != 0 && mStatusAllList!!.size != 0) {
                    // Load-more may have been switched off after a short last page, so it is
                    // enabled again along with the return to page 0.
                    mBinding.recyclerView.setPage(0)
                    mBinding.recyclerView.setLoadMoreEnable(true)
                    getPosQueryCX()
                    return
                } else {
                    if (mActivityFlagAllList!!.size == 0) {
                        mFinishCount++
                    }
                    if (mStatusAllList!!.size == 0) {
                        mFinishCount++
                    }
                    if (mActivityFlagAllList!!.size == 0) {
                        mPresenter!!.getPosDictionaryActivity(mBinding.swipeLayout)
                    }
                    if (mStatusAllList!!.size == 0) {
                        mPresenter!!.getPosDictionaryStatus(mBinding.swipeLayout)
                    }
                }
            }

        })
        // Paging is driven by LoadMoreRecyclerView's own page counter: load-more increments it and
        // getPosQueryCX reads it.
        mBinding.recyclerView.setLayoutManager(AnimRFLinearLayoutManager(context))
        initAdapter()
        // Triggers onRefresh right away, and that starts the first data load.
        mBinding.swipeLayout.autoRefresh(0)
        // The list's own pull-to-refresh is disabled because swipeLayout handles refresh, which is
        // why the onRefresh callback below does nothing.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        // Rounds only the two top corners of the list, each by 8dp.
        val cornerRadius =
            RecyclerViewCornerRadius(mBinding.recyclerView)
        cornerRadius.setCornerRadius(
            DensityUtil.dp2px(8).toInt(),
            DensityUtil.dp2px(8).toInt(),
            0, 0
        )
        mBinding.recyclerView.addItemDecoration(cornerRadius)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener{
            override fun onLoadMore() {
                // Advances the page before querying. onPosQueryCXSucc treats any page other than 0
                // as an append.
                mBinding.recyclerView.setPage(mBinding.recyclerView.getPage() + 1)
                getPosQueryCX()
            }

            override fun onRefresh() {

            }

        })
        mBinding.llFilter.setOnClickListener(this)
        mBinding.tvOk.setOnClickListener(this)
        mBinding.tvReset.setOnClickListener(this)
        addSearchListener()
        // Starts the drawer dictionary chain without a dialog. With no type list yet, this call
        // only requests "type", and the rest follows from onDictionarySucc.
        getDictionary(null)
    }

    /**
     * Search does not query directly: it refreshes, and getPosQueryCX reads the trimmed query text
     * as the posSn filter.
     */
    private fun addSearchListener(){
        mBinding.etQuery.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Accepts both the IME search action and a hardware Enter key event. Returning
                // true consumes the event, so the keyboard does not handle it again.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || event != null
                    && event.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    hideKeyboard()
                    mBinding.swipeLayout.autoRefresh(0)
                    return true
                }
                return false
            }

        })
    }

    /**
     * Requests the drawer dictionaries that are still empty. The type list must exist first,
     * because the status and activity-flag requests need a type key from it, so with no types this
     * call requests only "type" and returns.
     */
    private fun getDictionary(dialog:LoadingDialog?){
        if(mPosTypeList.size==0){
            // One pending request is counted for each dictionary requested, and the counts come
            // before the requests go out.
            mCount++
            val map = TreeMap<String, Any>()
            mPresenter!!.getDictionary("type", map, dialog)
            return
        }
        if (mPosStatusList.size==0) {
            mCount++
        }
        if (mActivityFlagList.size==0) {
            mCount++
        }
        if (mRewardModeList.size==0) {
            mCount++
        }
        if (mPosStatusList.size==0) {
            val map = TreeMap<String, Any>()
            // With no type selected, index 1 is used, which is the first real type after the "全部"
            // entry at index 0. onDictionarySucc files the result under that same type key.
            map["posType"] = if (mPosType == "") mPosTypeList[1].key else mPosType
            mPresenter!!.getDictionary("status", map, dialog)
        }
        if (mActivityFlagList.size==0) {
            val map = TreeMap<String, Any>()
            map["posType"] = if (mPosType == "") mPosTypeList[1].key else mPosType
            mPresenter!!.getDictionary("activity/flag", map, dialog)
        }
        // Reward modes do not depend on the type, so this request has no posType parameter.
        if (mRewardModeList.size==0) {
            val map = TreeMap<String, Any>()
            mPresenter!!.getDictionary("rewardMode", map, dialog)
        }

        // Closes the dialog here only when nothing was missing, since no request went out and no
        // onDictionaryFinish will dismiss it.
        if (mPosTypeList.size>0
            && mPosStatusList.size>0
            && mRewardModeList.size>0
            && mActivityFlagList.size>0
        ) {
            if(dialog!=null){
                dialog.dismiss()
            }
        }
    }

    /**
     * Builds the result-row adapter over mList. Each bind resets every view it might set, because
     * rows are recycled.
     */
    private fun initAdapter() {
        // Captured by the binder, so the title width is measured once, on the first bind, and then
        // used as the activity-type label width on every row.
        var textWidth = 0
        mAdapter = TerminalQueryAdapter(mList, R.layout.item_terminal_query, object : ItemBinder<PosQueryBean.ContentBean?> {

            override fun onBindView(bean: PosQueryBean.ContentBean?, itemView: View, position: Int) {

                var tvStatus = itemView.findViewById<TextView>(R.id.tv_status)
                var ivStatus = itemView.findViewById<ImageView>(R.id.iv_status)
                var tvTime = itemView.findViewById<TextView>(R.id.tv_time)
                var tvPosTitle = itemView.findViewById<TextView>(R.id.tv_pos_title)
                var tvActivityType = itemView.findViewById<TextView>(R.id.tv_activity_type)
                var tvMerchant = itemView.findViewById<TextView>(R.id.tv_merchant)
                var tvActivation = itemView.findViewById<TextView>(R.id.tv_activation)
                var tvSn = itemView.findViewById<TextView>(R.id.tv_sn)
                var tvDetail = itemView.findViewById<TextView>(R.id.tv_detail)
                var ivPos = itemView.findViewById<ImageView>(R.id.iv_header)
                // Tapping the serial number copies the raw posSn, without the "序列号:" prefix, to
                // the clipboard as plain text.
                tvSn.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        //获取剪贴板管理器：
                        var cm: ClipboardManager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // 创建普通字符型ClipData
                        var mClipData = ClipData.newPlainText(null, bean!!.posSn)
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData)
                        ToastUtil.toastSuccess("序列号已复制到剪切板")
                    }
                })
                tvSn.setText("序列号:" +bean!!.posSn)
                tvMerchant.setText(bean!!.posName)
                // Both label text and status icon are cleared first, so a recycled row never keeps
                // the previous row's values when no key matches.
                tvActivation.setText("")
                // Finds the display text for the row's key in the lookup tables. An unknown key
                // leaves the label empty, and if keys repeat the last match wins.
                for (item in mActivityFlagAllList) {
                    if (bean.activityFlag == item.key) {
                        tvActivation.setText(item.value)
                    }
                }
                tvStatus.setText("")
                ivStatus.setImageDrawable(null)
                for (item in mStatusAllList) {
                    if (bean.status == item.key) {
                        tvStatus.setText(item.value)
                    }
                }
                // Allocated and inactive terminals share one icon, and the four ACTIVE variants
                // share another. Any other status keeps the cleared image.
                if (bean.status == "ALLOCATE") {
                    ivStatus.setImageResource(R.mipmap.icon_merchant_refuse)
                }else if (bean.status == "BIND") {
                    ivStatus.setImageResource(R.mipmap.icon_merchant_opened)
                }
                else if (bean.status == "ACTIVE") {
                    ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                }
                else if (bean.status == "ACTIVE_DAY") {
                    ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                }
                else if (bean.status == "ACTIVE_UN_STANDARD") {
                    ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                }
                else if (bean.status == "ACTIVE_STANDARD") {
                    ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                }
                else if (bean.status == "UN_ACTIVE") {
                    ivStatus.setImageResource(R.mipmap.icon_merchant_refuse)
                }
                if (textWidth == 0){
                    textWidth=ViewUtil.measureWidth(tvPosTitle)
                }
                tvActivityType.layoutParams.width = textWidth
                tvActivityType.requestLayout()
                // The image path is built from the row's posModel. The time-based signature gives
                // each bind a new cache key, so Glide fetches the image again instead of reusing
                // its cache.
                Glide
                    .with(itemView)
                    .load(ApiService.API_SERVER_URL.path + "img/oss?posModel=" + bean.posModel)
                    .signature(ObjectKey(System.currentTimeMillis()))
                    .into(ivPos)

                // Opens the detail screen, passing the row's serial number as "posSn".
                itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        var bundle=Bundle()
                        bundle.putString("posSn",bean.posSn)
                        TerminalDetailFragment.newInstance(this@TerminalQueryFragment,bundle)
                    }

                })
            }
        })
        mAdapter!!.setNeedBackground(false)
        mBinding.recyclerView.adapter=mAdapter
    }

    /**
     * Title and icon tint are set here and do not wait for the enter animation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端查询")
        ViewUtil.tintDrawable(mBinding.ivFilter.background, R.color.white_1)

    }

    /**
     * Builds the list query from the current page and filters. A TreeMap keeps the parameters
     * sorted by key, and each filter is added only when non-empty, so a "全部" selection sends no
     * parameter.
     */
    fun getPosQueryCX(){

        val map = TreeMap<String, Any>()
        // The page is 0 after a refresh and increases with each load-more.
        map["page"] = mBinding.recyclerView.getPage()
        map["size"] = mBinding.recyclerView.getPageSize()
        if (!TextUtils.isEmpty(mRewardMode)) {
            map["rewardMode"] = mRewardMode
        }
        if (!TextUtils.isEmpty(mBinding.etQuery.text.toString().trim())) {
            map["posSn"] = mBinding.etQuery.text.toString().trim()
        }
        if (!TextUtils.isEmpty(mPosStatus)) {
            map["posStatus"] = mPosStatus
        }
        if (!TextUtils.isEmpty(mActivityFlag)) {
            map["activityFlag"] = mActivityFlag
        }
        if (!TextUtils.isEmpty(mPosType)) {
            map["posType"] = mPosType
        }
        // swipeLayout and recyclerView are passed on so the presenter can end the refresh and
        // load-more states.
        mPresenter!!.getPosQueryCX(map, mBinding.swipeLayout, mBinding.recyclerView)
    }

    /**
     * Back first closes the filter drawer when it is open and consumes the event. Only when the
     * drawer is closed does it go back.
     */
    override fun onBackPressedSupport(): Boolean {
        if(mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
            mBinding.dlLayout.closeDrawer(mBinding.llRight)
            return true
        }
        return super.onBackPressedSupport()
    }

    /**
     * Handles the filter button, confirm and reset. Other filter choices are stored straight into
     * the m… key fields by the grid click handlers below.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.ll_filter -> {
                // Opening the drawer with any list still empty starts the missing requests under a
                // loading dialog. The drawer opens right away and fills in as the callbacks
                // arrive.
                if (mPosTypeList!!.size == 0 || mPosStatusList!!.size == 0 || mRewardModeList!!.size == 0 || mActivityFlagList!!.size == 0) {
                    getDictionary(LoadingDialogUtil.show(fragmentManager))
                }
                mBinding.dlLayout.openDrawer(mBinding.llRight)
            }
            // Confirm reads the type from the checked type item. Status, activity flag and reward
            // mode were already stored by their grid clicks, and refreshing runs the query with
            // them.
            R.id.tv_ok -> {
                mBinding.dlLayout.closeDrawer(mBinding.llRight)
                for (bean in mPosTypeList) {
                    if (bean.checked) {
                        mPosType = bean.key
                    }
                }
                mBinding.swipeLayout.autoRefresh(0)
            }
            R.id.tv_reset ->{

                //重置
                if (mPosTypeList!!.size > 0) {
                    // Reset selects the "全部" entry (index 0, empty key) in each list and clears
                    // its key, then refreshes the list with no filters.
                    for (bean in mPosTypeList) {
                        bean.checked =
                            false
                    }
                    mPosTypeList[0].checked = true
                    mPosType = mPosTypeList[0].key

                    mBinding.gvType.adapter!!.notifyDataSetChanged()
                }
                if (mPosStatusList!!.size > 0) {
                    mPosStatus = ""
                    mPosStatusList.clear()
                    // Status and activity-flag options go back to the unfiltered lists cached by
                    // the refresh path. The cast is unchecked because those lists were stored as
                    // ArrayList<Any> holding CSBean items.
                    mPosStatusList.addAll(mTypeMap.get("status") as ArrayList<CSBean>)
                    // The beans are the same objects held in mTypeMap, so clearing checked here
                    // also changes the cached lists.
                    for (bean in mPosStatusList) {
                        bean.checked =
                            false
                    }
                    mPosStatusList.get(0).checked = true

                    mBinding.gvStatus.adapter!!.notifyDataSetChanged()
                }
                if (mRewardModeList!!.size > 0) {
                    for (bean in mRewardModeList) {
                        bean.checked =
                            false
                    }
                    mRewardModeList.get(0).checked = true
                    mRewardMode = ""

                    mBinding.gvRewardMode.adapter!!.notifyDataSetChanged()
                }
                if (mActivityFlagList!!.size > 0) {
                    mActivityFlag = ""
                    mActivityFlagList.clear()
                    mActivityFlagList.addAll(mTypeMap.get("activityFlag") as ArrayList<CSBean>)
                    for (bean in mActivityFlagList!!) {
                        bean.checked =
                            false
                    }
                    mActivityFlagList.get(0).checked = true

                    mBinding.gvActivities.adapter!!.notifyDataSetChanged()
                }
                // Each branch above is skipped when its list is empty, but the refresh always
                // runs.
                mBinding.swipeLayout.autoRefresh(0)
            }
        }
    }

    /**
     * Receives each drawer dictionary by its request name. "type" and "rewardMode" go straight
     * into their grids. "status" and "activity/flag" are cached per type, and they replace the
     * shown options only when a type is selected.
     */
    override fun onDictionarySucc(dict: String, dictionaryBeans: List<CSBean>, dialog: LoadingDialog?) {
        when (dict) {
            "rewardMode" -> {
                // Rebuilt from scratch, with the "全部" entry checked and its empty key as the
                // current reward mode.
                mRewardModeList!!.clear()
                mRewardModeList.add(CSBean("", "全部"))
                mRewardModeList.addAll(dictionaryBeans)
                mRewardMode = mRewardModeList.get(0).key
                mRewardModeList.get(0).checked = true
                // The grid adapter is created only once. Later results only change the same list
                // object, so notifying is enough.
                if (mBinding.gvRewardMode.adapter == null) {
                    mBinding.gvRewardMode.setLayoutManager(GridLayoutManager(context, 3))
                    mBinding.gvRewardMode.setAdapter(
                        QueryCSAdapter(
                            mRewardModeList,
                            R.layout.item_filter_check_r4,
                            object : ItemBinder<CSBean?> {
                                override fun onBindView(
                                    csBean: CSBean?,
                                    itemView: View,
                                    position: Int
                                ) {
                                    val tvFilter = itemView.findViewById<TextView>(R.id.tv_filter)
                                    tvFilter.text = csBean!!.value
                                    // Binding a checked item also writes its key to mRewardMode,
                                    // so the field follows whichever item is drawn as selected.
                                    if (csBean.checked) {
                                        mRewardMode = csBean.key
                                        tvFilter.setTextColor(resources.getColor(R.color.white))
                                        tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                                    } else {
                                        tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                                        tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                                    }
                                    // Single choice: every item is unchecked, the tapped one is
                                    // checked and stored, and the grid is redrawn.
                                    itemView.setOnClickListener {
                                        for (bean in mRewardModeList) {
                                            bean.checked =
                                                false
                                        }
                                        mRewardMode = csBean.key
                                        csBean.checked = true
                                        mBinding.gvRewardMode.adapter!!.notifyDataSetChanged()
                                    }
                                }
                            })
                    )
                } else {
                    mBinding.gvRewardMode.adapter!!.notifyDataSetChanged()
                }
            }

            "activity/flag" -> {
                // A new activity-flag list for a type resets the chosen flag to "全部".
                mActivityFlag = ""
                var activityFlagList: ArrayList<CSBean> = arrayListOf()
                activityFlagList.add(CSBean("", "全部"))
                activityFlagList.addAll(dictionaryBeans)
                // With no type selected the request used index 1's type key (see getDictionary),
                // so the list is only cached under that key and the options now shown stay
                // unfiltered.
                if (TextUtils.isEmpty(mPosType)) {
                    mTypeMap.put(mPosTypeList.get(1).key + "activityFlag", activityFlagList)
                } else {
                    mTypeMap.put(mPosType + "activityFlag", activityFlagList)
                    // For a selected type the shown options are replaced at once. gvActivities
                    // must already have an adapter, which the refresh path creates.
                    mActivityFlagList.clear()
                    mActivityFlagList.addAll(mTypeMap.get(mPosType + "activityFlag") as ArrayList<CSBean>)
                    mBinding.gvActivities.adapter!!.notifyDataSetChanged()
                }
            }

            "status" -> {
                // Same flow as "activity/flag": cache by type key, and show the list only when a
                // type is selected.
                mPosStatus = ""
                var statusList: ArrayList<CSBean> = arrayListOf()
                statusList.add(CSBean("", "全部"))
                statusList.addAll(dictionaryBeans)
                if (TextUtils.isEmpty(mPosType)) {
                    //默认更新的是第一个
                    mTypeMap.put(mPosTypeList.get(1).key + "status", statusList)
                } else {
                    mTypeMap.put(mPosType + "status", statusList)
                    mPosStatusList.clear()
                    mPosStatusList.addAll(mTypeMap.get(mPosType + "status") as ArrayList<CSBean>)
                    mBinding.gvStatus.adapter!!.notifyDataSetChanged()
                }
            }

            "type" -> {
                // The type list always starts with a checked "全部" entry with empty key, and the
                // real types start at index 1.
                mPosTypeList!!.clear()
                mPosTypeList.add(CSBean("", "全部"))
                mPosTypeList.addAll(dictionaryBeans)
                mPosTypeList.get(0).checked = true
                // Only the first type result builds the grid and continues the chain with
                // getDictionary(dialog). By then the type list is filled, so that call requests
                // the per-type lists.
                if (mBinding.gvType.adapter == null) {
                    mBinding.gvType.setLayoutManager(GridLayoutManager(context, 3))
                    mBinding.gvType.setAdapter(
                        QueryCSAdapter(
                            mPosTypeList,
                            R.layout.item_filter_check_r4,
                            object : ItemBinder<CSBean?> {
                                override fun onBindView(
                                    csBean: CSBean?,
                                    itemView: View,
                                    position: Int
                                ) {
                                    val tvFilter = itemView.findViewById<TextView>(R.id.tv_filter)
                                    tvFilter.text = csBean!!.value
                                    // Unlike the other grids, binding does not write mPosType. The
                                    // type is stored on click, and confirm reads it again from the
                                    // checked flag.
                                    if (csBean.checked) {
                                        tvFilter.setTextColor(resources.getColor(R.color.white))
                                        tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                                    } else {
                                        tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                                        tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                                    }
                                    itemView.setOnClickListener(object :View.OnClickListener{
                                        override fun onClick(v: View?) {
                                            // A type tap stores the type right away, so the later
                                            // dictionary callbacks and cache lookups use the new
                                            // key.
                                            for (bean in mPosTypeList) {
                                                bean.checked =
                                                    false
                                            }
                                            csBean.checked = true
                                            mPosType = csBean.key
                                            mBinding.gvType.adapter!!.notifyDataSetChanged()
                                            // Position 0 is "全部", so the status and activity-flag
                                            // options go back to the unfiltered lists. The safe
                                            // casts fall back to empty lists if the refresh path
                                            // has not cached them yet.
                                            if (position == 0) {
                                                mPosStatus = ""
                                                mPosStatusList.clear()
                                                mPosStatusList.addAll(mTypeMap.get("status") as? ArrayList<CSBean> ?: arrayListOf())
                                                mBinding.gvStatus.adapter?.notifyDataSetChanged()
                                                mActivityFlag = ""
                                                mActivityFlagList.clear()
                                                mActivityFlagList.addAll(mTypeMap.get("activityFlag") as? ArrayList<CSBean> ?: arrayListOf())
                                                mBinding.gvActivities.adapter?.notifyDataSetChanged()
                                            } else {
                                                // Four cases for the selected type: both lists
                                                // cached, neither cached, only status missing, or
                                                // only activity flag missing. Cached lists are shown
                                                // at once, and missing ones are requested under a
                                                // loading dialog that is shared when both are
                                                // needed.
                                                if (mTypeMap.get(mPosType + "status") != null && mTypeMap.get(
                                                        mPosType + "activityFlag"
                                                    ) != null
                                                ) {
                                                    //本地有缓存，直接使用
                                                    mPosStatus = ""
                                                    mPosStatusList.clear()
                                                    mPosStatusList.addAll(
                                                        mTypeMap.get(mPosType + "status") as ArrayList<CSBean>
                                                    )
                                                    mBinding.gvStatus.adapter!!.notifyDataSetChanged()
                                                    mActivityFlag = ""
                                                    mActivityFlagList.clear()
                                                    mActivityFlagList.addAll(
                                                        mTypeMap.get(
                                                            mPosType + "activityFlag"
                                                        ) as ArrayList<CSBean>
                                                    )
                                                    mBinding.gvActivities.adapter!!.notifyDataSetChanged()
                                                } else if (mTypeMap.get(mPosType + "status") == null
                                                    && mTypeMap.get(
                                                        mPosType + "activityFlag"
                                                    ) == null
                                                ) {
                                                    //本地没有缓存，下载
                                                    val dialog1 =
                                                        LoadingDialogUtil.show(fragmentManager)
                                                    // Both requests share dialog1, and mCount is raised
                                                    // once for each, so onDictionaryFinish dismisses it
                                                    // only after the second finishes.
                                                    mCount++
                                                    val map = TreeMap<String, Any>()
                                                    map["posType"] = mPosType
                                                    mPresenter!!.getDictionary(
                                                        "status",
                                                        map,
                                                        dialog1
                                                    )
                                                    mCount++
                                                    val map2 = TreeMap<String, Any>()
                                                    map2["posType"] = mPosType
                                                    mPresenter!!.getDictionary(
                                                        "activity/flag",
                                                        map2,
                                                        dialog1
                                                    )
                                                } else if (mTypeMap.get(mPosType + "status") == null) {
                                                    // Status is fetched while the cached activity flags
                                                    // are shown now. When the status result arrives,
                                                    // onDictionarySucc swaps in the new options.
                                                    val dialog1 =
                                                        LoadingDialogUtil.show(fragmentManager)
                                                    mCount++
                                                    val map = TreeMap<String, Any>()
                                                    map["posType"] = mPosType
                                                    mPresenter!!.getDictionary(
                                                        "status",
                                                        map,
                                                        dialog1
                                                    )

                                                    // Selecting a cached list resets its chosen key to
                                                    // "全部", as the other branches do.
                                                    mActivityFlag = ""
                                                    mActivityFlagList.clear()
                                                    mActivityFlagList.addAll(
                                                        mTypeMap.get(
                                                            mPosType + "activityFlag"
                                                        ) as ArrayList<CSBean>
                                                    )
                                                    mBinding.gvActivities.adapter!!.notifyDataSetChanged()
                                                } else if (mTypeMap.get(mPosType + "activityFlag") == null) {
                                                    val dialog1 =
                                                        LoadingDialogUtil.show(fragmentManager)
                                                    mCount++
                                                    val map = TreeMap<String, Any>()
                                                    map["posType"] = mPosType
                                                    mPresenter!!.getDictionary(
                                                        "activity/flag",
                                                        map,
                                                        dialog1
                                                    )
                                                    // This branch mirrors the one above: activity flags
                                                    // are fetched and the cached statuses are shown.
                                                    mPosStatus = ""
                                                    mPosStatusList.clear()
                                                    mPosStatusList.addAll(
                                                        mTypeMap.get(mPosType + "status") as ArrayList<CSBean>
                                                    )
                                                    mBinding.gvStatus.adapter!!.notifyDataSetChanged()
                                                }
                                            }
                                        }

                                    })
                                }
                            })
                    )
                    // Runs only on the first type result. It passes on the dialog that came with
                    // the type request, so the follow-up requests can dismiss it.
                    getDictionary(dialog)
                } else {
                    // Later type results keep the existing adapter, which still points at
                    // mPosTypeList.
                    mBinding.gvType.adapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDictionaryFailed(msg: String) {

    }

    /**
     * Called each time a drawer dictionary request finishes. The dialog closes only when no
     * counted request is left, and the <= 0 check also covers a count that goes below zero.
     */
    override fun onDictionaryFinish(dialog: LoadingDialog?) {
        if (--mCount <= 0) {
            if(dialog!=null){
                dialog.dismiss()
            }
        }
    }

    /**
     * Refresh path, status half: fills the drawer's status options and the status lookup table,
     * caches the unfiltered list under "status", and starts the query if the activity half is done
     * as well.
     */
    override fun onPosDictionaryStatusSucc(dictionaryBeans: List<CSBean>) {
        // Lowered before the check at the end, like the pre-decrement in
        // onPosDictionaryActivitySucc, so whichever of the two finishes last starts the query.
        mFinishCount--
        mPosStatusList.add(CSBean("", "全部"))
        mPosStatusList.addAll(dictionaryBeans)
        mPosStatus = mPosStatusList.get(0).key
        mPosStatusList.get(0).checked = true

        // The lookup table has its own "全部" bean and list, apart from the drawer options, so
        // filter resets never change how rows are labelled.
        mStatusAllList!!.add(CSBean("", "全部"))
        mStatusAllList.addAll(dictionaryBeans)

        // A copy is cached rather than mPosStatusList itself, because that list is later cleared
        // and refilled. The items inside are still the same bean objects.
        var statusList = arrayListOf<Any>()
        for (item in mPosStatusList) {
            statusList.add(item)
        }
        mTypeMap.put("status", statusList)
        // The first success builds the status grid, and later ones only redraw it. Per-type status
        // lists put into mPosStatusList show in this same adapter.
        if (mBinding.gvStatus.adapter == null) {
            mBinding.gvStatus.setLayoutManager(GridLayoutManager(context, 3))
            mBinding.gvStatus.setAdapter(
                QueryCSAdapter(
                    mPosStatusList,
                    R.layout.item_filter_check_r4,
                    object : ItemBinder<CSBean?> {
                        override fun onBindView(csBean: CSBean?, itemView: View, position: Int) {
                            val tvFilter = itemView.findViewById<TextView>(R.id.tv_filter)
                            tvFilter.text = csBean!!.value
                            if (csBean.checked) {
                                // Binding a checked item also writes its key to mPosStatus.
                                mPosStatus = csBean.key
                                tvFilter.setTextColor(resources.getColor(R.color.white))
                                tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                            } else {
                                tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                                tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                            }
                            itemView.setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    for (bean in mPosStatusList) {
                                        bean.checked = false
                                    }
                                    mPosStatus = csBean.key
                                    csBean.checked = true
                                    mBinding.gvStatus.adapter!!.notifyDataSetChanged()
                                }

                            })
                        }
                    })
            )
        } else {
            mBinding.gvStatus.adapter!!.notifyDataSetChanged()
        }

        // The error state set by a failed load is cleared here, and paging restarts at 0 before
        // the query.
        if (mFinishCount<= 0) {
            mBinding.recyclerView.setError(false)
            mBinding.recyclerView.setPage(0)
            mBinding.recyclerView.setLoadMoreEnable(true)
            getPosQueryCX()
        }
    }

    /**
     * Marks the list as failed. mFinishCount is not lowered, so the list query does not start from
     * this path.
     */
    override fun onPosDictionaryStatusFailed(msg: String?) {
        mBinding.recyclerView.setError(true)
    }

    /**
     * Refresh path, activity half: fills the drawer's activity-flag options, caches them under
     * "activityFlag", fills the lookup table and starts the query when the status half is done.
     */
    override fun onPosDictionaryActivitySucc(dictionaryBeans: List<CSBean>) {
        mActivityFlagList.add(CSBean("", "全部"))
        mActivityFlagList.addAll(dictionaryBeans)
        mActivityFlag = mActivityFlagList.get(0).key
        mActivityFlagList.get(0).checked = true
        var activityFlagList = arrayListOf<Any>()
        for (item in mActivityFlagList) {
            activityFlagList.add(item)
        }
        mTypeMap.put("activityFlag", activityFlagList)
        // A single-column layout, since option labels are sized by hand in the binder to fractions
        // of the grid width.
        if (mBinding.gvActivities.adapter == null) {
            mBinding.gvActivities.setLayoutManager(LinearLayoutManager(context))
            mBinding.gvActivities.setAdapter(
                QueryCSAdapter(
                    mActivityFlagList,
                    R.layout.item_filter_check_r4,
                    object : ItemBinder<CSBean?> {
                        override fun onBindView(csBean: CSBean?, itemView: View, position: Int) {
                            val tvFilter = itemView.findViewById<TextView>(R.id.tv_filter)
                            // The "全部" entry (empty key) wraps its text with at least a third of
                            // the width, and other entries take two thirds. Example: for a 900px
                            // grid with 16dp = 48px, the minimum is 300 - 48 = 252px and the fixed
                            // width is 600 - 48 = 552px.
                            if (TextUtils.isEmpty(csBean!!.key)) {
                                tvFilter.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                tvFilter.setMinWidth((mBinding.gvActivities.width / 3 - DensityUtil.dp2px(16)).toInt())
                            } else {
                                tvFilter.layoutParams.width =
                                    (mBinding.gvActivities.width * 2 / 3 - DensityUtil.dp2px(16)).toInt()
                            }
                            tvFilter.requestLayout()
                            tvFilter.text = csBean.value
                            if (csBean.checked) {
                                mActivityFlag = csBean.key
                                tvFilter.setTextColor(resources.getColor(R.color.white))
                                tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                            } else {
                                tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                                tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                            }
                            itemView.setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    for (bean in mActivityFlagList) {
                                        bean.checked =
                                            false
                                    }
                                    mActivityFlag = csBean.key
                                    csBean.checked = true
                                    mBinding.gvActivities.adapter!!.notifyDataSetChanged()
                                }

                            })
                        }
                    })
            )
        } else {
            mBinding.gvActivities.adapter!!.notifyDataSetChanged()
        }

        // Filled after the grid is set up. The result rows read it for flag labels once the query
        // started below returns.
        mActivityFlagAllList!!.add(CSBean("", "全部"))
        mActivityFlagAllList.addAll(dictionaryBeans)


        // Pre-decrement: with both loads pending the count goes 2 → 1 here or in the status
        // callback, and the second success reaches 0 and queries.
        if (--mFinishCount <= 0) {
            mBinding.recyclerView.setPage(0)
            mBinding.recyclerView.setLoadMoreEnable(true)
            getPosQueryCX()
        }
    }

    /**
     * Same as the status failure: the list shows the error and no query starts.
     */
    override fun onPosDictionaryActivityFailed(msg: String?) {
        mBinding.recyclerView.setError(true)
    }

    /**
     * Applies one page of results. Page 0 replaces the list and scrolls to the top, later pages
     * append, and a short page turns load-more off.
     */
    override fun onPosQueryCXSucc(posQueryBean: PosQueryBean) {
        // The total count goes to the view model whether or not the page has content.
        mViewModel!!.totalElements = posQueryBean.totalElements
        if (posQueryBean.content != null) {
            //查询成功
            if (mBinding.recyclerView.getPage() == 0) {
                // Page 0 is a refresh, so the old rows are dropped. Only later pages end a
                // load-more in progress.
                mList!!.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList!!.addAll(posQueryBean.content)
        } else {
            // A null page still clears on a refresh, so stale rows are not left visible, and the
            // load-more state is ended.
            if (mBinding.recyclerView.getPage() == 0) {
                mList!!.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        // A full redraw, since page 0 may have replaced the whole list.
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.getPage() == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }

        // Fewer rows than the page size means there is nothing more to load. Example: with page
        // size 10 and 7 rows back, load-more is turned off until the next refresh enables it
        // again.
        if (posQueryBean.content == null || posQueryBean.content.isEmpty() || posQueryBean.content.size < mBinding.recyclerView.getPageSize()) {
            //资源不足
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    override fun onPosQueryCXFailed(msg: String) {

    }
}
