/*
 * Shows a paged list of reward transfer log entries, filtered by the serial-number text in etQuery
 * and by a status picked from a slide-down selector. Every refresh first makes sure both
 * dictionaries, batchStatusType and rewardMode, are loaded through the presenter. onDictionarySucc
 * counts down mCount and asks for page 0 once no dictionary request is left. rewardChangeLog
 * builds the query from the recycler's page state, the search text and mStatus.
 * onRewardChangeLogSucc replaces or extends mList, and the item binder turns each entry's
 * reward-mode and status ids into names from the two dictionaries.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryDictionaryAdapter
import com.fenvetix.ztk.adapter.RewardQueryAdapter
import com.fenvetix.ztk.databinding.FragmentRewardQueryBinding
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.RewardTranferLogBean
import com.fenvetix.ztk.presenter.impl.RewardQueryPresenter
import com.fenvetix.ztk.util.AnimatorUtil
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.RewardQueryModel
import com.fenvetix.ztk.views.RewardModeQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager

import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.TextColorUtils

import java.util.TreeMap

/**
 * Acts as the view for RewardQueryPresenter, which calls back into the onDictionary* and
 * onRewardChangeLog* methods below.
 */
class RewardQueryFragment : BaseFragment<FragmentRewardQueryBinding, RewardQueryModel>(), RewardModeQueryView {
    /**
     * Created lazily on the first ll_status click in onClick.
     */
    var mAnimatorUtil: AnimatorUtil? = null
    var mPresenter: RewardQueryPresenter? = null
    /**
     * Counts the dictionary responses still awaited before the first page query. The refresh
     * listener sets it to 1 or 2, and onDictionarySucc decrements it. A failed dictionary leaves
     * it unchanged, so no query runs until the next refresh re-requests the missing list.
     */
    var mCount = 2
    /**
     * Dictionary id of the selected status, sent as the "status" parameter. It starts empty, the
     * same id the prepended "全部" entry carries.
     */
    var mStatus = ""

