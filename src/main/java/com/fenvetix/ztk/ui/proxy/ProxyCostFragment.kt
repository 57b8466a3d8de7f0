/*
 * Shows and edits one agent's cost settings in a pull-to-refresh list. Each refresh runs two
 * presenter requests in turn. posCount puts a single total row into the shared mList, which the
 * adapter reads. When it finishes, getAgentCostSub2 appends title, header and value rows, then one
 * empty footer row. The modify button toggles edit mode and the done button checks the edited
 * values and saves them, after which a refresh rebuilds mList from scratch.
 */
package com.fenvetix.ztk.ui.proxy

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.DialogUtil
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.ProxyCostWashAdapter
import com.fenvetix.ztk.databinding.FragmentProxyCostBinding
import com.fenvetix.ztk.model.resp.AgentBaseSubBean
import com.fenvetix.ztk.model.resp.CostBean
import com.fenvetix.ztk.model.resp.CostWashBean
import com.fenvetix.ztk.presenter.impl.ProxyCostPresenter
import com.fenvetix.ztk.util.RecyclerViewCornerRadius
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.ProxyCostModel
import com.fenvetix.ztk.views.ProxyCostView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import me.yokeyword.fragmentation.SupportFragment

class ProxyCostFragment() : BaseFragment<FragmentProxyCostBinding, ProxyCostModel>(), ProxyCostView {

    /**
     * Edit-mode flag. It decides the button labels, the modify button flips it, and a non-empty
     * load or a successful save sets it back to false.
     */
    var mEditAble = false
    private var mAgentNo = 0L
    private var mPosType = ""
    private var mId = 0L

    /**
     * Text placed only on the first title row built by onAgentCostSubSucc.
     */
    private var mIntro:String = ""

    /**
     * Agent number sent with every presenter request; doAfterAnim copies mAgentNo into it before
     * the first refresh starts.
     */
    private var mSubAgentNo = 0L
    var valueAnimator: ValueAnimator? = null
    /**
     * Rows the adapter renders. Refreshes, toggles and submits all read or rewrite this same list
     * in place, then notify the adapter.
     */
    var mList = ArrayList<CostWashBean>()
    var mPresenter:ProxyCostPresenter? = null

