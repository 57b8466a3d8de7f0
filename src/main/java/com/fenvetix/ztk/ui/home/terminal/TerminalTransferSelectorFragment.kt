/*
 * Shows a pageable, multi-select list of POS terminals that can be transferred, with filters for
 * terminal type, activity flag and serial-number search kept in a drawer owned by the parent
 * TerminalTransferFragment. A pull-to-refresh first loads the type and activity dictionaries
 * through the presenter; once they are present, productPos() sends the current filters and page.
 * The presenter answers through the view callbacks, which fill the shared lists that the adapters
 * are bound to. Confirming a selection asks the server how many terminals may be transferred, and
 * then opens TransferToFragment with the chosen serials. When that screen returns OK, the list and
 * the transferable count are refreshed.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.animation.ValueAnimator
import android.app.Activity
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
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryCSAdapter
import com.fenvetix.ztk.adapter.TerminalTransferAdapter
import com.fenvetix.ztk.databinding.FragmentTerminalTransferSelectorBinding
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosBillUpdateBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.ProductPosBean
import com.fenvetix.ztk.presenter.impl.TerminaltransferSelectorPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.TerminalTransferSelectorModel
import com.fenvetix.ztk.views.TerminalTransferSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.model.BaseBean as ItemTypeBean
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.velrorio.base.util.TextColorUtils
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap
import java.util.regex.Pattern

class TerminalTransferSelectorFragment :
    BaseFragment<FragmentTerminalTransferSelectorBinding, TerminalTransferSelectorModel>(),
    TerminalTransferSelectorView {

    var mPresenter: TerminaltransferSelectorPresenter? = null
    var valueAnimator: ValueAnimator? = null

    /**
     * Cache of activity-flag lists. Key "activityFlag" holds the list for all types, and key
     * posType + "activityFlag" holds the list for one type. The values are the same CSBean objects
     * shown in mActivitiesList, so changing their checked flags also changes the cache.
     */
    var mTypeMap = HashMap<String, List<Any>>()
    var mPosTypeList = ArrayList<CSBean>()
    var mActivitiesList = ArrayList<CSBean>()
    /**
     * The refresh listener only reads its size, to tell whether the type-independent activity
     * dictionary has been loaded yet.
     */
    var mActivityFlagAllList = ArrayList<CSBean>()

    /**
     * An empty string means no activity filter, so productPos() leaves the parameter out. mPosType
     * follows the same rule.
     */
    var mActivityFlag = ""
    var mPosType = ""
    /**
     * This is the live backing list of the terminal adapter, so it is changed in place and then
     * followed by notifyDataSetChanged.
     */
    var mList = ArrayList<ProductPosBean.ContentBean>()

    override fun getLayoutId(): Int = R.layout.fragment_terminal_transfer_selector

    override fun getVariableId(): Int = 51

    override fun doAfterAnim() {
        mBinding.btnOk.setOnClickListener(this)
        mBinding.cbAll.setOnClickListener(this)
        mBinding.llFilter.setOnClickListener(this)
        mPresenter = TerminaltransferSelectorPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The transferable count is fetched here only while the header number is still
                // empty. Later refreshes take the number from totalElements in onProductPosSucc.
                if (TextUtils.isEmpty(mBinding.tmTrans.getmNumText())) {
                    mPresenter!!.getPosData()
                }

                // Missing dictionaries are loaded first and the refresh stops there. The "type"
                // dictionary callback ends by calling productPos(), so the list still loads once
                // types arrive.
                if (mPosTypeList.size == 0 || mActivityFlagAllList.size == 0) {
                    if (mActivityFlagAllList.size == 0)
                        mPresenter!!.getPosDictionaryActivity(mBinding.swipeLayout)

                    if (mPosTypeList.size == 0)
                        mPresenter!!.getDictionary("type", TreeMap(), mBinding.swipeLayout)

                    return
                }

                if (mActivitiesList.size == 0) {
                    val map = TreeMap<String, Any>()
                    // With no type chosen, the first real type (index 1, after the leading "all"
                    // entry) is used. This needs the type dictionary to have returned at least one
                    // entry.
                    map.put("posType", if (mPosType.equals("")) mPosTypeList[1].key else mPosType)
                    mPresenter!!.getDictionary("activity/flag", map, mBinding.swipeLayout)
                    return
                }

                // Restart from the first page and re-enable paging, because onProductPosSucc
                // disables load-more after a short page.
                mBinding.recyclerView.page = 0
                mBinding.recyclerView.setLoadMoreEnable(true)
                productPos()
            }
        })
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter =
            TerminalTransferAdapter(mList, R.layout.item_transfer_selector, object :
                ItemBinder<ProductPosBean.ContentBean> {
                override fun onBindView(bean: ProductPosBean.ContentBean, view: View, position: Int) {
                    val tvSn = view.findViewById<TextView>(R.id.tv_sn)
                    val cbStatus = view.findViewById<CheckBox>(R.id.cb_status)
                    cbStatus.isChecked = bean.isSelected
                    tvSn.text = "序列号: ${bean.posSn}"

                    val mTvWatch = view.findViewById<TextView>(R.id.tv_watch)
                    mTvWatch.visibility = View.INVISIBLE
                    mTvWatch.setOnClickListener(null)
                    // The ellipsis count is only known after layout, so the check runs once before
                    // the first draw and then removes itself. Returning false cancels that draw
                    // pass, so the row redraws with the "watch" view's new visibility.
                    tvSn.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            tvSn.viewTreeObserver.removeOnPreDrawListener(this)
                            val mLayout = tvSn.layout
                            // A count above zero means the last line of the serial text was cut.
                            // Only then is the popup trigger shown and given a click listener.
                            // Rows are recycled, so the view is reset to invisible with no
                            // listener on each bind.
                            val s = mLayout.getEllipsisCount(tvSn.lineCount - 1)
                            if (s > 0) {
                                mTvWatch.visibility = View.VISIBLE
                                mTvWatch.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        val pop = PopupWindow(context)
                                        val snView = LayoutInflater.from(context).inflate(R.layout.dialog_pop_customer_no, null)
                                        val sn = snView.findViewById<TextView>(R.id.tv_sn)
                                        sn.text = bean.posSn
                                        pop.contentView = snView
                                        pop.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                        pop.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                        pop.setBackgroundDrawable(context!!.resources.getDrawable(R.drawable.pop_customer_no))
                                        pop.isOutsideTouchable = true
                                        pop.isFocusable = true
                                        // Measuring with unspecified specs gives the popup content
                                        // its natural width before it is shown, which the offset
                                        // below needs.
                                        snView.measure(0, 0)
                                        // This centres the popup under the serial text and shifts
                                        // it a further 4dp left, 10px down. For example, with
                                        // content 200px wide and text 120px wide, the x offset is
                                        // -(80)/2 = -40, minus dp(4).
                                        pop.showAsDropDown(tvSn, -(snView.measuredWidth - tvSn.width) / 2 - DensityUtil.dp(4).toInt(), 10)
                                        sn.setOnClickListener(object : View.OnClickListener {
                                            override fun onClick(v1: View?) {
                                                try {
                                                    val cmb: ClipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                    cmb.setPrimaryClip(ClipData.newPlainText(null, bean.posSn))
                                                    ToastUtil.toastSuccess("机具序列号已复制到剪贴板")
                                                } catch (e: Exception) {
                                                }
                                            }
                                        })
                                    }
                                })
                            }
                            return false
                        }
                    })
                    tvSn.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            try {
                                val cmb: ClipboardManager = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                cmb.setPrimaryClip(ClipData.newPlainText(null, bean.posSn))
                                ToastUtil.toastSuccess("机具序列号已复制到剪贴板")
                            } catch (e: Exception) {
                            }
                        }
                    })

                    cbStatus.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The row and its checkbox both toggle the bean itself. setStatus then
                            // recomputes the totals and the select-all box, and the whole list is
                            // rebound.
                            bean.isSelected = !bean.isSelected
                            setStatus()
                            mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                        }
                    })

                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            bean.isSelected = !bean.isSelected
                            setStatus()
                            mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                        }
                    })


                }
            }

            )
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                // Each load-more asks for the next page with the same filters. onProductPosSucc
                // appends the results because the page is not 0.
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                productPos()
            }
        })

        (parentFragment as TerminalTransferFragment).reset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reset picks the leading "all" type and clears the type filter.
                if (mPosTypeList.size > 0) {
                    for (item in mPosTypeList)
                        item.checked = false

                    mPosTypeList[0].checked = true
                    mPosType = ""
                    (parentFragment as TerminalTransferFragment).gvType.adapter!!.notifyDataSetChanged()
                }

                if (mActivitiesList.size > 0) {
                    // The activity list goes back to the type-independent list cached under
                    // "activityFlag", with its first "all" entry selected. A refresh is then
                    // started with the cleared filters.
                    mActivityFlag = ""
                    mActivitiesList.clear()
                    mActivitiesList.addAll(mTypeMap["activityFlag"] as ArrayList<CSBean>)
                    for (item in mActivitiesList)
                        item.checked = false

                    mActivitiesList[0].checked = true
                    (parentFragment as TerminalTransferFragment).gvActivities.adapter!!.notifyDataSetChanged()
                }
                mBinding.swipeLayout.autoRefresh(0)
            }
        })

        (parentFragment as TerminalTransferFragment).ok.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (parentFragment as TerminalTransferFragment).closeDrawerLayout()
                // The drawer only edits mPosType and mActivityFlag. The refresh started here is
                // what applies them, through productPos().
                mBinding.swipeLayout.autoRefresh(0)
            }
        })
        mBinding.swipeLayout.autoRefresh(0)
        addSearchListener()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            R.id.ll_filter -> {
                if (mPosTypeList.size == 0)
                    // The type dictionary loads lazily with a loading dialog. The drawer opens at
                    // once either way and fills in when onDictionarySucc builds its grid.
                    mPresenter!!.getDictionary("type", TreeMap(), DialogUtil.getLoadingDialog(fragmentManager))

                (parentFragment as TerminalTransferFragment).openDrawerLayout()
            }
            R.id.cb_all ->
                if (mBinding.recyclerView.adapter != null) {
                    // A single EMPTY or ERROR item is a placeholder row, so select-all is undone
                    // instead of marking it.
                    if (mList.size == 1 && mList[0].itemType == ItemTypeBean.ItemType.EMPTY) {
                        mBinding.cbAll.isChecked = false
                        return
                    }
                    if (mList.size == 1 && mList[0].itemType == ItemTypeBean.ItemType.ERROR) {
                        mBinding.cbAll.isChecked = false
                        return
                    }

                    for (bean in mList)
                        bean.isSelected = mBinding.cbAll.isChecked

                    mBinding.recyclerView.adapter!!.notifyDataSetChanged()
                    // Every row now matches the box, so the total is either all of mList or 0.
                    mBinding.btnOk.isEnabled = mBinding.cbAll.isChecked
                    mBinding.tvSelected.text = "总计：${if (mBinding.cbAll.isChecked) mList.size else 0}台"
                }
            R.id.btn_ok -> {
                val cmsList = ArrayList<String>()
                for (bean in mList) {
                    if (bean.isSelected)
                        cmsList.add(bean.posSn)
                }

                // List.toString gives "[a, b]". Stripping the brackets and spaces leaves "a,b",
                // and an empty selection gives "".
                val cms = cmsList.toString().substring(1, cmsList.toString().length - 1).replace(" ", "")
                val params = TreeMap<String, String>()
                params.put("posSns", cms)
                // The result comes back in onPosTransferChoiceSucc.
                mPresenter!!.getPosTransferChoice(params, DialogUtil.getLoadingDialog(fragmentManager))
            }
        }
    }

    fun setStatus() {
        var size = 0
        for (item in mList) {
            if (item.isSelected) size++
        }
        mBinding.btnOk.isEnabled = size > 0
        mBinding.tvSelected.text = "总计：${size}台"
        // Select-all is checked only when every row is selected and the list is not empty, so an
        // empty list leaves it unchecked.
        mBinding.cbAll.isChecked = if (size == mList.size && size > 0) true else false
    }

    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event!!.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                hideKeyboard()
                mBinding.swipeLayout.autoRefresh(0)
                return@OnEditorActionListener true
            }
            false
        })
    }

    private fun setActivitiesAdapter() {
        // The adapter is created once and bound to mActivitiesList. Later calls only notify,
        // because the list is refilled in place.
        if ((parentFragment as TerminalTransferFragment).gvActivities.adapter == null) {
            (parentFragment as TerminalTransferFragment).gvActivities.layoutManager = LinearLayoutManager(context)
            (parentFragment as TerminalTransferFragment).gvActivities.adapter =
                QueryCSAdapter(mActivitiesList, R.layout.item_filter_check_r4, object : ItemBinder<CSBean> {
                    override fun onBindView(bean: CSBean, view: View, position: Int) {
                        val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
                        // The entry with an empty key (the "all" entry) wraps its text with a
                        // minimum of a third of the panel. Other entries take two thirds. For
                        // example, with a 900px panel and dp(16) = 48px, the values are 252px
                        // minimum and 552px.
                        if (TextUtils.isEmpty(bean.key)) {
                            tvFilter.layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                            tvFilter.minWidth =
                                (((parentFragment as TerminalTransferFragment).gvActivities.width / 3) - DensityUtil.dp(16)).toInt()
                        } else {
                            tvFilter.layoutParams.width =
                                (((parentFragment as TerminalTransferFragment).gvActivities.width * 2 / 3) - DensityUtil.dp(16)).toInt()
                        }
                        tvFilter.requestLayout()
                        tvFilter.text = bean.value

                        if (bean.checked) {
                            tvFilter.setTextColor(resources.getColor(R.color.white))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                        } else {
                            tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                            tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                        }

                        view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Single-select: clear every entry, then mark this one and store
                                // its key as the activity filter.
                                for (item in mActivitiesList)
                                    item.checked = false

                                mActivityFlag = bean.key
                                bean.checked = true
                                (parentFragment as TerminalTransferFragment).gvActivities.adapter!!.notifyDataSetChanged()
                            }
                        })
                    }
                })
        } else {
            (parentFragment as TerminalTransferFragment).gvActivities.adapter!!.notifyDataSetChanged()
        }
    }

    override fun onPosTransferChoiceSucc(posTraferBean: PosTransferBean) {
        // A zero count only shows an information dialog. Any other count shows the server message
        // with a confirm button that continues the transfer.
        if (posTraferBean.count.toInt() == 0) {
            val dialog = MaterialDialog(context!!)
            dialog.title(null, "提示")
            dialog.message(null, "可划拨${posTraferBean.count}台", null)
            dialog.positiveButton(null, TextColorUtils.colored("确认", context!!.resources.getColor(R.color.blue_3A75F3)), null)
            dialog.lifecycleOwner(activity)
            dialog.cornerRadius(DensityUtil.dp(2), null)
            dialog.cancelable(false)
            dialog.show()
        } else {
            val dialog = MaterialDialog(context!!)
            dialog.title(null, "提示")
            dialog.message(null, posTraferBean.message, null)
            dialog.negativeButton(null, TextColorUtils.colored("取消", context!!.resources.getColor(R.color.gray_9)))
            dialog.positiveButton(null, TextColorUtils.colored("确认", context!!.resources.getColor(R.color.blue_3A75F3))) {
                // The serials are read again from mList when confirm is pressed, not taken from
                // the request sent in btn_ok.
                val cmsList = ArrayList<String>()
                if (cmsList.size > 0) cmsList.clear()
                for (bean in mList) {
                    if (bean.isSelected)
                        cmsList.add(bean.posSn)
                }

                // Surround every single-character token between word boundaries (such as the commas) with quotes
                val pattern = Pattern.compile("\\b([\\w\\W])\\b")
                val matcher = pattern.matcher(cmsList.toString().substring(1, cmsList.toString().length - 1))
                // Only characters with a word boundary on each side are quoted, and spaces are
                // removed afterwards. For example, "A, BC" becomes "'A', BC" and then "'A',BC".
                val cms = matcher.replaceAll("'$1'").replace(" ", "")
                val bundle = Bundle()
                bundle.putString("selector", "selector")
                bundle.putString("posSn", cms)
                // TransferToFragment's result comes back through onFragmentResult with
                // REQUEST_CODE_SELECTOR.
                TransferToFragment.newInstance(parentFragment as SupportFragment, bundle, TransferToFragment.REQUEST_CODE_SELECTOR)
            }
            dialog.lifecycleOwner(activity)
            dialog.cornerRadius(DensityUtil.dp(2), null)
            dialog.cancelable(false)
            dialog.show()
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // After a completed transfer, both the list and the transferable count are reloaded.
        if (requestCode == TransferToFragment.REQUEST_CODE_SELECTOR && resultCode == Activity.RESULT_OK) {
            mBinding.swipeLayout.autoRefresh(0)
            mPresenter!!.getPosData()
        }
    }

    override fun onPosDataSucc(posBillUpdateBean: PosBillUpdateBean) {
        // This writes the same header number that onProductPosSucc fills from totalElements, so
        // whichever answer arrives last is the one shown.
        mBinding.tmTrans.setmNumText(posBillUpdateBean.canTransfer)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The presenter is created in doAfterAnim, so visibility before that point does nothing.
        if (mPresenter != null) {
            mPresenter!!.getPosData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener removes itself, so the padding animation runs once, after the app bar has
        // been laid out and its top padding is known.
        mBinding.appBarLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.appBarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })

        ActivityTracker.tint(mBinding.ivFilter.background, R.color.fc4c8c)
    }

    fun animPadding() {
        // This animates the top padding from its current value down to 0 over 300ms, slowing near
        // the end. For example, a value of 72 shrinks quickly and then settles at 0.
        valueAnimator = ValueAnimator.ofInt(mBinding.appBarLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                mBinding.appBarLayout.setPadding(0, animator.getAnimatedValue() as Int, 0, 0)
            }
        })
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (valueAnimator != null) {
            // Only a running animator is cancelled and released. One that has finished keeps its
            // reference.
            if (valueAnimator!!.isRunning) {
                valueAnimator!!.cancel()
                valueAnimator!!.removeAllUpdateListeners()
                valueAnimator = null
            }
        }
    }

    fun productPos() {
        val params = TreeMap<String, String>()
        // Page and size come from the list view's own paging state. Optional filters are added
        // only when set; for example, with only a type chosen, the keys are page, size and
        // posType.
        params["page"] = mBinding.recyclerView.page.toString()
        params["size"] = mBinding.recyclerView.pageSize.toString()
        if (!TextUtils.isEmpty(mBinding.etQuery.text.toString())) params["posSn"] = mBinding.etQuery.text.toString()
        if (!TextUtils.isEmpty(mActivityFlag)) params["activityFlag"] = mActivityFlag
        if (!TextUtils.isEmpty(mPosType)) params["posType"] = mPosType

        mPresenter!!.productPos(params, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onProductPosSucc(productPosBean: ProductPosBean) {
        mBinding.tmTrans.setmNumText((productPosBean.totalElements).toString())
        mBinding.recyclerView.setError(false)
        if (productPosBean.content != null) {
            // Page 0 replaces the list. Later pages end the load-more state and then append.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            } else
                mBinding.recyclerView.loadMoreComplete()
            mList.addAll(productPosBean.content)
        } else {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        // setStatus recomputes the totals and the select-all box against the new list contents.
        setStatus()
        if (mBinding.recyclerView.page == 0)
            mBinding.recyclerView.scrollToPosition(0)
        // A null, empty or short page ends paging. For example, with a pageSize of 10, a page of 7
        // items turns load-more off until the next refresh re-enables it.
        if (productPosBean.content == null || productPosBean.content.isEmpty() || productPosBean.content.size < mBinding.recyclerView.pageSize)
            mBinding.recyclerView.setLoadMoreEnable(false)
    }

    override fun onPosDictionaryActivitySucc(list: List<CSBean>) {
        mActivitiesList.clear()
        // The leading entry has an empty key, so choosing it, or starting with it, means no
        // activity filter.
        mActivitiesList.add(CSBean("", "全部"))
        mActivitiesList.addAll(list)
        mActivityFlag = mActivitiesList[0].key
        mActivitiesList[0].checked = true
        val activityList = ArrayList<Any>()
        for (bean in mActivitiesList)
            activityList.add(bean)

        mActivityFlagAllList.add(CSBean("", "全部"))
        mActivityFlagAllList.addAll(list)

        // This is cached as the type-independent list that reset and the "all" type choice
        // restore.
        mTypeMap.put("activityFlag", activityList)
        setActivitiesAdapter()
    }

    override fun onPosDictionaryActivityFailed(error: String?) {
        // Both failure callbacks mark the list as errored and stop the refresh spinner.
        mBinding.recyclerView.setError(true)
        mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onPosDictionaryActivityFinish() {
    }

    override fun onDictionarySucc(dict: String, beans: List<CSBean>) {
        // Activity flags for one type are cached under that type's key. If no type is chosen, the
        // first real type is used, matching the default in the refresh listener.
        if (dict.equals("activity/flag")) {
            mActivitiesList.clear()

            mActivitiesList.add(CSBean("", "全部"))
            mActivitiesList.addAll(beans)
            mActivityFlag = ""
            mActivitiesList[0].checked = true

            val list = ArrayList<Any>()
            for (bean in mActivitiesList)
                list.add(bean)

            if (TextUtils.isEmpty(mPosType)) {
                mTypeMap.put(mPosTypeList[1].key + "activityFlag", list)
            } else {
                mTypeMap.put(mPosType + "activityFlag", list)
            }
            setActivitiesAdapter()
            return
        }

        // Any other dictionary is treated as the type list. It is rebuilt with a leading "all"
        // entry and shown in a three-column grid.
        mPosTypeList.clear()
        mPosTypeList.add(CSBean("", "全部"))
        mPosTypeList.addAll(beans)
        mPosTypeList[0].checked = true

        (parentFragment as TerminalTransferFragment).gvType.layoutManager = GridLayoutManager(context, 3)
        (parentFragment as TerminalTransferFragment).gvType.adapter =
            QueryCSAdapter(mPosTypeList, R.layout.item_filter_check_r4, object : ItemBinder<CSBean> {
                override fun onBindView(bean: CSBean, view: View, position: Int) {
                    val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
                    tvFilter.text = bean.value

                    if (bean.checked) {
                        tvFilter.setTextColor(resources.getColor(R.color.white))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                    } else {
                        tvFilter.setTextColor(resources.getColor(R.color.gray_9))
                        tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                    }

                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            for (item in mPosTypeList)
                                item.checked = false

                            mPosType = bean.key
                            bean.checked = true
                            (parentFragment as TerminalTransferFragment).gvType.adapter!!.notifyDataSetChanged()
                            // Choosing "all" restores the type-independent activity list, loading
                            // it first if it was never fetched.
                            if (position == 0) {
                                if (mTypeMap["activityFlag"] == null) {
                                    mPresenter!!.getPosDictionaryActivity(DialogUtil.getLoadingDialog(fragmentManager))
                                    return
                                }
                                mActivityFlag = ""
                                mActivitiesList.clear()
                                mActivitiesList.addAll(mTypeMap["activityFlag"] as ArrayList<CSBean>)
                                for (item in mActivitiesList)
                                    item.checked = false
                                mActivitiesList[0].checked = true
                                (parentFragment as TerminalTransferFragment).gvActivities.adapter!!.notifyDataSetChanged()
                            } else {
                                // For a specific type, the cached activity list is used if
                                // present. Otherwise it is fetched, and onDictionarySucc caches it
                                // under that type.
                                if (mTypeMap[mPosType + "activityFlag"] != null) {
                                    mActivityFlag = ""
                                    mActivitiesList.clear()
                                    mActivitiesList.addAll(mTypeMap[mPosType + "activityFlag"] as ArrayList<CSBean>)
                                    for (item in mActivitiesList)
                                        item.checked = false
                                    mActivitiesList[0].checked = true
                                    (parentFragment as TerminalTransferFragment).gvActivities.adapter!!.notifyDataSetChanged()
                                } else {
                                    if (mTypeMap[mPosType + "activityFlag"] == null) {
                                        val map = TreeMap<String, Any>()
                                        map.put("posType", mPosType)
                                        mPresenter!!.getDictionary("activity/flag", map, DialogUtil.getLoadingDialog(fragmentManager))
                                    }

                                }

                            }
                        }
                    })
                }
            })
        // Loads the terminal list once the type dictionary is in place. This is how a refresh that
        // stopped to load dictionaries continues.
        productPos()
    }

    override fun onDictionaryFailed(error: String?) {
        // On failure the list shows its error state and the refresh spinner stops. The
        // dictionaries stay empty, so the next refresh asks for them again.
        mBinding.recyclerView.setError(true)
        mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onDictionaryFinish() {
    }
}
