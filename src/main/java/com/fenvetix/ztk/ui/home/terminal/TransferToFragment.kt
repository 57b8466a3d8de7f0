/*
 * Lets the user pick a sub-agent to receive POS terminals, either as a list of chosen serial
 * numbers or as a serial range, depending on the arguments. The first pull-to-refresh loads the
 * agent role dictionary, and onDictionarySucc then builds the role filter and fetches page 0 of
 * agents. Later refreshes reset paging and fetch agent pages filtered by the query text and the
 * chosen role. Tapping an agent opens a confirm dialog that calls one of two presenter transfer
 * methods, and either success callback returns RESULT_OK and pops. The role filter panel slides
 * through AnimatorUtil and is opened or closed by ll_status, a role tap, or a touch on v_bg.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryDictionaryAdapter
import com.fenvetix.ztk.adapter.TransferToAdapter
import com.fenvetix.ztk.databinding.FragmentTransferToBinding
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.TransferUserActivityBean
import com.fenvetix.ztk.presenter.impl.TransferToPresenter
import com.fenvetix.ztk.util.AnimatorUtil
import com.fenvetix.ztk.util.RecyclerViewCornerRadius
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.TransferToModel
import com.fenvetix.ztk.views.TransferToView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.LoadingDialogUtil
import com.velrorio.base.util.PhoneUtil
import com.velrorio.base.util.TextColorUtils

import me.yokeyword.fragmentation.SupportFragment

import java.util.TreeMap

class TransferToFragment : BaseFragment<FragmentTransferToBinding, TransferToModel>(),
    TransferToView {
    companion object {
        const val REQUEST_CODE_SELECTOR: Int = 10
        const val REQUEST_CODE_AREA: Int = 11
        /**
         * The bundle should carry the keys posSn, selector, transferStart and transferEnd, which
         * doAfterAnim reads; the caller gets the result through requestCode.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?, requestCode: Int) {
            val newFragment = TransferToFragment()
            // 设置参数
            newFragment.arguments = bundle
            // 启动并等待结果
            fragment.startForResult(newFragment, requestCode)
        }
    }

    var mPresenter: TransferToPresenter? = null
    var mRoleList: ArrayList<DictionaryBean> = ArrayList()
    /**
     * Sent as posSns when mTransferType is "selector".
     */
    var mTransferSn = ""
    /**
     * mStart and mEnd are sent as snStart and snEnd for range transfers.
     */
    var mStart = ""
    var mEnd = ""
    /**
     * Only the exact value "selector" picks the list transfer; any other value, including empty,
     * picks the range transfer.
     */
    var mTransferType = ""
    /**
     * Sent as the agentRole filter; the "全部" entry added in onDictionarySucc makes it empty.
     */
    var mAgentRole: String = ""//角色号
    var mAnimatorUtil: AnimatorUtil? = null
    /**
     * Backing list shared with the agent adapter; page 0 results replace it and later pages append
     * to it.
     */
    var mList: ArrayList<TransferUserActivityBean.ContentBean> = ArrayList()

    /**
     * Called only from a refresh while mRoleList is empty, so a failed dictionary load leads to it
     * running again; each call replaces the previous editor listener.
     */
    private fun addSearchListener() {
        mBinding.etQuery.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // The search key only hides the keyboard and triggers a refresh, and the refresh
                // reloads page 0 with the current text.
                hideKeyboard()
                mBinding.swipeLayout.autoRefresh(0)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        // Paging is driven by the recycler view's load-more, not by the swipe layout.
        mBinding.swipeLayout.setEnableLoadMore(false)
        // arguments!! throws if the fragment was started without a bundle.
        mTransferSn = arguments!!.getString("posSn", "")
        mTransferType = arguments!!.getString("selector", "")
        mStart = arguments!!.getString("transferStart", "")
        mEnd = arguments!!.getString("transferEnd", "")
        //初始化p层构造器
        mPresenter = TransferToPresenter(this)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout?) {
                // An empty role list means the dictionary has not loaded yet, on first use or
                // after onDictionaryFailed, so the dictionary is fetched instead of agents.
                if (mRoleList.size == 0) {
                    addSearchListener()
                    //获取分类
                    val map = TreeMap<String, Any>()
                    map["dictTypeId"] = "agentRoleType"
                    mPresenter!!.getDictionary(map, mBinding.swipeLayout)
                } else {
                    mBinding.recyclerView.setLoadMoreEnable(true)
                    // Page is zero-based; resetting it makes onAgentInfoSubPageSucc replace the
                    // list instead of appending.
                    mBinding.recyclerView.page = 0
                    getAgentInfoSubPage()
                }
            }
        })
        //设置适配器
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter = TransferToAdapter(mList, R.layout.item_common_query,
            object : ItemBinder<TransferUserActivityBean.ContentBean> {
                override fun onBindView(
                    bean: TransferUserActivityBean.ContentBean?,
                    view: View?,
                    position: Int
                ) {
                    val tvtTitle = view!!.findViewById<TextView>(R.id.tv_1)
                    val tv_num = view.findViewById<TextView>(R.id.tv_2)
                    val tv_role_num = view.findViewById<TextView>(R.id.tv_3)
                    val tv_role_name = view.findViewById<TextView>(R.id.tv_4)
                    tvtTitle.text = bean!!.fullName
                    tv_num.text = bean.agentNo.toString()
                    tv_role_num.text = bean.phoneNo
                    tv_role_name.text = bean.agentRole
                    // Shows the dictionary name for a matching role id; with no match the raw
                    // agentRole value stays.
                    for (role in mRoleList) {
                        if (role.dictId == bean.agentRole) {
                            tv_role_name.text = role.dictName
                        }
                    }
                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val dialog = MaterialDialog(context!!)
                            dialog.title(null, "提示")
                            dialog.message(null, "是否将机具划拨给${bean.fullName}\n(${PhoneUtil.formatPhoneNo(bean.phoneNo)})?")
                            dialog.positiveButton(null, TextColorUtils.getColoredText("确认", context!!.resources.getColor(R.color.blue_3A75F3))) { dialog ->
                                if (mTransferType == "selector") {
                                    val map: TreeMap<String, String> = TreeMap()
                                    map["posSns"] = mTransferSn
                                    map["subAgentNo"] = bean.agentNo.toString()
                                    mPresenter!!.getPostPosTransferchoice(
                                        map, LoadingDialogUtil.getLoadingDialog(fragmentManager)
                                    )
                                } else {
                                    val map: TreeMap<String, String> = TreeMap()
                                    map["snStart"] = mStart
                                    map["snEnd"] = mEnd
                                    map["subAgentNo"] = bean.agentNo.toString()
                                    mPresenter!!.posTransferInterval(
                                        map, LoadingDialogUtil.getLoadingDialog(fragmentManager)
                                    )
                                }
                            }
                            dialog.lifecycleOwner(activity)
                            dialog.cornerRadius(DensityUtil.dp2px(2), null)
                            // With cancelable(false), back presses and outside taps do not dismiss
                            // the dialog.
                            dialog.cancelable(false)
                            dialog.show()
                        }
                    })
                }
            })

        // Starts the first refresh, which loads the role dictionary because mRoleList is still
        // empty.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadMoreEnable(true)
        val recyclerViewCornerRadius =
            RecyclerViewCornerRadius(mBinding.recyclerView)
        // Rounds only the two top corners, 8dp each, and leaves the bottom square.
        recyclerViewCornerRadius.setCornerRadius(
            DensityUtil.dp2px(8).toInt(), DensityUtil.dp2px(8)
                .toInt(), 0, 0
        ) //为recyclerView设置圆角背景
        mBinding.recyclerView.addItemDecoration(recyclerViewCornerRadius)
        mBinding.recyclerView.setLoadDataListener(object :
            LoadMoreRecyclerView.LoadDataListener {
            override fun onLoadMore() {
                // The page is incremented before the fetch, so after page 0 the next request asks
                // for page 1.
                mBinding.recyclerView.page += 1
                getAgentInfoSubPage()
            }

            override fun onRefresh() {

            }
        })
    }

    /**
     * Builds the request from the recycler view's current page and pageSize, the query text and
     * mAgentRole; results come back through onAgentInfoSubPageSucc.
     */
    fun getAgentInfoSubPage() {
        val map: MutableMap<String, String> = TreeMap()
        map["page"] = mBinding.recyclerView.page.toString()
        map["size"] = mBinding.recyclerView.pageSize.toString()
        map["agentNoOrFullName"] = mBinding.etQuery.text.toString()
        map["agentRole"] = mAgentRole
        mPresenter!!.getAgentInfoSubPage(
            map,
            mBinding.swipeLayout,
            mBinding.recyclerView
        )
    }

    /**
     * Compares raw screen coordinates against the view's on-screen bounds, with the edges
     * included. Example: view at screen (0,200) measuring 100x50 gives bounds x 0..100 and y
     * 200..250, so a touch at (50,250) counts as inside.
     */
    fun isTouchPointInView(
        view: View?,
        x: Float,
        y: Float
    ): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return y in top.toFloat()..bottom.toFloat() && x in left.toFloat()..right.toFloat()
    }

    /**
     * Toggles the role panel. When it is open, rv_role slides from its current offset up by its
     * own height, and rl_selector is hidden once closing ends; otherwise rl_selector is shown
     * first and rv_role slides down to 0.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        if (v!!.id == R.id.ll_status) {
            if (mAnimatorUtil == null) {
                // Created lazily here; the role-tap and v_bg handlers dereference it with !!, so
                // they rely on this click having run first.
                mAnimatorUtil = AnimatorUtil()
            }
            if (mBinding.rlSelector.visibility == View.VISIBLE) {
                mAnimatorUtil!!.translateTypeAnim(
                    mBinding.rvRole,
                    mBinding.ivStatus,
                    mBinding.rvRole.translationY,
                    -mBinding.rvRole.height.toFloat(),
                    false,
                    object :
                        AnimatorUtil.TranslateEndCallback {
                        override fun onTranslateEndCallback(open: Boolean) {
                            if (!open) {
                                mBinding.rvRole.visibility = View.VISIBLE
                                mBinding.rlSelector.visibility = View.GONE
                            }
                        }
                    })
            } else {
                // Shown before animating, otherwise the sliding list would not be visible.
                mBinding.rlSelector.visibility = View.VISIBLE
                mAnimatorUtil!!.translateTypeAnim(
                    mBinding.rvRole,
                    mBinding.ivStatus,
                    -mBinding.rvRole.height.toFloat(),
                    0f,
                    true, null
                )
            }
        }
    }

    /**
     * Page 0 replaces mList and scrolls to the top; later pages append and end the load-more
     * state.
     */
    override fun onAgentInfoSubPageSucc(model: TransferUserActivityBean) {
        mBinding.recyclerView.setError(false)
        if (model.content != null) {
            if (mBinding.recyclerView.page == 0)
                mList.clear()
            else
                mBinding.recyclerView.loadMoreComplete()
            mList.addAll(model.content)
        } else {
            if (mBinding.recyclerView.page == 0)
                mList.clear()
            mBinding.recyclerView.loadMoreComplete()
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A short page ends paging. Example: pageSize 10 and 7 items returned turns load-more off
        // until the next refresh turns it back on.
        if (model.content == null || model.content.isEmpty() || model.content.size < mBinding.recyclerView.pageSize) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    /**
     * mRoleList stays empty, so the next refresh retries the dictionary.
     */
    override fun onDictionaryFailed(message: String?) {
        mBinding.recyclerView.setError(true)
    }

    override fun onDictionarySucc(dictionaryBeans: MutableList<DictionaryBean>) {
        // The "全部" entry goes in front of the server roles and selects no role filter. The list is
        // not cleared because this runs only while mRoleList was empty.
        mRoleList.add(DictionaryBean("", "全部"))
        mRoleList.addAll(dictionaryBeans)

        //设置适配器
        mBinding.rvRole.layoutManager = LinearLayoutManager(context)
        mBinding.rvRole.adapter = QueryDictionaryAdapter(mRoleList, R.layout.item_layout_status,
            object : ItemBinder<DictionaryBean> {
                override fun onBindView(bean: DictionaryBean?, view: View?, position: Int) {
                    val tvTitle = view!!.findViewById<TextView>(R.id.tv_title)
                    val iv_selected = view.findViewById<ImageView>(R.id.iv_selected)
                    tvTitle.text = bean!!.dictName
                    // Binding a checked row also writes mAgentRole, so the filter follows
                    // whichever entry is marked checked.
                    if (bean.checked) {
                        mAgentRole = bean.dictId
                        iv_selected.setImageResource(R.mipmap.icon_success)
                    } else {
                        iv_selected.setImageDrawable(null)
                    }
                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            //设置选中
                            for (role in mRoleList) {
                                role.checked = false
                            }
                            mAgentRole = bean.dictId
                            bean.checked = true
                            mBinding.tvStatus.text = bean.dictName
                            mBinding.rvRole.adapter!!.notifyDataSetChanged()
                            //执行动画
                            mAnimatorUtil!!.translateTypeAnim(
                                mBinding.rvRole,
                                mBinding.ivStatus,
                                mBinding.rvRole.translationY,
                                -mBinding.rvRole.height.toFloat(),
                                false,
                                object :
                                    AnimatorUtil.TranslateEndCallback {
                                    override fun onTranslateEndCallback(open: Boolean) {
                                        if (!open) {
                                            mBinding.rvRole.visibility = View.VISIBLE
                                            mBinding.rlSelector.visibility = View.GONE
                                        }
                                    }
                                })
                            // The refresh now takes the paging branch, because mRoleList is no
                            // longer empty.
                            mBinding.swipeLayout.autoRefresh(0)
                        }
                    })
                }
            })
        mBinding.swipeLayout.autoRefresh(0)
        // While the panel is open, a touch inside v_bg closes it. The listener returns false, so
        // the touch still reaches the view.
        mBinding.vBg.setOnTouchListener { v, event ->
            if (mBinding.rlSelector.visibility == View.VISIBLE) {
                if (isTouchPointInView(v, event.rawX, event.rawY)) {
                    //执行动画
                    mAnimatorUtil!!.translateTypeAnim(
                        mBinding.rvRole,
                        mBinding.ivStatus,
                        mBinding.rvRole.translationY,
                        -mBinding.rvRole.height.toFloat(),
                        false,
                        object :
                            AnimatorUtil.TranslateEndCallback {
                            override fun onTranslateEndCallback(open: Boolean) {
                                if (!open) {
                                    mBinding.rvRole.visibility = View.VISIBLE
                                    mBinding.rlSelector.visibility = View.GONE
                                }
                            }
                        })
                }
            }
            false
        }
        // ll_status is wired only after the roles load, so the panel cannot open before it has
        // entries.
        mBinding.llStatus.setOnClickListener(this)
        mBinding.recyclerView.setLoadMoreEnable(true)
        mBinding.recyclerView.page = 0
        getAgentInfoSubPage()
    }

    /**
     * Shows the server message, returns RESULT_OK with no data to the fragment that started this
     * one, and closes this screen.
     */
    override fun onPostPosTransferchoiceSucc(posTraferBean: PosTransferBean) {
        ToastUtil.toastSuccess(posTraferBean.message)
        setFragmentResult(RESULT_OK, null)
        pop()
    }

    /**
     * The range transfer finishes the same way as the list transfer.
     */
    override fun onPosTransferIntervalSucc(posTraferBean: PosTransferBean) {
        ToastUtil.toastSuccess(posTraferBean.message)
        setFragmentResult(RESULT_OK, null)
        pop()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_transfer_to
    }

    override fun getVariableId(): Int {
        return 55
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端划拨")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
