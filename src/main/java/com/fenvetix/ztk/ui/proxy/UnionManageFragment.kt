/*
 * Lists alliance members page by page, filtered by two chip grids (alliance type and status) that
 * the presenter loads. doAfterAnim creates the presenter, attaches the list adapter with
 * MemberBinder and wires paging: pull-to-refresh restarts at page 0 and load-more advances the
 * page. Both paths go through getAlliance, which sends the page, the page size and the chosen keys
 * mType and mStatus. The presenter answers through the UnionManageView callbacks. The filter
 * callbacks build the chip grids, where a tap stores the new key and refreshes. The alliance
 * callbacks replace or extend mList. MemberBinder reads mTypeList to show type labels.
 */
package com.fenvetix.ztk.ui.proxy

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.QueryCSAdapter
import com.fenvetix.ztk.adapter.UnionManageAdapter
import com.fenvetix.ztk.databinding.FragmentUnionManageBinding
import com.fenvetix.ztk.model.resp.AllianceBean
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.presenter.impl.UnionManagePresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.UnionManageModel
import com.fenvetix.ztk.views.UnionManageView
import com.velrorio.base.BaseFragment
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * 联盟管理: the alliance members, filtered by alliance type and status; a member's "成本设置"
 * opens its cost rates.
 */
class UnionManageFragment : BaseFragment<FragmentUnionManageBinding, UnionManageModel>(), UnionManageView {

    companion object {
        /**
         * Starts a new instance with the given arguments on top of the caller's stack; nothing is
         * returned.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle?) {
            val f = UnionManageFragment()
            f.arguments = bundle
            fragment.start(f)
        }
    }

    /**
     * Created in doAfterAnim; getAlliance dereferences it with !!, so no request may start before
     * that.
     */
    var mPresenter: UnionManagePresenter? = null
    /**
     * Backing list of the member adapter: replaced by a page-0 result, extended by later pages.
     */
    private val mList = ArrayList<AllianceBean.ContentBean>()
    /**
     * Public because MemberBinder reads it to turn a member's type key into its label.
     */
    val mTypeList = ArrayList<CSBean>()
    private val mStatusList = ArrayList<CSBean>()
    /**
     * Both keys start empty, which matches the "全部" chip that showFilter adds.
     */
    private var mType = ""
    private var mStatus = ""

    override fun getLayoutId(): Int = R.layout.fragment_union_manage

    override fun getVariableId(): Int = 57

    override fun statusBarColor(): Int = R.color.transparent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("联盟管理")
    }

