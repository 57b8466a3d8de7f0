/*
 * Shows the details of one terminal as title and value rows. onViewCreated reads posSn from the
 * arguments. doAfterAnim builds the presenter, the refresh listener and the list, then starts a
 * refresh. Each refresh sends posSn to the presenter, and onPosInfoDetailSucc replaces the rows
 * with the answer.
 */
package com.fenvetix.ztk.ui.home.terminal

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryCSAdapter
import com.fenvetix.ztk.databinding.FragmentTerminalDetailBinding
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.presenter.impl.TerminalDetailPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.CommonModel
import com.fenvetix.ztk.views.TerminalDetailView
import com.velrorio.base.BaseFragment

import com.velrorio.base.adapter.ItemBinder

import me.yokeyword.fragmentation.SupportFragment

import java.util.TreeMap

/**
 * 终端详情: the details of one terminal (argument "posSn") as a list of name and value rows.
 */
class TerminalDetailFragment : BaseFragment<FragmentTerminalDetailBinding, CommonModel>(), TerminalDetailView {

    var mPresenter: TerminalDetailPresenter? = null
    var mPosSn: String = ""
    var mList = ArrayList<CSBean>()

    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle) {
            val detailFragment = TerminalDetailFragment()
            detailFragment.arguments = bundle
            fragment.start(detailFragment)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_terminal_detail

    override fun getVariableId(): Int = 8

    override fun statusBarColor(): Int = R.color.transparent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("终端详情")
        // Missing arguments or a missing key both give an empty serial, which is still sent.
        mPosSn = arguments?.getString("posSn", "") ?: ""
    }

    override fun doAfterAnim() {
        mPresenter = TerminalDetailPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        // All rows come in one response, so there is no load-more.
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            val map = TreeMap<String, String>()
            map["posSn"] = mPosSn
            mPresenter!!.getPosInfoDetail(map, mBinding.swipeLayout)
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter holds mList itself, so updates go through clearing and refilling that list.
        mBinding.recyclerView.adapter = QueryCSAdapter(mList, R.layout.item_terminal_detail, object : ItemBinder<CSBean> {
            override fun onBindView(bean: CSBean, view: View, position: Int) {
                // The key is shown as the row title and the value beside it.
                view.findViewById<TextView>(R.id.tv_title).text = bean.key
                view.findViewById<TextView>(R.id.tv_value).text = bean.value
            }
        })
        mBinding.swipeLayout.autoRefresh()
    }

    override fun onPosInfoDetailSucc(list: List<CSBean>) {
        // Each refresh replaces the rows rather than adding to them.
        mList.clear()
        mList.addAll(list)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }
}
