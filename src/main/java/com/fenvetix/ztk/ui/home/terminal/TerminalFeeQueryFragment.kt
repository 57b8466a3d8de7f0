/*
 * Shows a paged, filterable list of terminal fee-change log entries, with a slide-down status
 * picker and a serial-number search box. When no statuses are cached, a pull-to-refresh first
 * loads the "posChangeStatus" dictionary through FeeQueryPresenter, and its success callback fills
 * the picker and then requests page 0 of the log. Later refreshes, searches and picker choices
 * reset to page 0 and call rewardChangeLog, while scrolling to the end increments the page
 * instead. Results come back through the FeeQueryView callbacks, which replace or append to mList
 * and stop further loading once a short page arrives. The status list is shared by both adapters:
 * the picker writes mStatus from it, and each log row looks up its status name and colour in it.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.FeeQueryAdapter
import com.fenvetix.ztk.adapter.QueryDictionaryAdapter
import com.fenvetix.ztk.databinding.FragmentTerminalFeeQueryBinding
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.FeeLogBean
import com.fenvetix.ztk.presenter.impl.FeeQueryPresenter
import com.fenvetix.ztk.util.AnimatorUtil
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.RewardQueryModel
import com.fenvetix.ztk.views.FeeQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.fenvetix.wtb.util.ToastUtil

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextColorUtils

import java.util.TreeMap

class TerminalFeeQueryFragment : BaseFragment<FragmentTerminalFeeQueryBinding, RewardQueryModel>(), FeeQueryView {

    /**
     * Assigned only in onClick, so code that dereferences it relies on the picker having been
     * opened through ll_status first.
     */
    var mAnimatorUtil: AnimatorUtil? = null //类型动画
    var mPresenter: FeeQueryPresenter? = null
    /**
     * Counts pending dictionary replies before the log may load; the refresh listener sets it to 1
     * before fetching, so one successful reply brings it to 0 and starts the first log request.
     */
    var mCount: Int = 2
    /**
     * Sent as the "status" parameter; the empty string comes from the "全部" entry and is the value
     * used when no status has been picked.
     */
    var mStatus: String = ""  //状态筛选

    /**
     * Filled only by onDictionarySucc, with a blank-id "全部" entry first; while it is empty, a
     * refresh fetches the dictionary instead of the log.
     */
    var mStatusList = ArrayList<DictionaryBean>()
    /**
     * Backing list of the log adapter, cleared on page 0 and appended to on later pages.
     */
    var mList = ArrayList<FeeLogBean.ContentBean>()

    override fun getLayoutId(): Int = R.layout.fragment_terminal_fee_query

    override fun getVariableId(): Int = 37

    override fun doAfterAnim() {
        mPresenter = FeeQueryPresenter(this)
        SwipeUtil.initHeader(mBinding.header)  //设置header

        addSearchListener()  //输入法可点击搜索监听器

        // Disables the refresh layout's own load-more, because paging is handled by the recycler
        // view's load-more listener below.
        mBinding.swipeLayout.setEnableLoadMore(false)
        //设置刷新监听器
        mBinding.swipeLayout.setOnRefreshListener {
            // Without the status dictionary, rows could not show status names, so the first
            // refresh loads it and leaves the log request to onDictionarySucc.
            if (mStatusList.size == 0) {
                mCount = 1
                mPresenter!!.getDictionary("posChangeStatus", mBinding.swipeLayout)  //查询状态字典
                return@setOnRefreshListener
            }
            // A refresh always restarts from page 0 and re-enables load-more, which an earlier
            // short page may have turned off.
            mBinding.recyclerView.page = 0
            mBinding.recyclerView.setLoadMoreEnable(true)
            rewardChangeLog()  //查询奖励变更日志
        }

        mBinding.recyclerView.setLayoutManager(AnimRFLinearLayoutManager(context))
        mBinding.recyclerView.setAdapter(FeeQueryAdapter(mList, R.layout.item_common_query, object : ItemBinder<FeeLogBean.ContentBean> {
            override fun onBindView(log: FeeLogBean.ContentBean, convertView: View, position: Int) {
                val tv1 = convertView.findViewById<TextView>(R.id.tv_1)
                val tv2 = convertView.findViewById<TextView>(R.id.tv_2)
                val tv3 = convertView.findViewById<TextView>(R.id.tv_3)
                val tv4 = convertView.findViewById<TextView>(R.id.tv_4)
                tv1.text = log.posSn
                tv2.text = log.createTimeTrans
                // The type text gets a trailing ">" and an underline so it looks tappable, but it
                // only opens a dialog when a remark exists.
                val spanString = SpannableString(log.typeTrans + ">")
                spanString.setSpan(UnderlineSpan(), 0, spanString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tv4.text = spanString
                //判断可否点击 可点击的情况下，显示备注信息
                if (!TextUtils.isEmpty(log.remark)) {
                    // The dialog text puts the agent number and name on their own lines when
                    // present, followed by the remark, e.g. "变更人编号:  A1\n" + remark when only the
                    // number is set.
                    tv4.setOnClickListener {
                        var content = ""
                        if (!TextUtils.isEmpty(log.agentNo)) {
                            content += "变更人编号:  " + log.agentNo + "\n"
                        }
                        if (!TextUtils.isEmpty(log.agentName)) {
                            content += "变更人名称:  " + log.agentName + "\n"
                        }
                        content += log.remark
                        val dialog = MaterialDialog(context!!)
                        dialog.title(null, "变更内容")
                        dialog.message(null, content)
                        dialog.positiveButton(null, TextColorUtils.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), null)
                        dialog.lifecycleOwner(activity!!)
                        dialog.cornerRadius(DensityUtil.dp2px(2), null)
                        dialog.cancelable(false)
                        dialog.show()
                    }
                } else {
                    // Row views are recycled, so a row without a remark must drop the listener
                    // left over from an earlier row.
                    tv4.setOnClickListener(null)
                }

                tv1.setOnClickListener {
                    val clip = activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clip.setPrimaryClip(ClipData.newPlainText(null, log.posSn))
                    ToastUtil.toastSuccess("序列号已复制到剪贴板")
                }

                // Clears the text and listener before matching for the same recycling reason; if
                // no dictionary entry matches the log status, the cell stays empty.
                tv3.setOnClickListener(null)
                tv3.text = ""
                for (i in 0 until mStatusList.size) {
                    val item=mStatusList[i]
                    // Skips the blank-id "全部" entry so it can never match a log status.
                    if (TextUtils.isEmpty(item.dictId)) {
                        continue;
                    }
                    if (log.status == item.dictId) {
                        if ("ING" == log.status) {
                            tv3.text = item.dictName
                            tv3.setTextColor(Color.parseColor("#999999"))
                        } else if ("SUCC" == log.status) {
                            tv3.text = item.dictName
                            tv3.setTextColor(Color.parseColor("#6DD400"))
                        } else if ("PENDING" == log.status) {
                            tv3.text = item.dictName
                            tv3.setTextColor(Color.parseColor("#999999"))
                        } else if ("FAIL" == log.status) {
                            // Only a FAIL status is underlined with ">" and red, and it opens a
                            // dialog with the failure reason when one is present.
                            val spanString = SpannableString(item.dictName+ ">")
                            spanString.setSpan(UnderlineSpan(), 0, spanString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            tv3.text = spanString
                            tv3.setTextColor(Color.parseColor("#FF0000"))

                            if (!TextUtils.isEmpty(log.reason)) {
                                tv3.setOnClickListener {
                                    val dialog = MaterialDialog(context!!)
                                    dialog.title(null, "提示")
                                    dialog.message(null, log.reason)
                                    dialog.positiveButton(null, TextColorUtils.colorText("确认", context!!.resources.getColor(R.color.blue_3A75F3)), null)
                                    dialog.lifecycleOwner(activity!!)
                                    dialog.cornerRadius(DensityUtil.dp2px(2), null)
                                    dialog.cancelable(false)
                                    dialog.show()
                                }
                            }

                        }
                        // Stops at the first entry whose id equals the log status, so duplicate
                        // ids later in the list are ignored.
                        break
                    }
                }
            }
        }))

        // Triggers the refresh listener at once; since mStatusList is still empty, this fetches
        // the status dictionary.
        mBinding.swipeLayout.autoRefresh(0)

        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {}

            override fun onLoadMore() {
                // Advances the page before the request, because rewardChangeLog reads the page
                // number from the recycler view.
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                rewardChangeLog()
            }
        })

        // A touch inside vBg while the picker is open slides rvType from its current offset up by
        // its full height, and the callback hides rlSelector once the animation reports it
        // invisible.
        mBinding.vBg.setOnTouchListener { v, event ->
            if (mBinding.rlSelector.visibility == View.VISIBLE) {
                //判断点击点是否在控件内
                if (isTouchPointInView(v, event!!.rawX, event.rawY)) {
                    mAnimatorUtil!!.translateTypeAnim(mBinding.rvType, mBinding.ivStatus, mBinding.rvType.translationY, (-mBinding.rvType.height).toFloat(), false, object : AnimatorUtil.TranslateEndCallback {
                        override fun onTranslateEndCallback(isVisibility: Boolean) {
                            if (!isVisibility) {
                                mBinding.rvType.visibility = View.VISIBLE
                                mBinding.rlSelector.visibility = View.GONE
                            }
                        }
                    })
                }
            }
            // Returning false leaves the touch unconsumed, so other handlers still receive it.
            return@setOnTouchListener false
        }

        mBinding.llStatus.setOnClickListener(this)

        mBinding.swipeLayout.autoRefresh()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
        //类型选择
            R.id.ll_status -> {
                // Creates the animator lazily on the first tap of ll_status; the vBg handler and
                // the picker rows use it afterwards.
                if (mAnimatorUtil == null) {
                    mAnimatorUtil = AnimatorUtil()
                }
                if (mBinding.rlSelector.visibility == View.VISIBLE) {
                    mAnimatorUtil!!.translateTypeAnim(mBinding.rvType, mBinding.ivStatus, mBinding.rvType.translationY, (-mBinding.rvType.height).toFloat(), false, object : AnimatorUtil.TranslateEndCallback {
                        override fun onTranslateEndCallback(isVisibility: Boolean) {
                            if (!isVisibility) {
                                mBinding.rvType.visibility = View.VISIBLE
                                mBinding.rlSelector.visibility = View.GONE
                            }
                        }
                    })

                } else {
                    mBinding.rlSelector.visibility = View.VISIBLE
                    // rlSelector is made visible before the animation so rvType can slide down
                    // from one height above its resting place to 0.
                    mAnimatorUtil!!.translateTypeAnim(mBinding.rvType, mBinding.ivStatus, (-mBinding.rvType.height).toFloat(), 0f, true, null)
                }
            }
        }
    }

    /**
     * 输入法控制的软键盘的搜索按键监听器
     */
    private fun addSearchListener() {
        // Either the IME search action or a hardware Enter key starts a search.
        mBinding.etQuery.setOnEditorActionListener { _, actionId, event ->
        //KeyEvent.KEYCODE_ENTER ：回车键
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                //点击搜索按键后的操作
                hideKeyboard()
                // A search goes through the refresh listener, so it resets to page 0 and sends the
                // current etQuery text as posSn.
                mBinding.swipeLayout.autoRefresh(0)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * 判断点击点是否在控件内
     * @param view 控件view
     * @param x 横坐标
     * @param y 纵坐标
     */
    fun isTouchPointInView(view: View?, x: Float, y: Float): Boolean {
        if (view == null) {
            return false
        }
        //获取当前控件的位置（view就是对应控件）
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        /** 判断点（一般就是点击点）是否在区域内 */
        return y in top.toFloat()..bottom.toFloat() && x in left.toFloat()..right.toFloat()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once after the first layout pass, removing its own listener so later layouts keep
        // their padding.
        mBinding.llLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.llLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.llLayout.setPadding(0, 0, 0, 0)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDictionaryFailed(error: String?) {
        // Marks the list as failed; mCount is not decremented, so the log request is not made.
        mBinding.recyclerView.setError(true)

    }

    override fun onDictionaryFinish() {}

    /**
     * For "posChangeStatus", rebuilds the picker list with "全部" first, followed by the returned
     * entries in order.
     */
    override fun onDictionarySucc(dictId: String, dictionaryBeans: MutableList<DictionaryBean>) {
        when (dictId) {
            "posChangeStatus" -> {
                mStatusList.clear()
                mStatusList.add(DictionaryBean("", "全部"))
                mStatusList.addAll(dictionaryBeans)
                mBinding.rvType.layoutManager = LinearLayoutManager(context)
                mBinding.rvType.adapter = QueryDictionaryAdapter(mStatusList, R.layout.item_layout_status, object : ItemBinder<DictionaryBean> {
                    override fun onBindView(bean: DictionaryBean, convertView: View, position: Int) {
                        val tv = convertView.findViewById<TextView>(R.id.tv_title)
                        val iv = convertView.findViewById<ImageView>(R.id.iv_selected)
                        tv.text = bean.dictName
                        if (bean.checked) {
                            // Binding a checked row also writes mStatus, so redrawing the list
                            // keeps the filter equal to the ticked entry.
                            mStatus = bean.dictId
                            iv.setImageResource(R.mipmap.icon_success)
                        } else {
                            iv.setImageDrawable(null)
                        }
                        convertView.setOnClickListener {
                            // Clears every checked flag first, so exactly one entry is ticked
                            // after the tap.
                            for (item in mStatusList) {
                                item.checked = false
                            }
                            mStatus = bean.dictId
                            bean.checked = true
                            mBinding.tvStatus.text = bean.dictName
                            mBinding.rvType.adapter!!.notifyDataSetChanged()
                            mAnimatorUtil!!.translateTypeAnim(mBinding.rvType, mBinding.ivStatus, mBinding.rvType.translationY, (-mBinding.rvType.height).toFloat(), false, object : AnimatorUtil.TranslateEndCallback {
                                override fun onTranslateEndCallback(isVisibility: Boolean) {
                                    if (!isVisibility) {
                                        mBinding.rvType.visibility = View.VISIBLE
                                        mBinding.rlSelector.visibility = View.GONE
                                    }
                                }
                            })
                            // A new filter reloads from page 0 through the refresh listener.
                            mBinding.swipeLayout.autoRefresh(0)
                        }
                    }
                })
            }
        }
        // Any successful dictionary reply counts down; at zero or below, the error state is
        // cleared and page 0 of the log is requested.
        mCount--
        if (mCount <= 0) {
            mBinding.recyclerView.setError(false)
            mBinding.recyclerView.page = 0
            rewardChangeLog()
        }
    }

    override fun onFeeChangeLogFinish() {
        // Called after each log request to stop both the pull-to-refresh and load-more indicators.
        mBinding.swipeLayout.finishRefresh(0)
        mBinding.recyclerView.loadMoreComplete()
    }

    override fun onFeeChangeLogSucc(logBeans: FeeLogBean) {
        if (logBeans.content != null) {
            // Page 0 replaces the list and later pages append; a null content on page 0 also
            // empties the list.
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            } else {
                mBinding.recyclerView.loadMoreComplete()
            }
            mList.addAll(logBeans.content)
        } else {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A short page marks the end of the data; with pageSize 10, a reply of 7 items, no items
        // or null content disables load-more until the next refresh.
        if (logBeans.content == null
                || logBeans.content.isEmpty()
                || logBeans.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    /**
     * 查询费率变更日志
     */
    private fun rewardChangeLog() {
        // A TreeMap keeps the parameters ordered by key, so page, posSn, size and status always
        // come out in that order.
        val params = TreeMap<String, String>()
        params["page"] = mBinding.recyclerView.page.toString()
        params["size"] = mBinding.recyclerView.pageSize.toString()
        params["posSn"] = mBinding.etQuery.text.toString()
        params["status"] = mStatus
        mPresenter!!.rewardChangeLog(params, mBinding.swipeLayout, mBinding.recyclerView)
    }
}