    /**
     * The presenter must exist before anything below calls it; autoRefresh comes last and fires
     * the swipe listener, which loads page 0.
     */
    override fun doAfterAnim() {
        mPresenter = UnionManagePresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        mBinding.recyclerView.adapter = UnionManageAdapter(mList, R.layout.item_alliance, MemberBinder(this))
        // The list's own pull-to-refresh is off; swipeLayout handles refreshing.
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.recyclerView.setLoadDataListener(object : LoadMoreRecyclerView.LoadDataListener {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                // The page is advanced before the request; onAllianceFailed steps it back, so the
                // next load-more asks for the same page again.
                mBinding.recyclerView.page = mBinding.recyclerView.page + 1
                getAlliance()
            }
        })
        mBinding.swipeLayout.setOnRefreshListener {
            // Load-more is turned on again here because a short page in onAllianceSucc turns it
            // off.
            mBinding.recyclerView.page = 0
            mBinding.recyclerView.setLoadMoreEnable(true)
            getAlliance()
        }
        // The chip grids are filled when these answers arrive, independent of the first member
        // page.
        mPresenter!!.getAllianceType(false)
        mPresenter!!.getStatus(false)
        mBinding.swipeLayout.autoRefresh()
    }

    private fun getAlliance() {
        val map = TreeMap<String, Any?>()
        map["page"] = mBinding.recyclerView.page
        map["size"] = mBinding.recyclerView.pageSize
        map["allianceType"] = mType
        map["status"] = mStatus
        mPresenter!!.getAlliance(map, mBinding.swipeLayout, mBinding.recyclerView)
    }

    /**
     * Filter chips: "全部" (empty key) first, the chosen one checked; a tap filters again from page 0.
     */
    private fun showFilter(rv: RecyclerView, list: ArrayList<CSBean>, types: List<CSBean>, selected: String, onSelect: (String) -> Unit) {
        // The grid is rebuilt from scratch on every answer, so repeated answers don't duplicate
        // chips.
        list.clear()
        list.add(CSBean("", "全部"))
        list.addAll(types)
        // Only the chip whose key equals the current selection is checked; for example, with an
        // empty selection only "全部" is checked.
        list.forEach { it.checked = it.key == selected }
        rv.layoutManager = GridLayoutManager(context, 4)
        rv.adapter = QueryCSAdapter(list, R.layout.item_union_filter, object : ItemBinder<CSBean?> {
            override fun onBindView(bean: CSBean?, view: View, position: Int) {
                val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
                tvFilter.text = bean!!.label ?: bean.value
                if (bean.checked) {
                    tvFilter.setTextColor(resources.getColor(R.color.white))
                    tvFilter.setBackgroundResource(R.drawable.shape_r4_gradient_63a3f7)
                } else {
                    tvFilter.setTextColor(resources.getColor(R.color.gray_6))
                    tvFilter.setBackgroundResource(R.drawable.shape_r4_eeeeee)
                }
                view.setOnClickListener {
                    // Unchecking all before checking this chip keeps exactly one chip checked.
                    list.forEach { it.checked = false }
                    bean.checked = true
                    rv.adapter!!.notifyDataSetChanged()
                    // The key is stored before autoRefresh, so getAlliance sends the new filter.
                    onSelect(bean.key)
                    mBinding.swipeLayout.autoRefresh()
                }
            }
        })
    }

    override fun onAllianceTypeSucc(list: List<CSBean>, refresh: Boolean) {
        showFilter(mBinding.rvType, mTypeList, list, mType) { mType = it }
        // Rows already bound may show raw type keys; rebinding lets MemberBinder find their labels
        // in mTypeList.
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onAllianceTypeFailed(msg: String?) {
    }

    override fun onStatusSucc(list: List<CSBean>, isShow: Boolean) {
        showFilter(mBinding.rvStatus, mStatusList, list, mStatus) { mStatus = it }
    }

    override fun onStatusFailed(msg: String?) {
    }

    override fun onAllianceSucc(bean: AllianceBean) {
        // A page-0 result replaces the list; later pages append to it.
        if (mBinding.recyclerView.page == 0) mList.clear()
        val content = bean.content ?: emptyList()
        mList.addAll(content)
        // A short page is taken as the end. For example, with pageSize 20, a reply of 12 items
        // turns load-more off until the next refresh.
        if (content.size < mBinding.recyclerView.pageSize) mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onAllianceFailed(msg: String?) {
        // This undoes the increment from onLoadMore, and page 0 is left as it is.
        if (mBinding.recyclerView.page > 0) mBinding.recyclerView.page = mBinding.recyclerView.page - 1
    }

    class MemberBinder(private val fragment: UnionManageFragment) : ItemBinder<AllianceBean.ContentBean> {
        override fun onBindView(item: AllianceBean.ContentBean, view: View, position: Int) {
            // The type label comes from the loaded chips; if the types are not loaded yet or the
            // key is unknown, the raw type is shown.
            val type = fragment.mTypeList.find { it.key == item.type }?.value ?: item.type
            view.findViewById<TextView>(R.id.tv_name).text = item.agencyName
            view.findViewById<TextView>(R.id.tv_no).text = "编号: ${item.agencyNo}"
            view.findViewById<TextView>(R.id.tv_type).text = type
            view.findViewById<TextView>(R.id.tv_time).text = "加入时间: ${item.createTime}"
            view.findViewById<View>(R.id.tv_cost).setOnClickListener {
                val bundle = Bundle()
                // The cost screen gets the member number and the type text as shown in this row.
                bundle.putLong("subAgencyNo", item.agencyNo.toLong())
                bundle.putString("subAgencyType", type)
                AllianceCostFragment.newInstance(fragment, bundle)
            }
        }
    }
}
