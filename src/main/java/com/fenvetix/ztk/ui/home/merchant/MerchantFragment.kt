/*
 * Shows a paged, searchable list of merchants with a side drawer that filters by merchant type and
 * customer status. The refresh listener first fetches both filter lists through MerchantPresenter,
 * and onCustomerStatusSucc then loads page 0. After that, getCustomer builds a query from the
 * page, the search text, mType and mReturnType. The presenter reports back through the
 * MerchantView callbacks, which merge each page into mMerchantListBean; the adapter reads that
 * same list. Each row picks its icon and buttons by customerStatus and user role, and delete and
 * reconsider actions trigger a fresh refresh when they succeed.
 */
package com.fenvetix.ztk.ui.home.merchant

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.MerchantAdapter
import com.fenvetix.ztk.adapter.QueryCSAdapter
import com.fenvetix.ztk.adapter.QueryDictionaryAdapter
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.databinding.FragmentMerchantBinding
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.CustomerBean
import com.fenvetix.ztk.model.resp.CustomerBean.ContentBean
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.presenter.impl.MerchantPresenter
import com.fenvetix.ztk.util.RecyclerViewCornerRadius
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.util.TimeUtil
import com.fenvetix.ztk.viewmodel.MerchantModel
import com.fenvetix.ztk.views.MerchantView
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.velrorio.base.dialog.LoadingDialog

import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.LoadingDialogUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils

import java.util.TreeMap

import me.yokeyword.fragmentation.SupportFragment

/**
 * Implements MerchantView, so the presenter's results arrive through the on...Succ and on...Failed
 * overrides below, and the click listener registered with `this` lands in onClick.
 */