    /**
     * Reward-mode dictionary with a prepended "全部" entry; used only to turn an item's rewardMode
     * id into a name.
     */
    var mRewardModeList: ArrayList<DictionaryBean> = ArrayList()
    /**
     * Status dictionary with a prepended "全部" entry; it backs the rvType selector and gives each
     * row its status label.
     */
    var mStatusList: ArrayList<DictionaryBean> = ArrayList()
    /**
     * Backing list shared with RewardQueryAdapter; it is changed in place and then the adapter is
     * notified.
     */
    var mList: ArrayList<RewardTranferLogBean> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_reward_query
    }

    override fun getVariableId(): Int {
        return 37
    }

    override fun doAfterAnim() {
        // The presenter must exist before the autoRefresh calls below, because the refresh
        // listener and rewardChangeLog dereference it.
        mPresenter = RewardQueryPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        addSearchListener()
        // Paging is done by the recycler's own load-more, so the swipe layout only handles
        // pull-to-refresh.
        mBinding.swipeLayout.setEnableLoadMore(false)
        // Example: if mStatusList is loaded but mRewardModeList is empty, mCount becomes 1 and
        // only rewardMode is requested. Its success drops mCount to 0 and queries page 0.
        mBinding.swipeLayout.setOnRefreshListener { refreshLayout ->
            if (mStatusList.size == 0 || mRewardModeList.size == 0) {
                // Load whichever dictionaries are still missing before querying
                if (mStatusList.size == 0 && mRewardModeList.size == 0) {
                    mCount = 2
                    mPresenter!!.getDictionary("batchStatusType", mBinding.swipeLayout)
                    mPresenter!!.getDictionary("rewardMode", mBinding.swipeLayout)
                } else if (mStatusList.size == 0) {
                    mCount = 1
                    mPresenter!!.getDictionary("batchStatusType", mBinding.swipeLayout)
                } else {
                    mCount = 1
                    mPresenter!!.getDictionary("rewardMode", mBinding.swipeLayout)
                }
            } else {
                // Page 0 makes onRewardChangeLogSucc clear mList instead of appending. Load-more
                // is switched back on because a short earlier page may have turned it off.
                mBinding.recyclerView.setPage(0)
                mBinding.recyclerView.setLoadMoreEnable(true)
                rewardChangeLog()
            }
        }
        mBinding.recyclerView.setLayoutManager(AnimRFLinearLayoutManager(context))
        mBinding.recyclerView.setAdapter(RewardQueryAdapter(mList, R.layout.item_common_query,
            object : ItemBinder<RewardTranferLogBean> {
                override fun onBindView(itemBean: RewardTranferLogBean, itemView: View, position: Int) {
                    val tv1 = itemView.findViewById<TextView>(R.id.tv_1)
                    val tv2 = itemView.findViewById<TextView>(R.id.tv_2)
                    val tv3 = itemView.findViewById<TextView>(R.id.tv_3)
                    val tv4 = itemView.findViewById<TextView>(R.id.tv_4)
                    tv1.text = itemBean.getPosSn()
                    tv3.text = itemBean.getChangeTime()
                    // Rows are recycled, so the mode label is reset before the lookup.
                    tv2.text = ""
                    // There is no break, so if several entries share an id, the last one's name
                    // wins. With no match, tv2 is left empty.
                    for (temp in mRewardModeList) {
                        if (temp.getDictId() == itemBean.getRewardMode()) {
                            tv2.text = temp.getDictName()
                        }
                    }
                    // Tapping the serial number copies it to the system clipboard as plain text.
                    tv1.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            //获取ClipboardManager的引用
                            val cbm = getActivity()!!
                                .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            //将文本内容放到系统剪贴板中
                            cbm.setPrimaryClip(ClipData.newPlainText(null, itemBean.getPosSn()))
                            ToastUtil.toastSuccess("序列号已复制到剪贴板")
                        }
                    })
                    // The click listener and text are cleared first, so a recycled row cannot keep
                    // the FAIL dialog listener or label of another entry.
                    tv4.setOnClickListener(null)
                    tv4.text = ""
                    for (temp in mStatusList) {
                        // Skips the "全部" entry, whose id is empty, so it never matches an item's
                        // status.
                        if (TextUtils.isEmpty(temp.getDictId())) {
                            continue
                        }
                        // The first matching dictionary entry picks the style, and the break ends
                        // the search. A matched status other than RUNNING, SUCCESS or FAIL leaves
                        // tv4 empty.
                        if (itemBean.getStatus() == temp.getDictId()) {
                            if (itemBean.getStatus() == "RUNNING") {
                                tv4.text = temp.getDictName()
                                tv4.setTextColor(getResources().getColor(R.color.gray_6))
                            } else if (itemBean.getStatus() == "SUCCESS") {
                                tv4.text = temp.getDictName()
                                tv4.setTextColor(Color.parseColor("#6DD400"))
                            } else if (itemBean.getStatus() == "FAIL") {
                                // A failed entry gets a trailing ">" and an underline over the
                                // whole text, which marks it as tappable.
                                val spannableString = SpannableString(temp.getDictName() + ">")
                                spannableString.setSpan(UnderlineSpan(), 0, spannableString.length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                tv4.text = spannableString
                                tv4.setTextColor(Color.parseColor("#FF0000"))
                                // The detail dialog is attached only when the entry has a message
                                // to show.
                                if (!TextUtils.isEmpty(itemBean.getMessage())) {
                                    tv4.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            MaterialDialog(getContext()!!).apply {
                                                this.title(text = "提示")
                                                this.message(text = itemBean.getMessage())
                                                this.positiveButton(
                                                    text = TextColorUtils.setTextColor(
                                                        "确认",
                                                        getContext()!!.getResources().getColor(R.color.blue_3A75F3)
                                                    )
                                                )
                                                this.lifecycleOwner(getActivity()!!)
                                                this.cornerRadius(DensityUtil.dp2px(2))
                                                // Not cancelable, so only the confirm button closes
                                                // the dialog.
                                                this.cancelable(false)
                                                this.show()
                                            }
                                        }
                                    })
                                }
                            }
                            break
                        }
                    }
                }
            }))

        mBinding.swipeLayout.autoRefresh(0)
        // The recycler's own pull-refresh is turned off because swipeLayout handles refresh.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                // The page is moved forward before the query, so onRewardChangeLogSucc sees a
                // non-zero page and appends.
                mBinding.recyclerView.setPage(mBinding.recyclerView.getPage() + 1)
                rewardChangeLog()
            }

        })
        // When the selector overlay is open, a touch inside vBg slides rvType back up. Returning
        // false leaves the touch unconsumed.
        mBinding.vBg.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (mBinding.rlSelector.getVisibility() == View.VISIBLE) {
                    if (isTouchPointInView(v, event.rawX, event.rawY) == true) {
                        // Animates from the current offset to minus the list height, which puts
                        // rvType fully above its slot.
                        mAnimatorUtil!!.translateTypeAnim(
                            mBinding.rvType,
                            mBinding.ivStatus, mBinding.rvType.getTranslationY(),
                            -mBinding.rvType.getHeight().toFloat(),
                            false, object : AnimatorUtil.TranslateEndCallback {
                                override fun onTranslateEndCallback(isStartAnim: Boolean) {
                                    // The closing animation is started with false. Only a false
                                    // report restores rvType's visibility and hides the rlSelector
                                    // overlay.
                                    if (!isStartAnim) {
                                        mBinding.rvType.setVisibility(View.VISIBLE)
                                        mBinding.rlSelector.setVisibility(View.GONE)
                                    }
                                }
                            }
                        )
                    }
                }
                return false
            }

        })
        mBinding.llStatus.setOnClickListener(this)
        mBinding.swipeLayout.autoRefresh()
    }

    /**
     * Handles the click on llStatus, registered in doAfterAnim, by opening or closing the status
     * selector.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.getId()) {
            R.id.ll_status -> {
                if (mAnimatorUtil == null) {
                    mAnimatorUtil = AnimatorUtil()
                }
                if (mBinding.rlSelector.getVisibility() == View.VISIBLE) {
                    mAnimatorUtil!!.translateTypeAnim(
                        mBinding.rvType,
                        mBinding.ivStatus, mBinding.rvType.getTranslationY(),
                        -mBinding.rvType.getHeight().toFloat(),
                        false, object : AnimatorUtil.TranslateEndCallback {
                            override fun onTranslateEndCallback(isStartAnim: Boolean) {
                                if (!isStartAnim) {
                                    mBinding.rvType.setVisibility(View.VISIBLE)
                                    mBinding.rlSelector.setVisibility(View.GONE)
                                }
                            }
                        }
                    )
                } else {
                    // The overlay is made visible before the slide-down starts, so the animation
                    // from minus the height to 0 can be seen.
                    mBinding.rlSelector.setVisibility(View.VISIBLE)
                    mAnimatorUtil!!.translateTypeAnim(
                        mBinding.rvType,
                        mBinding.ivStatus, -mBinding.rvType.getHeight().toFloat(), 0f,
                        true, null
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: android.widget.TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
                // The search IME action or an Enter key refreshes the list. The refresh goes
                // through the same dictionary check before it queries.
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == android.view.KeyEvent.KEYCODE_ENTER)) {
                    hideKeyboard()
                    mBinding.swipeLayout.autoRefresh(0)
                    return true
                }
                return false
            }
        })
    }

    private fun rewardChangeLog() {
        // TreeMap keeps the keys sorted by name: page, posSn, size, status.
        val params: MutableMap<String, String> = TreeMap()
        // The page number comes from the recycler's counter, which is reset to 0 on refresh and
        // moved up by onLoadMore.
        params.put("page", mBinding.recyclerView.getPage().toString())
        params.put("size", mBinding.recyclerView.getPageSize().toString())
        params.put("posSn", mBinding.etQuery.getText().toString())
        params.put("status", mStatus)
        mPresenter!!.rewardChangeLog(params, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onDictionaryFinish() {

    }

    override fun onDictionarySucc(dictId: String, dictionaryBeans: List<DictionaryBean>) {
        // Any dictId other than batchStatusType is treated as the reward-mode dictionary.
        if (dictId == "batchStatusType") {
            mStatusList.clear()
            // Prepends a "全部" entry with an empty id, the id that means no status filter.
            mStatusList.add(DictionaryBean("", "全部"))
            mStatusList.addAll(dictionaryBeans)
            // The selector's adapter is rebuilt each time the status dictionary loads.
            mBinding.rvType.setLayoutManager(LinearLayoutManager(getContext()))
            mBinding.rvType.setAdapter(QueryDictionaryAdapter(mStatusList, R.layout.item_layout_status, object : ItemBinder<DictionaryBean> {
                override fun onBindView(itemBean: DictionaryBean, itemView: View, position: Int) {
                    val tvFilter = itemView.findViewById<TextView>(R.id.tv_title)
                    val ivSelected = itemView.findViewById<ImageView>(R.id.iv_selected)
                    tvFilter.text = itemBean.getDictName()
                    // Binding a checked row also writes its id into mStatus.
                    if (itemBean.getChecked() == true) {
                        mStatus = itemBean.getDictId()
                        ivSelected.setImageResource(R.mipmap.icon_success)
                    } else {
                        ivSelected.setImageDrawable(null)
                    }
                    itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Single selection: every entry is unchecked before the tapped one is
                            // checked.
                            for (temp in mStatusList) {
                                temp.setChecked(false)
                            }
                            mStatus = itemBean.getDictId()
                            itemBean.setChecked(true)
                            mBinding.tvStatus.text = itemBean.getDictName()
                            mBinding.rvType.getAdapter()!!.notifyDataSetChanged()
                            mAnimatorUtil!!.translateTypeAnim(
                                mBinding.rvType,
                                mBinding.ivStatus, mBinding.rvType.getTranslationY(),
                                -mBinding.rvType.getHeight().toFloat(),
                                false, object : AnimatorUtil.TranslateEndCallback {
                                    override fun onTranslateEndCallback(isStartAnim: Boolean) {
                                        if (!isStartAnim) {
                                            mBinding.rvType.setVisibility(View.VISIBLE)
                                            mBinding.rlSelector.setVisibility(View.GONE)
                                        }
                                    }
                                }
                            )
                            // After the selector closes, the refresh queries page 0 with the new
                            // status.
                            mBinding.swipeLayout.autoRefresh(0)
                        }
                    })
                }
            }))
        } else {
            mRewardModeList.clear()
            mRewardModeList.add(DictionaryBean("", "全部"))
            mRewardModeList.addAll(dictionaryBeans)
        }

        // Example: with mCount at 2, the first success leaves 1 and does not query. The second
        // leaves 0, clears the error state and loads page 0.
        mCount--
        if (mCount <= 0) {
            mBinding.recyclerView.setError(false)
            mBinding.recyclerView.setPage(0)
            rewardChangeLog()
        }
    }

    override fun onDictionaryFailed(msg: String?) {
        // Only marks the list as errored; mCount is not decremented, so no page query follows.
        mBinding.recyclerView.setError(true)
    }

    override fun onRewardChangeLogSucc(rewardTranferLogBeans: List<RewardTranferLogBean>) {
        // Page 0 replaces the list, and any later page is appended after load-more is completed.
        if (mBinding.recyclerView.getPage() == 0) {
            mList.clear()
        } else {
            mBinding.recyclerView.loadMoreComplete()
        }
        mList.addAll(rewardTranferLogBeans)
        mBinding.recyclerView.getAdapter()!!.notifyDataSetChanged()
        if (mBinding.recyclerView.getPage() == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A page shorter than the page size is the last one. For example, a page size of 10 with 7
        // rows returned turns load-more off.
        if (rewardTranferLogBeans.isEmpty() || rewardTranferLogBeans.size < mBinding.recyclerView.getPageSize()) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    override fun onRewardChangeLogFinish() {
        // Runs after each query, whatever the page, and stops both the pull-refresh and the
        // load-more indicators.
        mBinding.swipeLayout.finishRefresh(0)
        mBinding.recyclerView.loadMoreComplete()
    }

    /**
     * 判断触摸的点是否在某个view的区域内
     * x,y为所要判断的点的坐标
     * view为待判断的view
     */
    fun isTouchPointInView(view: View?, x: Float, y: Float): Boolean {
        // Compares raw screen coordinates with the view's on-screen box, built from its measured
        // size. A null view counts as a miss.
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        // 获取view在屏幕上的左上角坐标
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.getMeasuredWidth()
        val bottom = top + view.getMeasuredHeight()
        // Both ranges are inclusive. For a view with top 100 and measured height 50, y = 150 still
        // counts as inside.
        return y in top.toFloat()..bottom.toFloat() &&
                x in left.toFloat()..right.toFloat()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One-shot global-layout listener that sets llLayout's padding to zero after its first
        // layout pass.
        mBinding.llLayout.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the padding reset runs only once.
                    mBinding.llLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    mBinding.llLayout.setPadding(0, 0, 0, 0)
                }
            })
    }
}
