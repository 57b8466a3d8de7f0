/*
 * Loads a partner's cost settings into a swipe-refreshable list that the click listeners in this
 * package edit and save. doAfterAnim reads subAgencyNo and subAgencyType from the arguments,
 * creates the presenter and adapter, and starts a refresh that asks the presenter for the rates.
 * onAllianceRateSucc refills the shared mList and appends a footer item. onAllianceModifySucc
 * leaves edit mode and reloads. doAfterAnim must run before any refresh, because the refresh
 * listener and the callbacks use the presenter and adapter it sets.
 */
package com.fenvetix.ztk.ui.proxy

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.AllianceCostAdapter
import com.fenvetix.ztk.databinding.FragmentAllienceCostBinding
import com.fenvetix.ztk.model.resp.CostAllianceBean
import com.fenvetix.ztk.presenter.impl.AllianceCostPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.AllianceCostModel
import com.fenvetix.ztk.views.AllianceCostView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * 合作方成本设置
 */
class AllianceCostFragment : BaseFragment<FragmentAllienceCostBinding, AllianceCostModel>(),
    AllianceCostView {
    /**
     * Becomes 0 when the arguments hold no subAgencyNo; it is sent with both the rate request and
     * the save.
     */
    var mSubAgencyNo = 0L

    override fun getLayoutId() = R.layout.fragment_allience_cost


    override fun getVariableId() = 3

    /**
     * Shared with the adapter and the listeners; after each load its last element is the footer,
     * which SaveClickListener skips.
     */
    var mList = ArrayList<CostAllianceBean>()

    /**
     * Null until doAfterAnim runs; every caller dereferences it with !!.
     */
    var mPresenter: AllianceCostPresenter? = null

    /**
     * 供同包的点击监听访问视图绑定
     */
    internal val binding: FragmentAllienceCostBinding
        get() = mBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("成本设置")
    }


    companion object {
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val start = AllianceCostFragment()
            start.arguments = bundle
            fragment.start(start)
        }
    }

    override fun doAfterAnim() {
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)

        val tvType = mRootView!!.findViewById<TextView>(R.id.tv_type)
        val tvAllianceType = mRootView!!.findViewById<TextView>(R.id.tv_alliance_type)
        tvAllianceType.text = arguments!!.getString("subAgencyType", "")
        tvType.text = "合作方" + tvAllianceType.text.toString()


        mSubAgencyNo = arguments!!.getLong("subAgencyNo", 0)
        mPresenter = AllianceCostPresenter(this)
        mBinding.recyclerView.layoutManager =
            AnimRFLinearLayoutManager(context)

        mBinding.recyclerView.adapter = AllianceCostAdapter(
            mList,
            R.layout.item_alliance_cost,
            AllianceCostAdapterListener(this)
        )


        // The params are rebuilt on each refresh from the current mSubAgencyNo.
        mBinding.swipeLayout.setOnRefreshListener { _ ->
            val params = TreeMap<String, String>()
            params["subAgencyNo"] = "$mSubAgencyNo"
            mPresenter!!.allianceRate(
                params,
                mBinding.swipeLayout,
                mBinding.recyclerView
            )
        }


        // The listener above is set before this call, so the first load goes through it.
        mBinding.swipeLayout.autoRefresh(0)
        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.setRefreshEnable(false)

    }


    /**
     * Page-wide edit flag; ToggleEditClickListener flips it and copies the new state into each
     * row's editAble.
     */
    var mEditAble = false


    override fun onAllianceRateSucc(costBeans: List<CostAllianceBean>) {
        mEditAble = false
        mList.clear()
        mList.addAll(costBeans)
        // Snapshots each loaded value so that toggling edit mode can restore it.
        mList.forEach { t ->
            t.originValue = t.value
        }
        // The footer is added after the snapshot, so it stays last.
        mList.add(CostAllianceBean(AllianceCostAdapter.ItemType.ALLIANCE_COST_FOOTER))
        mBinding.recyclerView.apply {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onAllianceModifySucc(jsonObject: JsonObject) {
        ToastUtil.toastSuccess(jsonObject["message"].asString)
        mEditAble = false
        mList.forEach { t ->
            t.editAble = false
        }
        // Reloading resets the originValue snapshots to the saved values.
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun statusBarColor() = R.color.transparent


}