class MerchantFragment :
    BaseFragment<FragmentMerchantBinding, MerchantModel>(),
    MerchantView {
    override fun statusBarColor(): Int = R.color.transparent

    /**
     * Created in doAfterAnim; every `!!` call on it assumes doAfterAnim has already run.
     */
    var mMerchantPresenter: MerchantPresenter? = null
    /**
     * Built once in initAdapter over mMerchantListBean and then set as the RecyclerView adapter.
     */
    var mMerchantAdapter: MerchantAdapter? = null

    /**
     * One list instance that is given to MerchantAdapter and changed in place. onCustomerSucc
     * clears or appends to it and then calls notifyDataSetChanged.
     */
    var mMerchantListBean: ArrayList<ContentBean> = arrayListOf()
    /**
     * Holds the dictId of the selected merchant type and is sent as "bzPos". The empty string
     * matches the leading entry that onDictionarySucc inserts and that reset selects again.
     */
    var mType: String = "" // 商户类型 筛选
    /**
     * Holds the key of the selected CSBean and is sent as "status". The empty string matches the
     * leading entry added in onCustomerStatusSucc.
     */
    var mReturnType: String = "" // 返回类型 筛选
    /**
     * An empty list means the type filter has not loaded yet. The refresh listener and
     * getDictionary use that emptiness to decide whether to fetch again.
     */
    var mDictionaryBeans: ArrayList<DictionaryBean> = arrayListOf()
    /**
     * Serves as the status filter and also as the lookup table that row binding uses to turn
     * customerStatus into a label. Emptiness again means "not loaded yet".
     */
    var mCSBeans: ArrayList<CSBean> = arrayListOf()

    override fun getVariableId(): Int = 23

    override fun getLayoutId(): Int = R.layout.fragment_merchant

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        initToolBar("商户查询")
        // Tints the filter icon's background drawable white through the shared activity holder.
        ActivityTracker.activityHolder.tintDrawable(
            mBinding.ivFilter.background,
            R.color.white_1
        )
    }

    /**
     * Runs the setup after the enter animation. The presenter must exist before autoRefresh,
     * because the refresh listener calls getDictionary and getCustomer, and both dereference
     * mMerchantPresenter.
     */
    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        // The swipe layout handles only pull-to-refresh. Paging belongs to the RecyclerView's own
        // load-more.
        mBinding.swipeLayout.setEnableLoadMore(false)

        mMerchantPresenter = MerchantPresenter(this)

        mBinding.swipeLayout.setOnRefreshListener {
            // The customer list is first loaded only after the filter lists arrive.
            // getDictionary(false) fetches whichever lists are still empty, and
            // onCustomerStatusSucc then starts page 0. Once either list is cached, a
            // pull-to-refresh also goes straight to page 0.
            if (mDictionaryBeans.isEmpty()) {
                getDictionary(false)
            }
            if (mDictionaryBeans.isNotEmpty() || mCSBeans.isNotEmpty()) {
                // Refreshing always restarts at page 0 and turns load-more back on, since
                // onCustomerSucc switches it off once the last page arrives.
                mBinding.recyclerView.page = 0
                mBinding.recyclerView.setLoadMoreEnable(true)
                getCustomer()
            }
        }
        // Fires the refresh listener with no delay, so the first load takes the same path as a
        // manual pull.
        mBinding.swipeLayout.autoRefresh(0)

        //设置RecyclerView 管理器
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        initAdapter()

        // The recycler's built-in refresh is off, which is why onRefresh below is empty.
        // Pull-to-refresh comes only from swipeLayout.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)//是否开启和关闭上拉加载
        val mDivider = RecyclerViewCornerRadius(mBinding.recyclerView)
        // The first two corner radii are 8dp and the last two are 0.
        mDivider.setCornerRadius(DensityUtil.dp2px(8).toInt(), DensityUtil.dp2px(8).toInt(), 0, 0)
        mBinding.recyclerView.addItemDecoration(mDivider)

        mBinding.recyclerView.setLoadDataListener(object :
            LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                // Advances the page before the request. If the request fails, onCustomerFailed
                // steps it back, so a failed page 2 leaves page at 1 and the next attempt asks for
                // page 2 again.
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                getCustomer()
            }
        })

        //侧滑
        mBinding.llFilter.setOnClickListener(this)
        // tvOk applies the filters and tvReset clears them; both go through onClick.
        mBinding.tvOk.setOnClickListener(this)
        mBinding.tvReset.setOnClickListener(
            this
        )

        addSearchListener()
    }

    /**
     * When the filter drawer is open, back only closes it and consumes the event. Otherwise normal
     * fragment back handling applies.
     */
    override fun onBackPressedSupport(): Boolean {
        //关闭抽屉的逻辑写在了Fragment的系统回退栈处理里
        if (mBinding.dlLayout.isDrawerOpen(mBinding.llRight)) {
            mBinding.dlLayout.closeDrawer(
                mBinding.llRight
            )
            return true
        }
        return super.onBackPressedSupport()
    }


    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                hideKeyboard()
                // Goes through autoRefresh rather than calling getCustomer directly. This resets
                // the page to 0, re-enables load-more, and still applies the filter-list gating in
                // the refresh listener.
                mBinding.swipeLayout.autoRefresh(0);
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /**
     * Builds the query for the current page from the live UI state. A TreeMap keeps the keys in
     * sorted order. The search text, status and type filters are read at call time, so changes in
     * the drawer take effect only on the next request.
     */
    private fun getCustomer() {
        val map =
            TreeMap<String, Any>()
        map["page"] = mBinding.recyclerView.page
        map["size"] = mBinding.recyclerView.getPageSize()
        // A constant platform value sent with every customer request.
        map["platform"] = "LKL"
        map["customerNameAndPhone"] = mBinding.etQuery.text.toString()
        map["status"] = mReturnType
        map["bzPos"] = mType

        mMerchantPresenter!!.getCustomer(
            map, mBinding.swipeLayout,mBinding.recyclerView
        )
    }

    /**
     * Stops the refresh spinner in all cases. A page above 0 means this was a load-more, so the
     * increment from onLoadMore is undone and the loader is released. A failure on page 0 leaves
     * the current list untouched.
     */
    override fun onCustomerFailed(msg: String) {
        mBinding.swipeLayout.finishRefresh(0)

        if (mBinding.recyclerView.page > 0) {
            mBinding.recyclerView.page = mBinding.recyclerView.page - 1
            mBinding.recyclerView.finishLoadMore()
        }
    }

    /**
     * Example with a page size of 10: page 0 with 10 items clears the list, adds 10 and keeps
     * load-more on. Page 1 with 3 items appends them (13 total), finishes load-more, and because 3
     * < 10 turns load-more off. Null content on page 0 empties the list and also turns load-more
     * off.
     */
    override fun onCustomerSucc(customerBean: CustomerBean) {
        mBinding.recyclerView.setError(false)
        mBinding.swipeLayout.finishRefresh(0)
        // Stores the server's total count on the view model.
        mViewModel!!.totalElements = customerBean.totalElements
        if (customerBean.content != null) {
            if (mBinding.recyclerView.page == 0) {
                // Only a first page replaces the list; later pages append.
                mMerchantListBean!!.clear()
            } else {
                mBinding.recyclerView.finishLoadMore()
            }
            mMerchantListBean!!.addAll(customerBean.content)
        } else {
            if (mBinding.recyclerView.page == 0) {
                mMerchantListBean!!.clear()
            }
            mBinding.recyclerView.finishLoadMore()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        // Scrolls back to the top only for a fresh first page, so a new search or filter result
        // starts at the top.
        if (mBinding.recyclerView.page == 0) mBinding.recyclerView.scrollToPosition(0)
        // Fewer items than a full page, or none at all, is read as the end of the data. Only a
        // full page leaves load-more enabled.
        if (customerBean.content == null || customerBean.content.isEmpty()) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        } else if (customerBean.content.size >= mBinding.recyclerView.getPageSize()) {
            //满页，后面可能还有数据
        } else {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    /**
     * Fetching the status list failed, so onCustomerStatusSucc never runs and no customer page is
     * requested. The list stays in its error state until the next refresh tries again.
     */
    override fun onCustomerStatusFailed(msg: String) {
        mBinding.swipeLayout.finishRefresh(0)
        mBinding.recyclerView.setError(true)
    }

    /**
     * Rebuilds the status list with an "all" entry (key "") at index 0, which the reset button
     * selects again. It is this callback, not onDictionarySucc, that starts the first customer
     * load.
     */
    override fun onCustomerStatusSucc(csBeans: List<CSBean>) {
        mCSBeans.clear()
        mCSBeans.add(CSBean("", "全部"))
        mCSBeans.addAll(csBeans)
        // Lays the options out in a three-column grid.
        mBinding.gvReturn.layoutManager = (GridLayoutManager(context, 3))
        mBinding.gvReturn.adapter = (
            QueryCSAdapter(mCSBeans, R.layout.item_filter_check_r4,
                object : ItemBinder<CSBean?> {
                    override fun onBindView(bean: CSBean?, view: View, position: Int) {
                        val tvFilter =
                            view.findViewById<TextView>(R.id.tv_filter)
                        tvFilter.text = bean!!.value
                        if (bean.checked) {
                            tvFilter.setTextColor(
                                resources.getColor(R.color.white)
                            )
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                        } else {
                            tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                        }
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // The loop variable shadows `bean` only inside the loop. After it,
                                // `bean` is this row's item again, so the clicked entry becomes
                                // the only checked one and its key becomes mReturnType.
                                for (bean in mCSBeans) bean.checked = false
                                mReturnType = bean.key
                                bean.checked = true
                                mBinding.gvReturn.adapter!!.notifyDataSetChanged()
                            }
                        })
                    }
                })
        )

        // 数据都准备好了
        mBinding.recyclerView.page = 0
        // Re-enables load-more because an earlier short page may have switched it off.
        mBinding.recyclerView.setLoadMoreEnable(true)
        getCustomer()
    }

    /**
     * Requests only the filter lists that are still empty. When both are already loaded, nothing
     * is sent and no dialog appears. A loading dialog is shown only when showDialog is true and
     * something is missing, and the same dialog, or null, is passed to both requests.
     */
    private fun getDictionary(showDialog: Boolean) {
        var mDialog: LoadingDialog? = null
        if (showDialog
            && (mDictionaryBeans.size == 0 || mCSBeans!!.size == 0)
        ) {
            mDialog =
                LoadingDialogUtil.show(fragmentManager)
        }
        if (mDictionaryBeans.size == 0) {
            val params2 =
                TreeMap<String, Any>()
            // The dictionary type requested here is the same string that getCustomer uses as the
            // filter key for mType.
            params2["dictTypeId"] = "bzPos"
            mMerchantPresenter!!.getDictionary(params2, mDialog)
        }

        if (mCSBeans.size == 0) {
            mMerchantPresenter!!.getCustomerStatus(mDialog)
        }
    }

    /**
     * Marks the list as failed. Unlike onCustomerStatusFailed, it does not call finishRefresh.
     */
    override fun onDictionaryFailed(msg: String) {
        mBinding.recyclerView.setError(true)
    }

    /**
     * Rebuilds the type list with an "all" entry (dictId "") at index 0. It fills the grid only
     * and does not start a customer load.
     */
    override fun onDictionarySucc(dictionaryBeans: List<DictionaryBean>) {
        mDictionaryBeans.clear()
        mDictionaryBeans.add(DictionaryBean("", "全部"))
        mDictionaryBeans.addAll(dictionaryBeans)
        mBinding.gvType.layoutManager =  GridLayoutManager(context, 3)
        mBinding.gvType.adapter = QueryDictionaryAdapter(mDictionaryBeans, R.layout.item_filter_check_r4,
                object : ItemBinder<DictionaryBean> {
                    override fun onBindView(bean: DictionaryBean, view: View, position: Int) {
                        val tvFilter: TextView = view.findViewById(R.id.tv_filter)
                        tvFilter.setText(bean.dictName)
                        if (bean.checked) {
                            // Binding a checked entry also writes its dictId into mType. As a
                            // result, every redraw re-syncs mType with whichever entry is checked,
                            // including the index 0 entry after a reset.
                            mType = bean.dictId
                            tvFilter.setTextColor(resources.getColor(R.color.white))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                        } else {
                            tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                        }
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // Unchecks every entry, then checks the clicked one (the outer
                                // `bean`, since the loop variable's scope has ended) and redraws
                                // the grid.
                                for (bean in mDictionaryBeans) bean!!.checked = false
                                mType = bean.dictId
                                bean.checked = true
                                mBinding.gvType.adapter!!.notifyDataSetChanged()
                            }
                        })
                    }
                })
    }

    /**
     * The result of a reconsider submission. Only a non-empty message shows the notice dialog and
     * reloads the list. An empty message changes nothing on screen.
     */
    override fun onreconsiderSubmitSucc(jsonObject: JsonObject) {
        if (!jsonObject["message"].asString.isNullOrEmpty()) {
            MaterialDialog(context!!).show {
                title(null, "提示")
                message(null, jsonObject["message"].asString)
                positiveButton(
                    null, TextColorUtils.getColoredText(
                        "确认",
                        context!!.resources.getColor(R.color.blue_3A75F3)
                    )
                )
                // Ties the dialog to the activity's lifecycle, so it is dismissed when that
                // lifecycle ends.
                lifecycleOwner(activity)
                cornerRadius(DensityUtil.dp2px(2), null)
                // The dialog can be closed only with its button, not by tapping outside or
                // pressing back.
                cancelable(false)
            }
            mBinding.swipeLayout.autoRefresh(0)
        }
    }

    override fun onreconsiderSubmitFailed(msg: String) {
    }

    override fun onDeleteCustomerSucc(jsonObject: JsonObject) {
        ToastUtil.toastSuccess(jsonObject["message"].asString)
        // Reloads from page 0 so the deleted merchant drops out of the list.
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view!!.id) {
            R.id.ll_filter -> {
                // Makes sure both filter lists are loaded, with a loading dialog only if one is
                // missing, before the drawer opens.
                getDictionary(true)
                mBinding.dlLayout.openDrawer(mBinding.llRight)
            }
            R.id.tv_ok -> {
                // The grid clicks have already stored the selections in mType and mReturnType, so
                // applying them only needs a reload.
                mBinding.dlLayout.closeDrawer(mBinding.llRight)
                mBinding.swipeLayout.autoRefresh(0)
            }
            R.id.tv_reset -> {
                // 商户类型 资源都已经准备好了
                if (mDictionaryBeans.size > 0) {
                    for (bean in mDictionaryBeans) bean!!.checked = false
                    mDictionaryBeans!![0]!!.checked = true
                    mType = ""
                    mBinding.gvType.adapter!!.notifyDataSetChanged()
                }
                if (mCSBeans!!.size > 0) {
                    for (bean in (mCSBeans)!!) bean!!.checked = false
                    (mCSBeans)!![0]!!.checked = true
                    mReturnType = ""
                    mBinding.gvReturn.adapter!!.notifyDataSetChanged()
                }
                // Reloads with both filters cleared.
                mBinding.swipeLayout.autoRefresh(0)
            }
            else -> {
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Builds the row adapter. The binder rewires every listener on each bind, so each listener
     * closes over the item currently shown in that recycled view.
     */
    private fun initAdapter() {

        mMerchantAdapter = MerchantAdapter(mMerchantListBean, R.layout.item_merchant,
                object : ItemBinder<ContentBean?> {
                    override fun onBindView(bean: ContentBean?, view: View, position: Int) {
                        val tvStatus: TextView = view.findViewById(R.id.tv_status)
                        val tvMerchant: TextView = view.findViewById(R.id.tv_merchant)
                        val tvNo: TextView = view.findViewById(R.id.tv_no)
                        val tvSn: TextView = view.findViewById(R.id.tv_sn)
                        val tvTime: TextView = view.findViewById(R.id.tv_time)
                        val tvFailed: TextView = view.findViewById(R.id.tv_failed)
                        val tvLeft: TextView = view.findViewById(R.id.tv_left)
                        val tvRight: TextView = view.findViewById(R.id.tv_right)
                        val llFailed: View = view.findViewById(R.id.ll_failed)
                        val tvReason: TextView = view.findViewById(R.id.tv_reason)
                        val ivStatus: ImageView = view.findViewById(R.id.iv_status)

                        // Tapping the merchant number copies externalCustomerNo to the clipboard
                        // as plain text and confirms with a toast.
                        tvNo.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val clipboardManager: ClipboardManager =
                                        context!!.getSystemService(Context.CLIPBOARD_SERVICE)
                                        as ClipboardManager
                                val clipData = ClipData.newPlainText(null,
                                        bean!!.externalCustomerNo)
                                clipboardManager.setPrimaryClip(clipData)
                                ToastUtil.toastSuccess("商户号已复制到剪切板")
                            }
                        })

                        // Rows are recycled, so each bind first hides the failure section and
                        // clears its text before the status branch decides what to show.
                        llFailed.visibility = View.GONE
                        tvReason.visibility = View.GONE
                        tvFailed.text = ""

                        tvMerchant.text = bean!!.customerName
                        tvNo.text = bean.externalCustomerNo
                        tvSn.text = bean.posSn
                        // An empty posSn shows a fixed "not bound" label instead.
                        if (!TextUtils.isEmpty(bean.posSn)) {
                            tvSn.text = bean.posSn
                        } else {
                            tvSn.text = "未绑定"
                        }

                        tvTime.text = TimeUtil.timestamp2Date(bean.openTime.toString())

                        // Looks up the status label by key in mCSBeans. If the list is empty or no
                        // key matches, tvStatus is not written during this bind.
                        for (csBean in mCSBeans) {
                            val key = csBean.key
                            if (key == bean.customerStatus) {
                                tvStatus.text = csBean.value
                            }
                        }
                        // Chooses the icon and buttons by status. REJECT shows continue-fill on
                        // the left (ZTK role only) and reconsider on the right. OPEN and ACTIVITY
                        // show the reward and transaction queries. INIT shows delete on the left
                        // and continue-fill on the right (ZTK role only). WAIT_AUDI shows no
                        // buttons.
                        when (bean!!.customerStatus) {
                            "REJECT" -> {
                                ivStatus.setImageResource(R.mipmap.icon_merchant_refuse)
                                tvTime.visibility = View.INVISIBLE

                                if (!TextUtils.isEmpty(bean.failInfo)) {
                                    // Centers the reason text vertically inside llFailed. It
                                    // measures the container, then measures tvFailed with a
                                    // one-line sample text. For example, heights of 60 and 20 give
                                    // a top margin of 20. The real failInfo replaces the sample
                                    // afterwards.
                                    val llHeight: Int = ActivityTracker.activityHolder
                                            .getViewHeight(llFailed)
                                    tvFailed.text = "测试"
                                    val tvHeight: Int = ActivityTracker.activityHolder
                                            .getViewHeight(tvFailed)
                                    (tvFailed.layoutParams as LinearLayout.LayoutParams)
                                            .topMargin = (llHeight - tvHeight) / 2
                                    tvFailed.requestLayout()
                                    tvFailed.text = bean.failInfo
                                    tvReason.visibility = View.VISIBLE
                                    // isReasonOpen is stored on the item, so the expanded or
                                    // collapsed state survives recycling. The reason button flips
                                    // it and redraws the whole list.
                                    if (bean.isReasonOpen) {
                                        llFailed.visibility = View.VISIBLE
                                        tvReason.setTextColor(resources.getColor(R.color.white))
                                        tvReason.background = resources.getDrawable(
                                                R.drawable.shape_r4_gradient_63a3f7)
                                    } else {
                                        llFailed.visibility = View.GONE
                                        tvReason.setTextColor(resources.getColor(R.color.blue_7A8DFF))
                                        tvReason.background = resources.getDrawable(
                                                R.drawable.shape_r4_b3b76f4)
                                    }

                                    tvReason.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View) {
                                            bean.isReasonOpen = !bean.isReasonOpen
                                            mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                                        }
                                    })
                                } else {
                                    tvFailed.text = ""
                                }

                                // 左边按钮按角色显示
                                when {
                                    "KLB" == Session.sessionHolder.user.ROLE -> {
                                        tvLeft.text = ""
                                        tvLeft.visibility = View.GONE
                                    }
                                    "ZTK" == Session.sessionHolder.user.ROLE -> {
                                        tvLeft.visibility = (View.VISIBLE)
                                        // setTextViewW fixes the button width before the real
                                        // label replaces its sample text.
                                        setTextViewW(tvLeft, 4)
                                        tvLeft.text = ("继续填写")
                                    }
                                }
                                tvRight.visibility = View.VISIBLE
                                setTextViewW(tvRight, 4)
                                tvRight.text = ("复议提交")
                            }

                            "OPEN" -> {
                                ivStatus.setImageResource(R.mipmap.icon_merchant_opened)
                                // 刷够返、交易查询
                                tvRight.visibility = View.VISIBLE
                                setTextViewW(tvRight, 4)
                                tvRight.text = ("交易查询")
                                setTextViewW(tvLeft, 6)
                                tvLeft.text = ("刷够返查询")
                                tvLeft.visibility = View.VISIBLE
                                if (bean.openTime != null) {
                                }

                                // An openTime whose string form is "0" or empty counts as absent,
                                // which hides the time instead of formatting it.
                                if (("0" != bean.openTime.toString()) && ("" != bean.openTime.toString())) {
                                    tvTime.visibility = (View.VISIBLE)
                                    tvTime.text = (
                                            TimeUtil.timestamp2Date(bean.openTime.toString()))
                                } else {
                                    tvTime.visibility = View.INVISIBLE
                                    tvTime.text = ("")
                                }
                            }

                            "INIT" -> {
                                ivStatus.setImageResource(R.mipmap.icon_merchant_waiting)
                                tvTime.visibility = (View.INVISIBLE)
                                // setTextViewW and the next line both overwrite this text, so the
                                // label that ends up shown is the delete label.
                                tvLeft.text = ("复议提交")
                                setTextViewW(tvLeft, 4)
                                tvLeft.text = ("删除")
                                tvLeft.visibility = View.VISIBLE
                                when {
                                    "KLB" == Session.sessionHolder.user.ROLE -> {
                                        tvRight.visibility = View.GONE
                                        tvRight.text = ("")
                                    }
                                    "ZTK" == Session.sessionHolder.user.ROLE -> {
                                        setTextViewW(tvRight, 4)
                                        tvRight.text = ("继续填写")
                                        tvRight.visibility = View.VISIBLE
                                    }
                                }
                            }

                            "WAIT_AUDI" -> {
                                ivStatus.setImageResource(R.mipmap.icon_merchant_examine)
                                tvTime.visibility = (View.INVISIBLE)
                                tvLeft.visibility = View.GONE
                                tvRight.visibility = View.GONE
                            }

                            "ACTIVITY" -> {
                                ivStatus.setImageResource(R.mipmap.icon_merchant_activited)
                                // 刷够返、交易查询
                                if (("0" == bean.openTime.toString())
                                        || (bean.openTime.toString() == null)
                                        || ("" == bean.openTime.toString())) {
                                    tvTime.visibility = (View.INVISIBLE)
                                    tvTime.text = ("")
                                } else {
                                    tvTime.visibility = View.VISIBLE
                                    tvTime.text = (
                                            TimeUtil.timestamp2Date(bean.openTime.toString()))
                                }
                                setTextViewW(tvLeft, 6)
                                tvLeft.text = (" 刷够返查询 ")
                                tvLeft.visibility = (View.VISIBLE)
                                tvRight.visibility = View.VISIBLE
                                setTextViewW(tvRight, 4)
                                tvRight.text = ("交易查询")
                            }
                            else -> {
                            }
                        }

                        // The right button's action depends on the item's status at click time.
                        // Any status not handled here makes the click do nothing.
                        tvRight.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                when (bean!!.customerStatus) {
                                    "INIT" -> {
                                        // Opens the web registration flow in continue mode for
                                        // this merchant. The REJECT left button builds the same
                                        // bundle.
                                        val bundle = Bundle()
                                        bundle.putString("customerNo", bean.customerNo)
                                        bundle.putString("posSn", bean.posSn)
                                        bundle.putString("FromWhich", "ContinueFill")
                                        bundle.putString("key_web_title", "新增商户")
                                        bundle.putBoolean("register", true)
                                        bundle.putBoolean("continue", true)
                                        WebFragment.newInstance(this@MerchantFragment,
                                                bundle)
                                    }

                                    "OPEN", "ACTIVITY" -> {
                                        val bundleT = Bundle()
                                        bundleT.putString("customerName", bean.customerName)
                                        bundleT.putString("customerNo", bean.externalCustomerNo)
                                        bundleT.putString("agentNo", bean.agentNo.toString())
                                        // Opens the transaction detail screen, passing
                                        // externalCustomerNo under the key "customerNo".
                                        MerchantTransDetailFragment.newInstance(
                                                this@MerchantFragment, bundleT)
                                    }

                                    "REJECT" -> {
                                        // Asks for confirmation. Confirming shows a loading dialog
                                        // and sends reconsiderSubmit, and the outcome comes back
                                        // through onreconsiderSubmitSucc or
                                        // onreconsiderSubmitFailed.
                                        MaterialDialog(context!!).show {
                                            title(null, "请确认")
                                            message(null, "请确认商户资料填写正确！\n" +
                                                    "确认复议提交后将转人工审核！")
                                            negativeButton(null, TextColorUtils.getColoredText(
                                                    "返回", context!!.resources.getColor(R.color.blue_3A75F3)))
                                            positiveButton(
                                                null, TextColorUtils.getColoredText(
                                                    "确认", context!!.resources.getColor(R.color.blue_3A75F3)))
                                            {
                                                val dialog: LoadingDialog =
                                                LoadingDialogUtil.show(fragmentManager)
                                                val params =
                                                    TreeMap<String, Any>()
                                                params["customerNo"] =
                                                    bean.customerNo
                                                mMerchantPresenter!!.reconsiderSubmit(
                                                    params, dialog)
                                            }
                                            lifecycleOwner(activity)
                                            cornerRadius(DensityUtil.dp2px(2), null)
                                            cancelable(false)
                                        }
                                    }

                                    else -> {
                                    }
                                }

                            }
                        })
                        // 刷够返 ；继续填写 ；删除
                        tvLeft.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // The left button's meaning also depends on status: the reward
                                // query for OPEN and ACTIVITY, continue-fill for REJECT, and
                                // delete for INIT.
                                when (bean!!.customerStatus) {
                                    "OPEN", "ACTIVITY" -> {
                                        val bundleS = Bundle()
                                        bundleS.putString("merId", bean.externalCustomerNo)
                                        bundleS.putString("posSn", bean.posSn)
                                        bundleS.putString("key_web_title", "刷够返")
                                        bundleS.putString("keyWebUrl",
                                                ApiService.API_SERVER_URL.webPath + bean.awardDetailUrl)
                                        WebFragment.newInstance(this@MerchantFragment, bundleS)
                                    }

                                    "REJECT" -> {
                                        val bundle = Bundle()
                                        bundle.putString("customerNo", bean.customerNo)
                                        bundle.putString("posSn", bean.posSn)
                                        bundle.putString("FromWhich", "ContinueFill")
                                        bundle.putString("key_web_title", "新增商户")
                                        bundle.putBoolean("register", true)
                                        bundle.putBoolean("continue", true)
                                        WebFragment.newInstance(this@MerchantFragment, bundle)
                                    }
                                    "INIT" -> {
                                        // 删除
                                        MaterialDialog(context!!).show {
                                            title(null, "提示")
                                            message(null, "要删除此商户吗")
                                            negativeButton(null, TextColorUtils.getColoredText(
                                                    "取消", context!!.resources.getColor(R.color.gray_9)))
                                            positiveButton(
                                                null, TextColorUtils.getColoredText(
                                                    "确认", context!!.resources.getColor(R.color.blue_3A75F3)))
                                            {
                                                val dialog: LoadingDialog =
                                                LoadingDialogUtil.show(fragmentManager)
                                                val params =
                                                    TreeMap<String, Any>()
                                                params["customerNo"] =
                                                    bean.customerNo
                                                mMerchantPresenter!!.getDeleteCustomer(params, dialog)
                                            }
                                            lifecycleOwner(activity)
                                            cornerRadius(DensityUtil.dp2px(2), null)
                                            cancelable(false)
                                        }
                                    }
                                    else -> {
                                    }
                                }
                            }
                        })

                        // Tapping anywhere else on the row opens the merchant detail web page for
                        // this customer.
                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                val bundle = Bundle()
                                bundle.putString("customerNo", bean.customerNo)
                                bundle.putString("posSn", bean.posSn)
                                bundle.putString("key_web_title", "商户详情")
                                bundle.putString("keyWebUrl",
                                ApiService.API_SERVER_URL.webPath + "merchant-detail")
                                WebFragment.newInstance(this@MerchantFragment, bundle)
                            }
                        })
                    }
                })
        mMerchantAdapter!!.setNeedBackground(false)
        mBinding.recyclerView.adapter = (mMerchantAdapter)
    }

    /**
     * Gives a button a fixed width measured from a sample label: 4 characters when length is 4,
     * and the 6-character sample for any other value. Labels of different lengths therefore render
     * at one shared width per size. Callers must set the real text after this call, since this
     * method overwrites it.
     */
    fun setTextViewW( view: TextView, length: Int)
    {
        if (length == 4)
            view.text = ("复议提交")
        else
            view.text = ("复议提交提交")
        ActivityTracker.activityHolder.getViewWidth(view).let {
            // Writes the width reported by getViewWidth into the layout params, then requests a
            // new layout so it takes effect.
            view.layoutParams.width = it
            view.requestLayout()
        }
    }

    companion object {
        /**
         * Creates the fragment with the given arguments and pushes it onto the host's fragment
         * stack through start; nothing is returned.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val merchantFragment = MerchantFragment()
            merchantFragment.arguments = bundle
            fragment.start(merchantFragment)
        }
    }
}
