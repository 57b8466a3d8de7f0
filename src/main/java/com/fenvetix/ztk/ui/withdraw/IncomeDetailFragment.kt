/*
 * Shows the fields of one income record as a list of key/value rows. When the entry animation
 * ends, doAfterAnim builds the presenter, makes pull-to-refresh request the record whose
 * "detailId" is in the arguments, and binds the RecyclerView adapter to mList. It then starts that
 * refresh itself. The presenter answers through onIncomeDetailSucc or onIncomeDetailFailed. On
 * success, the new rows are copied into the same mList that the adapter already holds.
 */
package com.fenvetix.ztk.ui.withdraw

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryKVAdapter
import com.fenvetix.ztk.databinding.FragmentIncomeDetailBinding
import com.fenvetix.ztk.model.resp.KVBean
import com.fenvetix.ztk.presenter.impl.IIncomeDetailPresenter
import com.fenvetix.ztk.util.RecyclerViewCornerRadius
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.CommonModel
import com.fenvetix.ztk.views.IncomeDetailView
import com.velrorio.base.BaseFragment
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import com.velrorio.base.util.DensityUtil

import me.yokeyword.fragmentation.SupportFragment

import java.util.TreeMap

/**
 * desc:收益历史详情
 */
class IncomeDetailFragment : BaseFragment<FragmentIncomeDetailBinding, CommonModel>(), IncomeDetailView {

    /**
     * Shared with the adapter created in doAfterAnim. It must be changed in place and never
     * reassigned, or the adapter keeps showing the old list.
     */
    var mList = ArrayList<KVBean>()

    /**
     * Created in doAfterAnim, so it stays null until the entry animation has finished.
     */
    var mPresenter: IIncomeDetailPresenter? = null

    override fun doAfterAnim() {
        mPresenter = IIncomeDetailPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.swipeLayout.setEnableLoadMore(false)
        mBinding.swipeLayout.setOnRefreshListener {
            //获取详情
            var map = TreeMap<String, String>()
            // Needs a non-null arguments bundle, the one passed to newInstance. A missing key
            // sends an empty id.
            map.put("detailId", arguments!!.getString("detailId", ""))
            // The swipe layout is passed along, which lets the presenter act on the refresh
            // indicator.
            mPresenter!!.getIncomeDetail(map, mBinding.swipeLayout)
        }
        with(mBinding.recyclerView) {
            layoutManager = AnimRFLinearLayoutManager(this@IncomeDetailFragment.context)
            //顶部两角圆角
            RecyclerViewCornerRadius(mBinding.recyclerView).apply {
                setCornerRadius(
                    DensityUtil.dp2px(8).toInt(),
                    DensityUtil.dp2px(8).toInt(),
                    0,
                    0
                )
            }.also { addItemDecoration(it) }
            //返回内容的adapter
            adapter = QueryKVAdapter(mList, R.layout.item_terminal_detail, object :
                ItemBinder<KVBean> {
                override fun onBindView(t: KVBean, viewItem: View, position: Int) {
                    var tvTitle = viewItem.findViewById<TextView>(R.id.tv_title)
                    var tvValue = viewItem.findViewById<TextView>(R.id.tv_value)
                    tvTitle.text = t.key
                    tvValue.text = t.value
                }
            })
        }
        //屏蔽点击加载，不需要
        mBinding.recyclerView.setLoadMoreEnable(false)
        //关闭列表自带的刷新
        mBinding.recyclerView.setRefreshEnable(false)
        // A zero-delay refresh runs the listener above, so the first load starts without a user
        // pull.
        mBinding.swipeLayout.autoRefresh(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_income_detail
    }

    override fun getVariableId(): Int {
        return 8
    }

    override fun onIncomeDetailFailed(msg: String) {
        // Only the list's error state is set. Rows from an earlier success stay in mList.
        mBinding.recyclerView.setError(true)
    }

    override fun onIncomeDetailSucc(list: MutableList<KVBean>) {
        mBinding.recyclerView.setError(false)
        // Clearing before adding replaces the rows instead of appending, so repeated refreshes do
        // not duplicate entries.
        mList.clear()
        mList.addAll(list)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("详情")
    }

    companion object {
        /**
         * Nothing is returned. The new fragment is pushed straight onto the given fragment's
         * stack, with bundle as its arguments.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            with(IncomeDetailFragment()) {
                arguments = bundle
                fragment.start(this)
            }
        }
    }
}
