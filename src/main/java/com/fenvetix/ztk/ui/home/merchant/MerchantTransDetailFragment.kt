/*
 * Shows one merchant's transaction amount and commission per month, where each month row can
 * expand to list its days. A swipe refresh asks the presenter for the months, and the answer
 * arrives in onMonthDetailDataSucc. A tap on a month calls toggleMonth, which either shows or
 * hides days that are already cached or asks the presenter for that month's days. mDays holds the
 * loaded days and mOpen holds the expanded months, both keyed by countDate. MonthBinder reads both
 * on every bind, so each change to them is followed by a redraw of the whole list.
 */
package com.fenvetix.ztk.ui.home.merchant

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.MerchantTransDayAdapter
import com.fenvetix.ztk.adapter.MerchantTransMonthAdapter
import com.fenvetix.ztk.databinding.FragmentMerchantTransDetailBinding
import com.fenvetix.ztk.model.resp.MonthCommissionBean
import com.fenvetix.ztk.model.resp.TradingDayBean
import com.fenvetix.ztk.presenter.impl.MerchantTransDetailPresenter
import com.fenvetix.ztk.util.SwipeUtil
import com.fenvetix.ztk.viewmodel.CommonModel
import com.fenvetix.ztk.views.MerchantTransDetailView
import com.velrorio.base.BaseFragment
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.customview.loadmorerecyclerview.manager.AnimRFLinearLayoutManager
import me.yokeyword.fragmentation.SupportFragment
import java.util.TreeMap

/**
 * 交易查询: one merchant's transactions and commission by month; a month opens its days.
 */
