/*
 * Shows a paged, pull-to-refresh list of POS terminals that the user selects and submits for a
 * callback, with filters for terminal type and activity flag held in the parent
 * TerminalTransferbackFragment's drawer. The first refresh loads the type and activity
 * dictionaries; the type dictionary's success handler builds the type grid and then loads the
 * first page of terminals, and later refreshes reset to page 0 and reload. Presenter callbacks
 * fill mList and the filter lists, each bean's isSelected holds selection, and setStatus keeps the
 * total, OK button and select-all box in step. Submitting first asks the presenter to check the
 * chosen serials, shows a confirm dialog, then posts them and refreshes.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryCSAdapter
import com.fenvetix.ztk.adapter.TerminalTransferAdapter
import com.fenvetix.ztk.databinding.FragmentTerminalTransferbackSelectorBinding
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.ProductPosBean
import com.fenvetix.ztk.presenter.impl.TerminaltransferbackSelectorPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.TerminalTransferbackSelectorModel
import com.fenvetix.ztk.views.TerminalTransferbackSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager

import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.velrorio.base.model.BaseBean as ListItem
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.TextColorUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.TreeMap

class TerminalTransferbackSelectorFragment : BaseFragment<FragmentTerminalTransferbackSelectorBinding, TerminalTransferbackSelectorModel>(), TerminalTransferbackSelectorView {

    /**
     * Created in doAfterAnim, so every handler that calls it with !! must only run after that
     * point.
     */
    var mPresenter: TerminaltransferbackSelectorPresenter? = null
    var valueAnimator: ValueAnimator? = null
    /**
     * Backing list shared by reference with the terminal adapter; each bean's isSelected is the
     * only record of what is chosen.
     */
    var mList = ArrayList<ProductPosBean.ContentBean>()
    /**
     * Empty means no activity-flag filter; getPosCallbackAll omits the parameter.
     */
    var mActivityFlag = ""
    /**
     * Empty means the "全部" (all) type is chosen; getPosCallbackAll then omits posType.
     */
    var mPosType = ""
    /**
     * Index 0 is always the synthetic "全部" entry with an empty key, so real types start at index
     * 1.
     */
    var mPosTypeList = ArrayList<CSBean>()
    /**
     * List shown in the activity grid; its contents are swapped from mTypeMap caches without
     * replacing the list instance the adapter holds.
     */
    var mActivitiesList = ArrayList<CSBean>()
    /**
     * Being non-empty tells the refresh handler that the all-types activity dictionary has already
     * arrived.
     */
    var mActivityFlagAllList = ArrayList<CSBean>()
    /**
     * Cache of activity lists: "activityFlag" holds the list for all types, and "<posType
     * key>activityFlag" holds the list for one type.
     */
    var mTypeMap = HashMap<String, List<Any>>()

    // data-binding variable id
    override fun getVariableId() = 53

    override fun getLayoutId(): Int = R.layout.fragment_terminal_transferback_selector

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waits for the first layout so the app bar's top padding is known before animating it.
        mBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the animation starts only once, not on every later layout pass.
                mBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
        ActivityTracker.ActivityHolder.tint(mBinding.ivFilter.background, R.color.fc4c8c)
    }

    fun animPadding() {
        // Shrinks the app bar's top padding from its current value to 0 over 300 ms, decelerating.
        valueAnimator = ValueAnimator.ofInt(mBinding.appBarLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener {
            mBinding.appBarLayout.setPadding(0, it.animatedValue as Int, 0, 0)
        }
        valueAnimator!!.apply {
            interpolator = DecelerateInterpolator()
            duration = 300
            start()
        }
    }

    override fun doAfterAnim() {
        mBinding.btnOk.setOnClickListener(this)
        mBinding.cbAll.setOnClickListener(this)
        mBinding.llFilter.setOnClickListener(this)
        mPresenter = TerminaltransferbackSelectorPresenter(this)

        SwipeUtil.initHeader(mBinding.header)

        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Dictionaries come first: if either is missing, fetch only the missing ones and
                // skip the list load; the type dictionary's success handler then loads the list
                // itself.
                if (mPosTypeList.size == 0 || mActivityFlagAllList.size == 0) {
                    if (mActivityFlagAllList.size == 0) {
                        mPresenter!!.getPosDictionaryActivity(mBinding.swipeLayout)
                    }
                    if (mPosTypeList.size == 0) {
                        mPresenter!!.getDictionary("type", TreeMap(), mBinding.swipeLayout)
                    }
                    return
                }

                if (mActivitiesList.size == 0) {
                    val maps = TreeMap<String, Any>()
                    // With no type chosen, the first real type (index 1, after "全部") is used to
                    // fetch activity flags, matching the cache key chosen in onDictionarySucc.
                    maps["posType"] = if (mPosType == "") mPosTypeList[1].key else mPosType
                    mPresenter!!.getDictionary("activity/flag", maps, mBinding.swipeLayout)
                } else {
                    // A normal refresh restarts from page 0 and re-enables load-more, which
                    // onPosCallbackAllSucc disables after a short page.
                    mBinding.recyclerView.setPage(0)
                    mBinding.recyclerView.setLoadMoreEnable(true)
                    getPosCallbackAll()
                }
            }
        })
        mBinding.recyclerView.setLayoutManager(AnimRFLinearLayoutManager(context))
        mBinding.recyclerView.adapter = TerminalTransferAdapter(mList, R.layout.item_transfer_selector, object : ItemBinder<ProductPosBean.ContentBean> {
            override fun onBindView(bean: ProductPosBean.ContentBean, binderView: View, position: Int) {
                val tvSn = binderView.findViewById<TextView>(R.id.tv_sn)
                val cbStatus = binderView.findViewById<CheckBox>(R.id.cb_status)
                // Rows are recycled, so the checkbox is reset from the bean on every bind; a null
                // isSelected counts as unchecked.
                cbStatus.isChecked = bean.isSelected == true
                tvSn.text = "序列号: ${bean.posSn}"
                val tvWatch = binderView.findViewById<TextView>(R.id.tv_watch)
                // Reset on each bind so a recycled row does not keep the previous serial's visible
                // button and popup listener.
                tvWatch.visibility = View.INVISIBLE
                tvWatch.setOnClickListener(null)
                // The ellipsis count is known only after layout, so it is checked just before the
                // first draw and the listener then removes itself.
                tvSn.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        tvSn.viewTreeObserver.removeOnPreDrawListener(this)
                        // If the last line is cut short, the full serial is offered through a
                        // popup.
                        if ((tvSn.layout.getEllipsisCount(tvSn.lineCount - 1)) > 0) {
                            tvWatch.visibility = View.VISIBLE
                            tvWatch.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    val pop = PopupWindow(context)
                                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_pop_customer_no, null)
                                    view.findViewById<TextView>(R.id.tv_sn).text = bean.posSn
                                    pop.contentView = view
                                    pop.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                    pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    pop.setBackgroundDrawable(context!!.resources.getDrawable(R.drawable.pop_customer_no))
                                    pop.isOutsideTouchable = true
                                    pop.isFocusable = true
                                    // Measuring with unspecified specs gives the popup's natural
                                    // width before it is shown.
                                    view.measure(0, 0)
                                    val width = view.measuredWidth
                                    // Centers the popup under the serial text and shifts it 4 dp
                                    // left; e.g. popup 300 px, text 200 px gives an x offset of
                                    // -50 px minus 4 dp, and 10 px down.
                                    pop.showAsDropDown(tvSn, -(width - tvSn.width) / 2 - DensityUtil.dp(4).toInt(), 10)
                                    view.findViewById<TextView>(R.id.tv_sn).setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            try {
                                                val cmb = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                cmb.setPrimaryClip(ClipData.newPlainText(null, bean.posSn))
                                                ToastUtil.toastSuccess("机具序列号已复制到剪贴板")
                                            } catch (e: Exception) {

                                            }
                                        }
                                    })
                                }
                            })
                        }
                        // Returning false skips this frame so the row is drawn again with the
                        // updated button visibility.
                        return false
                    }
                })
                // Tapping the serial copies it to the clipboard and shows a "copied" toast.
                tvSn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        try {
                            val cmb = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cmb.setPrimaryClip(ClipData.newPlainText(null, bean.posSn))
                            ToastUtil.toastSuccess("机具序列号已复制到剪贴板")
                        } catch (e: Exception) {

                        }
                    }
                })
                // The checkbox and the whole row both toggle selection, update the totals, and
                // rebind every row.
                cbStatus.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        bean.isSelected = !(bean.isSelected == true)
                        setStatus()
                        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    }
                })
                binderView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        bean.isSelected = !(bean.isSelected == true)
                        setStatus()
                        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    }
                })
            }
        })

        //加载首次数据
        mBinding.swipeLayout.autoRefresh(0)
        // The list's own pull-to-refresh is off because the surrounding swipe layout handles
        // refresh; only load-more is used here.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // Advances the page before fetching, so onPosCallbackAllSucc appends instead of
                // replacing.
                mBinding.recyclerView.setPage(mBinding.recyclerView.getPage() + 1)
                getPosCallbackAll()
            }
        })

        //筛选
        (parentFragment as TerminalTransferbackFragment).reset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mPosTypeList.size > 0) {
                    mPosTypeList.forEach { it.checked = false }
                    mPosTypeList[0].checked = true
                    mPosType = ""
                    (parentFragment as TerminalTransferbackFragment).gvType.adapter!!.notifyDataSetChanged()
                }

                if (mActivitiesList.size > 0) {
                    mActivityFlag = ""
                    mActivitiesList.clear()
                    // Reads the "activityFlag" cache, which onPosDictionaryActivitySucc fills
                    // whenever mActivitiesList was built from it.
                    mActivitiesList.addAll(mTypeMap["activityFlag"] as ArrayList<CSBean>)
                    mActivitiesList.forEach { it.checked = false }
                    mActivitiesList[0].checked = true
                    (parentFragment as TerminalTransferbackFragment).gvActivities.adapter!!.notifyDataSetChanged()
                }
                mBinding.swipeLayout.autoRefresh(0)
            }
        })

        (parentFragment as TerminalTransferbackFragment).ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (parentFragment as TerminalTransferbackFragment).closeDrawerLayout()
                // OK in the drawer applies the chosen filters by closing it and refreshing from
                // page 0.
                mBinding.swipeLayout.autoRefresh(0)
            }
        })

        addSearchListener()
    }

    /**
     * Builds the page query from the list's page state, the search box and the two filters; empty
     * values are left out. E.g. page 2, size 20, type "X" and no search gives {page=2, posType=X,
     * size=20}, with keys kept sorted by the TreeMap.
     */
    fun getPosCallbackAll() {
        val maps = TreeMap<String, String>()
        maps["page"] = mBinding.recyclerView.getPage().toString()
        maps["size"] = mBinding.recyclerView.getPageSize().toString()
        if (mBinding.etQuery.text.toString().isNotEmpty()) maps["posSn"] = mBinding.etQuery.text.toString()
        if (mActivityFlag.isNotEmpty()) maps["activityFlag"] = mActivityFlag
        if (mPosType.isNotEmpty()) maps["posType"] = mPosType
        mPresenter!!.getPosCallbackAll(maps, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.ll_filter -> {
                // The type dictionary is fetched with a loading dialog only if it is not yet
                // loaded; the drawer opens either way.
                if (mPosTypeList.size == 0) {
                    mPresenter!!.getDictionary("type", TreeMap(), DialogUtil.getLoadingDialog(fragmentManager))
                }
                (parentFragment as TerminalTransferbackFragment).openDrawerLayout()
            }

            R.id.btn_ok -> {
                val list = arrayListOf<String>()
                mList.forEach {
                    if (it.isSelected) {
                        list.add(it.posSn)
                    }
                }
                // List.toString() gives "[a, b]"; cutting the brackets and removing spaces gives
                // "a,b". With nothing selected, "[]" becomes an empty string.
                val str = list.toString()
                val posSn = str.substring(1, str.length - 1).replace(" ", "")
                val maps = TreeMap<String, String>()
                maps["posSns"] = posSn
                // Only a check request; the confirm dialog in onPosCallbackChoiceSucc sends the
                // actual submission.
                mPresenter!!.posCallbackChoice(maps, DialogUtil.getLoadingDialog(fragmentManager))
            }

            R.id.cb_all -> {
                if (mBinding.recyclerView.adapter != null) {
                    // A single EMPTY or ERROR placeholder row cannot be selected, so select-all is
                    // undone and nothing changes.
                    if (mList.size == 1) {
                        if (mList[0].itemType == ListItem.ItemType.EMPTY) {
                            mBinding.cbAll.isChecked = false
                            return
                        }
                        if (mList[0].itemType == ListItem.ItemType.ERROR) {
                            mBinding.cbAll.isChecked = false
                            return
                        }
                    }
                    mList.forEach {
                        it.isSelected = mBinding.cbAll.isChecked
                    }
                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    // The total uses the full list size because every row was just set to the
                    // box's state.
                    mBinding.btnOk.isEnabled = mBinding.cbAll.isChecked
                    mBinding.tvSelected.text = "总计：${if (mBinding.cbAll.isChecked) mList.size else 0}台"
                }
            }
        }
    }

    private fun setStatus() {
        // Counts selected rows; e.g. 3 of 5 gives "总计：3台", OK enabled and select-all unchecked.
        // With an empty list, p > 0 keeps select-all unchecked.
        val p = mList.count { it.isSelected }
        mBinding.btnOk.isEnabled = p > 0
        mBinding.tvSelected.text = "总计：${p}台"
        mBinding.cbAll.isChecked = p == mList.size && p > 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is cancelled and released only if it is still running when the fragment is
        // destroyed.
        valueAnimator?.apply {
            if (isRunning) {
                cancel()
                removeAllUpdateListeners()
                valueAnimator = null
            }
        }
    }

    override fun onPosDictionaryActivityFailed(msg: String?) {
        mBinding.recyclerView.setError(true)
        // Ends the refresh spinner here, since a failed dictionary means no list request follows.
        mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onPosDictionaryActivityFinish() {

    }

    /**
     * Builds the all-types activity list with "全部" first and selected, so no activity filter is
     * applied.
     */
    override fun onPosDictionaryActivitySucc(list: List<CSBean>) {
        mActivitiesList.clear()
        mActivitiesList.add(CSBean("", "全部"))
        mActivitiesList.addAll(list)
        mActivityFlag = mActivitiesList[0].key
        mActivitiesList[0].checked = true
        // A separate list holding the same beans, so clearing mActivitiesList later does not empty
        // the cache.
        val arr = arrayListOf<Any>().also {
            mActivitiesList.forEach { cs ->
                it.add(cs)
            }
        }
        // Filling this list lets the refresh guard pass on the next refresh.
        mActivityFlagAllList.add(CSBean("", "全部"))
        mActivityFlagAllList.addAll(list)
        mTypeMap["activityFlag"] = arr
        setActivitiesAdapter()
    }

    /**
     * Shows the server's total count, then replaces the list on page 0 or appends on later pages.
     */
    override fun onPosCallbackAllSucc(productPosBean: ProductPosBean) {
        mBinding.tmTrans.setmNumText(productPosBean.totalElements.toString())
        mBinding.recyclerView.setError(false)
        if (productPosBean.content != null) {
            if (mBinding.recyclerView.getPage() == 0) {
                mList.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(productPosBean.content)
        } else {
            if (mBinding.recyclerView.getPage() == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        // Recomputed after every load, because replacing rows can change how many are selected.
        setStatus()
        if (mBinding.recyclerView.getPage() == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A page shorter than the page size means no more data; e.g. size 20 with 7 returned turns
        // load-more off until the next refresh.
        if (productPosBean.content == null || productPosBean.content.isNullOrEmpty() || productPosBean.content!!.size < mBinding.recyclerView.getPageSize()) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    override fun onPosCallbackChoiceSucc(posTransferBean: PosTransferBean) {
        // A zero count only shows an informational dialog, "可回调0台", whose confirm button does
        // nothing further.
        if (posTransferBean.count.toInt() == 0) {
            val app_remind_dialog = MaterialDialog(context!!).also {
                it.title(null, "提示")
                it.message(null, "可回调${posTransferBean.count}台")
                it.negativeButton(null, TextColorUtils.colorText("取消", context!!.resources.getColor(R.color.gray_9)))
                it.positiveButton(null, TextColorUtils.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), null)
                it.lifecycleOwner(activity)
                it.cornerRadius(DensityUtil.dp(2), null)
                it.cancelable(false)
            }
            app_remind_dialog.show()
        } else {
            val app_remind_dialog = MaterialDialog(context!!).also {
                it.title(null, "提示")
                it.message(null, posTransferBean.message)
                it.negativeButton(null, TextColorUtils.colorText("取消", context!!.resources.getColor(R.color.gray_9)))
                // Confirm gathers the selected serials again, joined as "a,b" as in the btn_ok
                // branch, and posts them.
                it.positiveButton(null, TextColorUtils.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
                    val list = arrayListOf<String>()
                    mList.forEach {
                        if (it.isSelected == true) {
                            list.add(it.posSn)
                        }
                    }
                    val str = list.toString()
                    val posSn = str.substring(1, str.length - 1).replace(" ", "")
                    val maps = TreeMap<String, String>()
                    maps["posSns"] = posSn
                    mPresenter!!.postPosCallbackChoice(maps, DialogUtil.getLoadingDialog(fragmentManager))
                }
                it.lifecycleOwner(activity)
                it.cornerRadius(DensityUtil.dp(2), null)
                it.cancelable(false)
            }
            app_remind_dialog.show()
        }
    }

    override fun onPostPosCallbackChoiceSucc(posTransferBean: PosTransferBean) {
        ToastUtil.toastSuccess(posTransferBean.message)
        // Reloads from page 0 so the submitted terminals are redrawn from the server.
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun onDictionaryFailed(msg: String?) {
        mBinding.recyclerView.setError(true)
    }

    override fun onDictionarySucc(dict: String, beans: List<CSBean>) {
        // The activity/flag branch fills the activity grid for one type; any other dict is treated
        // as the type list.
        if (dict.equals("activity/flag")) {
            mActivitiesList.clear()
            mActivitiesList.add(CSBean("", "全部"))
            mActivitiesList.addAll(beans)
            mActivityFlag = ""
            mActivitiesList[0].checked = true
            val arr = arrayListOf<Any>().also {
                mActivitiesList.forEach { cs ->
                    it.add(cs)
                }
            }
            // With no type chosen, the list is cached under the first real type's key, because the
            // request at the refresh handler used that type.
            if (TextUtils.isEmpty(mPosType)) {
                mTypeMap[mPosTypeList[1].key + "activityFlag"] = arr
            } else {
                mTypeMap[mPosType + "activityFlag"] = arr
            }
            setActivitiesAdapter()
        } else {
            mPosTypeList.clear()
            mPosTypeList.add(CSBean("", "全部"))
            mPosTypeList.addAll(beans)
            mPosTypeList[0].checked = true
            (parentFragment as TerminalTransferbackFragment).gvType.layoutManager = GridLayoutManager(context, 3)
            (parentFragment as TerminalTransferbackFragment).gvType.adapter = QueryCSAdapter(mPosTypeList, R.layout.item_filter_check_r4, object : ItemBinder<CSBean> {
                override fun onBindView(bean: CSBean, binderView: View, position: Int) {
                    val tvFilter = binderView.findViewById<TextView>(R.id.tv_filter)
                    tvFilter.text = bean.value
                    if (bean.checked) {
                        tvFilter.setTextColor(resources.getColor(R.color.white))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                    } else {
                        tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                    }
                    binderView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            mPosTypeList.forEach {
                                it.checked = false
                            }
                            // Selecting "全部" sets mPosType to its empty key, which removes the
                            // type filter.
                            mPosType = bean.key
                            bean.checked = true
                            (parentFragment as TerminalTransferbackFragment).gvType.adapter!!.notifyDataSetChanged()
                            // "全部" restores the all-types activity list, or fetches it if it is
                            // not cached yet.
                            if (position == 0) {
                                if (mTypeMap["activityFlag"] == null) {
                                    mPresenter!!.getPosDictionaryActivity(DialogUtil.getLoadingDialog(fragmentManager))
                                } else {
                                    mActivityFlag = ""
                                    mActivitiesList.clear()
                                    mActivitiesList.addAll(mTypeMap["activityFlag"] as ArrayList<CSBean>)
                                    mActivitiesList.forEach { it.checked = false }
                                    mActivitiesList[0].checked = true
                                    (parentFragment as TerminalTransferbackFragment).gvActivities.adapter!!.notifyDataSetChanged()
                                }
                            } else {
                                // Other types reuse their cached activity list if present;
                                // otherwise it is fetched with posType and cached on success.
                                if (mTypeMap[mPosType + "activityFlag"] != null) {
                                    mActivityFlag = ""
                                    mActivitiesList.clear()
                                    mActivitiesList.addAll(mTypeMap[mPosType + "activityFlag"] as ArrayList<CSBean>)
                                    mActivitiesList.forEach { it.checked = false }
                                    mActivitiesList[0].checked = true
                                    (parentFragment as TerminalTransferbackFragment).gvActivities.adapter!!.notifyDataSetChanged()
                                } else if (mTypeMap[mPosType + "activityFlag"] == null) {
                                    val maps = TreeMap<String, Any>()
                                    maps["posType"] = mPosType
                                    mPresenter!!.getDictionary("activity/flag", maps, DialogUtil.getLoadingDialog(fragmentManager))
                                }
                            }
                        }
                    })
                }
            })

            // Loading the first page here completes the initial refresh once the type dictionary
            // is in.
            getPosCallbackAll()
        }
    }

    private fun setActivitiesAdapter() {
        // The adapter is created once over mActivitiesList; later calls only redraw, since the
        // list is refilled in place.
        if ((parentFragment as TerminalTransferbackFragment).gvActivities.adapter == null) {
            (parentFragment as TerminalTransferbackFragment).gvActivities.layoutManager = LinearLayoutManager(context)
            (parentFragment as TerminalTransferbackFragment).gvActivities.adapter = QueryCSAdapter(mActivitiesList, R.layout.item_filter_check_r4, object : ItemBinder<CSBean> {
                override fun onBindView(bean: CSBean, binderView: View, position: Int) {
                    val tvFilter = binderView.findViewById<TextView>(R.id.tv_filter)
                    // The "全部" entry wraps its text with a minimum of one third of the grid width
                    // minus 16 dp; other entries get two thirds minus 16 dp. E.g. grid 900 px at
                    // 3x density gives a 252 px minimum and 552 px width.
                    if (TextUtils.isEmpty(bean.key)) {
                        tvFilter.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        tvFilter.minWidth = ((parentFragment as TerminalTransferbackFragment).gvActivities.width / 3 - DensityUtil.dp(16)).toInt()
                    } else {
                        tvFilter.layoutParams.width = ((parentFragment as TerminalTransferbackFragment).gvActivities.width * 2 / 3 - DensityUtil.dp(16)).toInt()
                    }
                    tvFilter.text = bean.value
                    if (bean.checked) {
                        tvFilter.setTextColor(resources.getColor(R.color.white))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                    } else {
                        tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                    }
                    binderView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            mActivitiesList.forEach {
                                it.checked = false
                            }
                            // Selecting only records the flag; the list reloads when OK in the
                            // drawer triggers a refresh.
                            mActivityFlag = bean.key
                            bean.checked = true
                            (parentFragment as TerminalTransferbackFragment).gvActivities.adapter!!.notifyDataSetChanged()
                        }
                    })
                }
            })
        } else {
            (parentFragment as TerminalTransferbackFragment).gvActivities.adapter!!.notifyDataSetChanged()
        }
    }

    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, keyCode: Int, event: KeyEvent?): Boolean {
                // Handles both the IME search action and a hardware Enter key; other actions go to
                // the default handling.
                if (keyCode != EditorInfo.IME_ACTION_SEARCH && !(event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    return false
                } else {
                    hideKeyboard()
                    // The refresh reads the search text into the posSn parameter through
                    // getPosCallbackAll.
                    mBinding.swipeLayout.autoRefresh(0)
                    return true
                }
            }
        })
    }
}