    /**
     * Parses agentNo to a Long. newInstance uses the no-argument constructor instead, so there
     * these fields keep their defaults of 0 and an empty string.
     */
    constructor(agentNo: String, posType: String,intro:String, mId: Long) : this() {
        this.mAgentNo = agentNo.toLong()
        this.mPosType = posType
        this.mId = mId
        mIntro = intro
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    /**
     * The presenter and refresh listener are set up before autoRefresh(0), because that call fires
     * onRefresh, which uses both.
     */
    override fun doAfterAnim() {
        mSubAgentNo = mAgentNo
        mPresenter = ProxyCostPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // First step of the load chain; onPosCountFinish continues it with the cost
                // request.
                mPresenter!!.posCount(mSubAgentNo.toString(), mPosType, mId.toString(), mBinding.swipeLayout)
            }
        })

        val radius = RecyclerViewCornerRadius(mBinding.recyclerView)
        // Rounds only the top two corners, by 8dp each.
        radius.setCornerRadius(DensityUtil.dpToPx(8).toInt(),DensityUtil.dpToPx(8).toInt(),0,0)
        mBinding.recyclerView.addItemDecoration(radius)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter = ProxyCostWashAdapter(mList, R.layout.item_proxy_cost, CostWashBinder(this))
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.isLoadMoreEnable = false
        mBinding.recyclerView.isRefreshEnable = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the padding animation so no further update calls setPadding on the binding after
        // destruction.
        valueAnimator?.cancel()
        valueAnimator?.removeAllUpdateListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvModify = mRootView!!.findViewById<TextView>(R.id.tv_modify)
        val tvExpand = mRootView!!.findViewById<TextView>(R.id.tv_expand)
        // Sets the button labels from mEditAble before any data arrives; initFooter repeats this
        // after each non-empty load.
        if (mEditAble) {
            tvExpand.visibility = View.VISIBLE
            tvExpand.text = "完成"
            tvModify.text = "关闭"
        } else {
            tvExpand.visibility = View.GONE
            tvModify.text = "修改"
        }

        mBinding.rlLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first so the animation starts once, after the first
                // layout has given rlLayout its measured padding.
                mBinding.rlLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                animPadding()
            }
        })
    }

    fun animPadding() {
        // Animates the top padding from its current value down to 0 over 300 ms, slowing toward
        // the end.
        valueAnimator = ValueAnimator.ofInt(mBinding.rlLayout.paddingTop, 0)
        valueAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                mBinding.rlLayout.setPadding(0, animation.animatedValue as Int, 0, 0)
            }
        })
        valueAnimator!!.interpolator = DecelerateInterpolator()
        valueAnimator!!.duration = 300
        valueAnimator!!.start()
    }

    override fun getVariableId(): Int =
        30
    override fun getLayoutId(): Int =
        R.layout.fragment_proxy_cost

    /**
     * Turns each cost group into a title row, a header row and one row per value, appended after
     * the total row already in mList.
     */
    override fun onAgentCostSubSucc(costBeans: ArrayList<CostBean>) {
        if (costBeans.isNotEmpty()) {
            mEditAble = false
            // Ensures mIntro is attached only to the first title row, not to every group's title.
            var visiblePower = false
            costBeans.forEach {
                val costSubBean = it
                val costBean = CostWashBean()
                costBean.title = costSubBean.getTitle()
                costBean.type = CostWashBean.TITLE
                if (!visiblePower){
                    costBean.intro = mIntro
                    visiblePower = true
                }
                costBean.needBackground = false
                mList.add(costBean)
                val costHeader = CostWashBean()
                costHeader.type = CostWashBean.HEADER
                costHeader.needBackground = false
                mList.add(costHeader)
                costSubBean.getData().forEach {
                    val cost = CostWashBean()
                    // originValue keeps the server value so the modify button can restore it,
                    // discarding unsaved edits.
                    cost.originValue = it.getValue()
                    cost.title = it.getTitle()
                    cost.close = it.getClose()
                    cost.field = it.getField()
                    cost.max = it.getMax()
                    cost.min = it.getMin()
                    cost.open = it.getOpen()
                    cost.ownValue = it.getOwnValue()
                    cost.type = it.getType()
                    cost.value = it.getValue()
                    cost.unit = it.getUnit()
                    cost.disable = it.getDisable()
                    cost.point = it.getPoint()
                    mList.add(cost)
                }
                // Marks the last row appended for this group; when a group has no data, that row
                // is its header.
                var sub = mList[mList.size-1]
                sub.isLast = true
            }
            // initFooter runs only here, after rows were added, so the buttons are wired only when
            // there is data.
            initFooter()
            // Trailing spacer row. The submit loop leaves it out by iterating subList(0, size -
            // 1).
            val empty = CostWashBean(ProxyCostWashAdapter.ItemType.PROXY_COST_FOOTER_EMPTY)
            empty.needBackground = false
            mList.add(empty)
        }
        // The adapter is notified even for an empty result, so the total row from posCount still
        // shows.
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()

    }

    override fun onPosCountSucc(jsonObject: JsonObject) {
        // Clearing here makes each refresh rebuild the list. The total row sits at index 0, ahead
        // of the cost rows appended later.
        mList.clear()
        val total = CostWashBean()
        total.type = CostWashBean.TOTAL
        total.total = jsonObject.get("total").asString
        mList.add(0, total)

        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onPosCountFailed(msg: String) {
        mList.clear()
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onPosCountFinish() {
        // Chains the cost request after posCount finishes, so cost rows always follow the total
        // row.
        mPresenter!!.getAgentCostSub2(mSubAgentNo.toString(), mId.toString(), mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onSetAgentCostSubFailed(msg: String) {

    }

    override fun onSetAgentCostSubSucc(jsonObject: JsonObject) {
        // Reads the server's "message" field for the toast.
        val message = jsonObject.get("message").asString
        ToastUtil.toastSuccess(message)
        mEditAble = false
        mList.forEach {
            it.isEditAble = false
        }
        // Re-runs the whole load chain, which clears and rebuilds mList with the saved values.
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun onSetAgentCostSubSucc2() {
        ToastUtil.toastSuccess("设置成功!")
        mEditAble = false
        mList.forEach {
            it.isEditAble = false
        }
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun onAgentCostSubFailed(msg: String) {

    }

    override fun onAgentCostSubFinish() {
        // Ends the refresh indicator that autoRefresh started.
        mBinding.swipeLayout.finishRefresh(0)
    }

    override fun onAgentBaseSubSucc(model: AgentBaseSubBean) {

    }

    override fun onAgentBaseSubFailed(msg: String) {

    }

    override fun onAgentBaseSubFinish() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called after each non-empty load. setOnClickListener replaces earlier listeners, so repeated
     * calls don't stack handlers.
     */
    private fun initFooter() {
        val tvModify = mRootView!!.findViewById<TextView>(R.id.tv_modify)
        val tvExpand = mRootView!!.findViewById<TextView>(R.id.tv_expand)
        // At its only call site mList already holds rows, so this resolves to true.
        var enable = if (mList.size == 0) false else true
        tvModify.isEnabled = enable
        tvModify.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Toggles every row into or out of edit mode and resets each value that has an
                // originValue. Leaving edit mode this way therefore drops unsaved edits.
                mList.forEach {
                    it.isEditAble = !mEditAble
                    if (!TextUtils.isEmpty(it.originValue)) {
                        it.value = it.originValue
                    }
                }
                mEditAble = !mEditAble
                if (mEditAble) {
                    tvExpand.visibility = View.VISIBLE
                    tvExpand.text = "完成"
                    tvModify.text = "关闭"
                } else {
                    tvExpand.visibility = View.GONE
                    tvModify.text = "修改"
                }
                mBinding.recyclerView.adapter!!.notifyDataSetChanged()
            }
        })

        tvExpand.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mEditAble) {
                    // TreeMap keeps the parameters ordered by field name.
                    var params: MutableMap<String, String> = java.util.TreeMap<String, String>()

                    // return@forEach only skips the current row, so this flag makes the rest of
                    // the loop skip and the submit stop after the first error.
                    var breakSubmit = false
                    // Example: total, title, header, two value rows and footer make 6 rows;
                    // subList(0, 5) checks the first five and skips the footer.
                    mList.subList(0, mList.size - 1).forEach {
                        if (breakSubmit) return@forEach
                        // POWER rows are sent as they are, with no empty or range check.
                        if (it.type == CostWashBean.POWER) {
                            params[it.field] = it.value
                        } else {
                            if (it.type == CostWashBean.TOTAL
                                    || it.type == CostWashBean.TITLE
                                    || it.type == CostWashBean.HEADER) return@forEach
                            // A value row left empty stops the submit and shows an error that
                            // names the row's title.
                            if (TextUtils.isEmpty(it.value)) {
                                ToastUtil.toastError(it.title + "设置成本不能为空")
                                breakSubmit = true
                                return@forEach
                            }
                            val value = it.value.toDouble()
                            // Example: with min 0.5 and max 1.0, a value of 1.2 fails this check,
                            // so a range error toast is shown and nothing is sent.
                            if (value < it.min.toDouble() || value > it.max.toDouble()) {
                                ToastUtil.toastError(it.title + "设置成本范围" +it.min+"-"+it.max+it.unit)
                                breakSubmit = true
                                return@forEach
                            }
                            params[it.field] = it.value
                        }
                    }
                    if (breakSubmit) return
                    // Sends the collected fields with a loading dialog. Success comes back through
                    // onSetAgentCostSubSucc2 or onSetAgentCostSubSucc.
                    mPresenter!!.setAgentCostSub2(mSubAgentNo.toString(), mId.toString(), params, DialogUtil.getLoadingDialog(fragmentManager))
                }
            }
        })

        // Re-syncs the labels after a reload, which set mEditAble to false.
        if (mEditAble) {
            tvExpand.visibility = View.VISIBLE
            tvExpand.text = "完成"
            tvModify.text = "关闭"
        } else {
            tvExpand.visibility = View.GONE
            tvModify.text = "修改"
        }
    }

    companion object {
        /**
         * Opens the fragment with the given arguments via the parent's start.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val proxyCostFragment = ProxyCostFragment()
            proxyCostFragment.arguments = bundle
            fragment.start(proxyCostFragment)
        }
    }
}