class MerchantTransDetailFragment : BaseFragment<FragmentMerchantTransDetailBinding, CommonModel>(),
    MerchantTransDetailView {

    companion object {
        /**
         * Starts the fragment on the caller's stack with the bundle as its arguments. doAfterAnim
         * reads "customerNo", "agentNo" and "customerName" from that bundle.
         */
        fun newInstance(fragment: SupportFragment, bundle: Bundle) {
            val f = MerchantTransDetailFragment()
            f.arguments = bundle
            fragment.start(f)
        }
    }

    var mPresenter: MerchantTransDetailPresenter? = null
    /**
     * The month adapter holds this same list, so it is cleared and refilled in place and never
     * replaced.
     */
    private val mMonths = ArrayList<MonthCommissionBean>()

    /** Days already loaded, by month. */
    private val mDays = HashMap<String, List<TradingDayBean>>()

    /** Months whose days are shown. */
    private val mOpen = HashSet<String>()

    /**
     * Set from the arguments in doAfterAnim and sent with every request through params().
     */
    private var mCustomerNo = ""
    private var mAgentNo = ""

    override fun getLayoutId(): Int = R.layout.fragment_merchant_trans_detail

    override fun getVariableId(): Int = 8

    override fun statusBarColor(): Int = R.color.transparent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolBar("交易查询")
    }

    override fun doAfterAnim() {
        // If the arguments are null, this throws. A missing key gives an empty string, which is
        // still sent.
        mCustomerNo = arguments!!.getString("customerNo", "")
        mAgentNo = arguments!!.getString("agentNo", "")
        mBinding.tvName.text = arguments!!.getString("customerName", "")
        mBinding.tvNo.text = "商户编号: $mCustomerNo"

        mPresenter = MerchantTransDetailPresenter(this)
        SwipeUtil.initHeader(mBinding.header)
        mBinding.recyclerView.layoutManager = AnimRFLinearLayoutManager(context)
        // The binder gets the fragment so it can read mDays and mOpen and call toggleMonth.
        mBinding.recyclerView.adapter = MerchantTransMonthAdapter(mMonths, R.layout.item_merchant_trans_month, MonthBinder(this))
        // The recycler's own load-more and pull-refresh are off. The swipe layout drives the
        // refresh, and all months come back in one response.
        mBinding.recyclerView.setLoadMoreEnable(false)
        mBinding.recyclerView.setRefreshEnable(false)
        mBinding.swipeLayout.setOnRefreshListener {
            // Clearing both before the request collapses every month, so each month's days are
            // fetched again on its next tap.
            mDays.clear()
            mOpen.clear()
            mPresenter!!.getMonthDetailData(params(), mBinding.swipeLayout, mBinding.recyclerView)
        }
        // Runs the refresh listener once for the first load.
        mBinding.swipeLayout.autoRefresh()
    }

    /**
     * Builds a new map on each call, so toggleMonth can add countDate without touching any other
     * request.
     */
    private fun params(): TreeMap<String, String> {
        val map = TreeMap<String, String>()
        map["customerNo"] = mCustomerNo
        map["agentNo"] = mAgentNo
        return map
    }

    /**
     * A tap on a month shows or hides its days, loading them the first time.
     */
    fun toggleMonth(bean: MonthCommissionBean) {
        val month = bean.countDate
        // remove returns true only when the month was open, so the tap closes it. Its cached days
        // are kept for the next time it opens.
        if (mOpen.remove(month)) {
            mBinding.recyclerView.adapter!!.notifyDataSetChanged()
            return
        }
        // The month is marked open before its days load, so the binder shows them as soon as they
        // arrive, with no second tap.
        mOpen.add(month)
        if (mDays[month] == null) {
            // While a request for this month is in flight, no second one is sent. The month stays
            // in mOpen, so the running request's success still shows it.
            if (bean.isLoading) return
            val map = params()
            map["countDate"] = month
            // The presenter answers with the same bean through onMonthDdtailDataDaySucc or
            // onMonthDdtailDataDayFailed.
            mPresenter!!.getMonthDdtailDataDay(bean, map)
        } else {
            mBinding.recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    override fun onMonthDetailDataSucc(list: List<MonthCommissionBean>) {
        mMonths.clear()
        mMonths.addAll(list)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onMonthDdtailDataDayFailed(monthCommissionBean: MonthCommissionBean) {
        // After a failed load the month is taken out of mOpen, so the next tap tries again instead
        // of closing it.
        mOpen.remove(monthCommissionBean.countDate)
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    override fun onMonthDdtailDataDaySucc(monthCommissionBean: MonthCommissionBean, list: List<TradingDayBean>) {
        // Only the last day is INNER_LAST. For three days, indices 0 and 1 are INNER_DEFAULT and
        // index 2 is INNER_LAST. An empty list tags nothing and is cached as empty.
        list.forEachIndexed { i, day ->
            day.itemType = if (i == list.size - 1) TradingDayBean.ItemType.INNER_LAST else TradingDayBean.ItemType.INNER_DEFAULT
        }
        // The days are cached even if the month was closed while they loaded. The binder then
        // keeps them hidden until the month is opened again.
        mDays[monthCommissionBean.countDate] = list
        mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }

    class MonthBinder(private val fragment: MerchantTransDetailFragment) : ItemBinder<MonthCommissionBean> {
        override fun onBindView(bean: MonthCommissionBean, view: View, position: Int) {
            view.findViewById<TextView>(R.id.tv_month).text = bean.countDate
            view.findViewById<TextView>(R.id.tv_amount).text = "交易 ${bean.amountStr}元"
            view.findViewById<TextView>(R.id.tv_commission).text = "收益 ${bean.commission}元"
            val rvDay = view.findViewById<RecyclerView>(R.id.rv_day)
            val days = fragment.mDays[bean.countDate]
            // Days show only when the month is both open and loaded. An open month that is still
            // loading stays collapsed.
            if (fragment.mOpen.contains(bean.countDate) && days != null) {
                rvDay.visibility = View.VISIBLE
                rvDay.layoutManager = LinearLayoutManager(view.context)
                rvDay.adapter = MerchantTransDayAdapter(days, R.layout.item_merchant_trans_day, DayBinder())
            } else {
                rvDay.visibility = View.GONE
            }
            // The listener is set again on every bind, so a recycled row toggles the bean it shows
            // now.
            view.findViewById<View>(R.id.ll_month).setOnClickListener { fragment.toggleMonth(bean) }
        }
    }

    class DayBinder : ItemBinder<TradingDayBean> {
        override fun onBindView(day: TradingDayBean, view: View, position: Int) {
            view.findViewById<TextView>(R.id.tv_day).text = day.dayStr
            view.findViewById<TextView>(R.id.tv_amount).text = "${day.amountStr}元"
            view.findViewById<TextView>(R.id.tv_commission).text = "${day.commission}元"
        }
    }
}
