/*
 * Shows one sub-agent's terminal totals in the header and its monthly figures as a paged list. A
 * swipe refresh sends two requests at once: the totals and page 0 of the months. mCount counts the
 * unfinished requests, and the refresh indicator stops only when both finish callbacks have run.
 * Load-more asks only for the next page of months. onPosTotalSubTotalMonthSucc replaces the list
 * on page 0 and appends on later pages.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.TerminalSubProxyAdapter
import com.fenvetix.ztk.databinding.FragmentTerminalSubProxyBinding
import com.fenvetix.ztk.model.resp.PosTotalSubTotalMonthBean
import com.fenvetix.ztk.model.resp.PosTotalTotalBean
import com.fenvetix.ztk.presenter.impl.TerminalSubProxyPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.TerminalSubProxyModel
import com.fenvetix.ztk.views.TerminalSubProxyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager

import com.velrorio.base.adapter.ItemBinder

import me.yokeyword.fragmentation.SupportFragment

import java.util.TreeMap

/**
 * 合作方终端统计: the terminal totals of one sub-agent (argument "agentNo") and its totals per
 * month, page by page.
 */
class TerminalSubProxyFragment : BaseFragment<FragmentTerminalSubProxyBinding, TerminalSubProxyModel>(),
    TerminalSubProxyView {

    var mPresenter: TerminalSubProxyPresenter? = null
    var mAgentNo: String = ""
    /**
     * Shared with the adapter, so it is changed in place.
     */
    var mList = ArrayList<PosTotalSubTotalMonthBean.ContentBean>()
    // number of pending requests that must finish before the refresh indicator stops
    private var mCount = 0

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle) {
            val subProxyFragment = TerminalSubProxyFragment()
            subProxyFragment.arguments = bundle
            fragment.start(subProxyFragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_terminal_sub_proxy

    override fun getVariableId(): Int = 46

    override fun statusBarColor(): Int = R.color.transparent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("合作方终端统计")
        mAgentNo = arguments?.getString("agentNo", "") ?: ""
    }

    override fun doAfterAnim() {
        mPresenter = TerminalSubProxyPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            // Set to 2 before both requests go out. Each finish callback takes one off.
            mCount = 2
            // The page is reset before getPosTotalSubTotalMonth reads it, so a refresh always
            // starts from the first month page.
            mBinding.recyclerView.page = 0
            val map = TreeMap<String, Any>()
            map["agentNo"] = mAgentNo
            mPresenter!!.getPosTotalSubTotal(map, mBinding.swipeLayout)
            getPosTotalSubTotalMonth()
        }

        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        // The recycler's own pull refresh is off. The swipe layout refreshes, and the recycler
        // only loads more.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setAdapter(
            TerminalSubProxyAdapter(
                mList,
                R.layout.item_terminal_statistics,
                object : ItemBinder<PosTotalSubTotalMonthBean.ContentBean> {
                    override fun onBindView(bean: PosTotalSubTotalMonthBean.ContentBean, item: View, position: Int) {
                        item.findViewById<TextView>(R.id.tv_name).text = bean.month
                        item.findViewById<TextView>(R.id.tv_terminal_num).text = "${bean.totalTerminal}"
                        item.findViewById<TextView>(R.id.tv_pos).text = "${bean.activeTerminal}"
                        item.findViewById<TextView>(R.id.tv_pos_trad).text = "${bean.bindTerminal}"
                    }
                }
            )
        )
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onLoadMore() {
                // The page goes up before the request reads it: after page 0, this asks for page
                // 1.
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                getPosTotalSubTotalMonth()
            }

            override fun onRefresh() {
            }
        })
        mBinding.swipeLayout.autoRefresh()
    }

    fun getPosTotalSubTotalMonth() {
        val map = TreeMap<String, Any>()
        map["agentNo"] = mAgentNo
        // Page and size come from the recycler, so the caller sets the page first.
        map["page"] = mBinding.recyclerView.page
        map["size"] = mBinding.recyclerView.pageSize
        mPresenter!!.getPosTotalSubTotalMonth(map, mBinding.swipeLayout, mBinding.recyclerView)
    }

    override fun onPosTotalSubTotalSucc(posTotalTotalBean: PosTotalTotalBean) {
        // Fills the three header numbers from the totals response.
        mBinding.tmAll.setmNumText(posTotalTotalBean.totalTerminal)
        mBinding.tmPos.setmNumText(posTotalTotalBean.dqDepositTotal)
        mBinding.tmPosBig.setmNumText(posTotalTotalBean.depositTotal)
    }

    override fun onPosTotalSubTotalFinish() {
        // With mCount at 2, the first finish leaves 1 and the indicator keeps spinning. The second
        // brings it to 0 and stops it. Because the test is <= 0, a load-more finish that drives it
        // below zero also just stops it.
        mCount--
        if (mCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onPosTotalSubTotalMonthSucc(posTotalSubTotalMonthBean: PosTotalSubTotalMonthBean) {
        val content = posTotalSubTotalMonthBean.content
        if (mBinding.recyclerView.page == 0) {
            // Load-more is turned on again because an earlier last page may have turned it off.
            mBinding.recyclerView.setLoadMoreEnable(true)
            mList.clear()
        } else {
            // Later pages end the recycler's load-more state instead of clearing the list.
            mBinding.recyclerView.finishLoadMore()
        }
        if (content != null) {
            mList.addAll(content)
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        if (mBinding.recyclerView.page == 0) {
            // After a refresh, the list returns to its top.
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A page shorter than pageSize is the last one.
        if (content == null || content.size < mBinding.recyclerView.pageSize) {
            // With pageSize 10, a page of 7 turns load-more off. A full page of 10 keeps it on,
            // and if that page was the last, the next, empty page turns it off.
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    override fun onPosTotalSubTotalMonthFinish() {
        mCount--
        if (mCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }
}
