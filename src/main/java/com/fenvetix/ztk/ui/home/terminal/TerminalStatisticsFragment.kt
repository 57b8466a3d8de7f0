/*
 * Shows terminal statistics: a totals header with three counters and a pie chart, plus a paged
 * list of agents. The pull-to-refresh is triggered automatically once the entry animation ends,
 * and it starts two presenter requests. One request fetches the totals and the other fetches the
 * first page of the agent list. The shared counter mCount lets the refresh header stop only after
 * both finish callbacks have run. The load-more listener advances the recycler view's page and
 * reuses the same list request. Tapping a row opens TerminalSubProxyFragment for that row's
 * agentNo.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.TerminalStatisticsAdapter
import com.fenvetix.ztk.databinding.FragmentTerminalStatisticsBinding
import com.fenvetix.ztk.model.resp.PosTotalSubListBean
import com.fenvetix.ztk.model.resp.PosTotalTotalBean
import com.fenvetix.ztk.presenter.impl.TerminalStatisticsPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.TerminalStatisticsModel
import com.fenvetix.ztk.views.TerminalStatisticsView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import com.velrorio.base.customview.PieEntry

import com.velrorio.base.adapter.ItemBinder

import me.yokeyword.fragmentation.SupportFragment

import java.util.TreeMap

class TerminalStatisticsFragment : BaseFragment<FragmentTerminalStatisticsBinding, TerminalStatisticsModel>(),
    TerminalStatisticsView {
    /**
     * Assigned in doAfterAnim, so every `!!` use below throws if it runs before that point.
     */
    var mPresenter: TerminalStatisticsPresenter? = null
    /**
     * This same list instance is handed to the adapter, so results are cleared and appended in
     * place and then announced with notifyDataSetChanged; assigning a new list here would leave
     * the adapter showing the old one.
     */
    var mList = ArrayList<PosTotalSubListBean.ContentBean>()
    /**
     * Reused between responses; onPosTotalTotalSucc clears it before refilling it with exactly
     * four slices.
     */
    var mPieEntrys = ArrayList<PieEntry>()
    // number of pending requests that must finish before the refresh indicator stops
    private var mCount = 0
    override fun getLayoutId(): Int = R.layout.fragment_terminal_statistics

    override fun doAfterAnim() {
        // The presenter must exist before autoRefresh below fires onRefresh, which dereferences it
        // with `!!`.
        mPresenter = TerminalStatisticsPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Two requests start here and each finish callback decrements once, so the header
                // stops on the second completion.
                mCount = 2
                // Resetting to page 0 makes onPosTotalSubListSucc treat the reply as a first page,
                // replacing the list instead of appending to it.
                mBinding.recyclerView.setPage(0)
                mPresenter!!.getPosTotalTotal(mBinding.swipeLayout)
                getPosTotalSubList()
            }
        })
        mBinding.swipeLayout.autoRefresh(0)

        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setAdapter(
            TerminalStatisticsAdapter(
                mList,
                R.layout.item_terminal_statistics,
                object : ItemBinder<PosTotalSubListBean.ContentBean> {

                    override fun onBindView(bean: PosTotalSubListBean.ContentBean, item: View, position: Int) {
                        val tvName = item.findViewById<TextView>(R.id.tv_name)
                        val tvTerminalNum = item.findViewById<TextView>(R.id.tv_terminal_num)
                        val tvPos = item.findViewById<TextView>(R.id.tv_pos)
                        val tvPosTrad = item.findViewById<TextView>(R.id.tv_pos_trad)
                        tvName.text = bean.agentName
                        tvTerminalNum.text = "${bean.totalTerminal}"
                        tvPos.text = "${bean.dqDepositTotal}"
                        tvPosTrad.text = "${bean.depositTotal}"
                        item.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                val bundle = Bundle()
                                // The value goes through a string template, so a null agentNo
                                // would be passed as the text "null".
                                bundle.putString("agentNo","${bean.agentNo}")
                                TerminalSubProxyFragment.newInstance(this@TerminalStatisticsFragment,bundle)
                            }
                        })
                    }
                }
            )
        )
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onLoadMore() {
                // The page is incremented before the request, so after the first page (0) the
                // first load-more asks for page 1.
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                getPosTotalSubList()
            }

            override fun onRefresh() {
            }
        })
    }

    fun getPosTotalSubList() {
        // The query map holds the recycler view's current page and pageSize.
        var map = TreeMap<String, Any>()
        map.put("page", mBinding.recyclerView.page)
        map.put("size", mBinding.recyclerView.pageSize)
        mPresenter!!.getPosTotalSubList(map, mBinding.swipeLayout, mBinding.recyclerView)
    }

    companion object {
        /**
         * The bundle passed in becomes the new fragment's arguments, and the fragment is pushed on
         * top of the given fragment via start.
         */
        fun newInstance(fragment: SupportFragment, savedInstanceState: Bundle?) {
            val newFragment = TerminalStatisticsFragment()
            newFragment.arguments = savedInstanceState
            fragment.start(newFragment)
        }
    }

    override fun getVariableId(): Int = 45
    override fun onPosTotalSubListFinish() {
        // Shares mCount with onPosTotalTotalFinish; using `<= 0` still stops the header if a
        // finish arrives without a matching refresh.
        mCount--
        if (mCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onPosTotalSubListSucc(posTotalSubListBean: PosTotalSubListBean) {
        mBinding.recyclerView.setError(false)
        // A null content on page 0 empties the list; on later pages it just ends the load-more
        // spinner and keeps the rows already loaded.
        if (posTotalSubListBean.content == null) {
            if (mBinding.recyclerView.page == 0) {
                mList.clear()
            }
            mBinding.recyclerView.finishLoadMore()
        } else {
            // Page 0 re-enables load-more, which the size check below may have disabled on an
            // earlier refresh, and replaces the rows; later pages append.
            if (mBinding.recyclerView.page == 0) {
                mBinding.recyclerView.setLoadMoreEnable(true)
                mList.clear()
            } else {
                mBinding.recyclerView.finishLoadMore()
            }
            mList.addAll(posTotalSubListBean.content)
        }
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        // Only a first page scrolls back to the top, so appending a page keeps the user's scroll
        // position.
        if (mBinding.recyclerView.page == 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
        // A short page ends paging: with pageSize 10, a reply of 7 rows disables load-more, while
        // exactly 10 rows leaves it on.
        if (posTotalSubListBean.content == null || posTotalSubListBean.content.isEmpty()
            || posTotalSubListBean.content.size < mBinding.recyclerView.pageSize
        ) {
            mBinding.recyclerView.setLoadMoreEnable(false)
        }
    }

    override fun onPosTotalTotalFinish() {
        mCount--
        if (mCount <= 0) {
            mBinding.swipeLayout.finishRefresh(0)
        }
    }

    override fun onPosTotalTotalSucc(posTotalTotalBean: PosTotalTotalBean) {
        // The bean is stored on the view model in addition to filling the three counter views
        // directly.
        mViewModel!!.posTotalTotalBean = posTotalTotalBean
        mBinding.tmAll.setmNumText(posTotalTotalBean.totalTerminal)
        mBinding.tmPosBig.setmNumText(posTotalTotalBean.depositTotal)
        mBinding.tmPos.setmNumText(posTotalTotalBean.dqDepositTotal)
        mPieEntrys.clear()
        // When all four counts are 0, four equal slices of 666666 are drawn. Each slice is a
        // quarter of the chart, using the same four colors as real data, so the chart is not
        // empty.
        if (posTotalTotalBean.dqDepositNone.toInt() == 0 && posTotalTotalBean.deposit.toInt() == 0
            && posTotalTotalBean.depositNone.toInt() == 0 && posTotalTotalBean.dqDeposit.toInt() == 0
        ) {
            for (i in 0..3) {
                when (i) {
                    0 -> mPieEntrys.add(PieEntry(666666F, "", resources.getColor(R.color.c_ffa73af)))
                    1 -> mPieEntrys.add(PieEntry(666666F, "", resources.getColor(R.color.c_fa7268)))
                    2 -> mPieEntrys.add(PieEntry(666666F, "", resources.getColor(R.color.c_4ad382)))
                    3 -> mPieEntrys.add(PieEntry(666666F, "", resources.getColor(R.color.c_4880ff)))
                }
            }
        } else {
            // The slice order and colors match the placeholder order: dqDepositNone, deposit,
            // depositNone, dqDeposit.
            for (i in 1..4) {
                when (i) {
                    1 -> mPieEntrys.add(
                        PieEntry(
                            posTotalTotalBean.dqDepositNone.toFloat(),
                            "",
                            resources.getColor(R.color.c_ffa73af)
                        )
                    )
                    2 -> mPieEntrys.add(
                        PieEntry(
                            posTotalTotalBean.deposit.toFloat(),
                            "",
                            resources.getColor(R.color.c_fa7268)
                        )
                    )
                    3 -> mPieEntrys.add(
                        PieEntry(
                            posTotalTotalBean.depositNone.toFloat(),
                            "",
                            resources.getColor(R.color.c_4ad382)
                        )
                    )
                    4 -> mPieEntrys.add(
                        PieEntry(
                            posTotalTotalBean.dqDeposit.toFloat(),
                            "",
                            resources.getColor(R.color.c_4880ff)
                        )
                    )
                }
            }
        }
        val pieView = mBinding.pieView
        pieView.setPieEntries(mPieEntrys) //所有图区的数据
        pieView.setShowLineSp(false)//设置是否显示——指示线* with sp
        pieView.setShowLineRaw(true) //设置是否显示——指示线 with raw
        // refresh is called after each setter here, so each change is redrawn in sequence.
        pieView.refresh()
        mBinding.pieView.setHoleRadiusPercent(0.55F) // 设置白色圆圈所占饼图的百分比
        mBinding.pieView.refresh()
        mBinding.pieView.setTransparentCircleRadiusPercent(0.0F)//透明圆圈显示
        mBinding.pieView.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set after the base class has created the view.
        initToolBar("终端统计")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Tells the base fragment to use a transparent status bar color for this screen.
     */
    override fun statusBarColor() = R.color.transparent
}
