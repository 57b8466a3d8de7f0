/*
 * Loads the month-by-month transaction detail list and, on demand, the per-day breakdown of a
 * single month. Both requests go through TokenRefreshHelper.request with a ResultCallback and a
 * RefreshBackListener. The month list drives the pull-to-refresh header and the load-more error
 * state. The day request instead marks its MonthCommissionBean as loading and passes that same
 * bean back to the view. This tells the view which month row the result belongs to.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.MonthCommissionBean
import com.fenvetix.ztk.model.resp.TradingDayBean
import com.fenvetix.ztk.presenter.IMerchantTransDetail
import com.fenvetix.ztk.views.MerchantTransDetailView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response

/**
 * @Description: 月交易明细
 */
class MerchantTransDetailPresenter(view: MerchantTransDetailView) : IMerchantTransDetail {

    /**
     * Dereferenced with !! in the callbacks and cast to BaseFragment on each request, so it must
     * be non-null and must be a BaseFragment.
     */
    var iView: MerchantTransDetailView? = view

    /**
     * 交易明细  月 天
     *
     * @param monthCommissionBean
     * @param params
     */
    override fun getMonthDdtailDataDay(
        monthCommissionBean: MonthCommissionBean,
        params: Map<String, String>
    ) {
        // Set before the request is issued and cleared both in onFinish and in the listener. This
        // way the flag is reset on either ending path rather than staying true.
        monthCommissionBean.isLoading = true
        TokenRefreshHelper.request(
            ApiClient.retrofit().getMonthDdtailDataDay(params),
            object : ResultCallback<List<TradingDayBean>, Response<List<TradingDayBean>>>() {
                override fun onSuccess(model: List<TradingDayBean>) {
                    // Passes the original bean along with the day list, so the view can attach the
                    // days to that month.
                    iView!!.onMonthDdtailDataDaySucc(monthCommissionBean, model)
                }

                override fun onFinish() {
                    monthCommissionBean.isLoading = false;
                }

                override fun onFailure(msgCode: String?) {
                    if (!TextUtils.isEmpty(msgCode)) {
                        ToastUtil.toastError(msgCode!!)
                    }
                    // The failure callback carries only the bean, with no message; the toast above
                    // is the only place the message is shown.
                    iView!!.onMonthDdtailDataDayFailed(monthCommissionBean)
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener {
                monthCommissionBean.isLoading = false;
            })

    }


    /**
     * 明细月列表
     *
     * @param params
     * @param smartRefreshLayout
     * @param loadMoreRecyclerView
     */
    override fun getMonthDetailData(
        params: Map<String, String>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        TokenRefreshHelper.request(
            ApiClient.retrofit().getMonthDetailData(params),
            object : ResultCallback<List<MonthCommissionBean>, Response<List<MonthCommissionBean>>>() {
                override fun onSuccess(model: List<MonthCommissionBean>) {
                    // Clears any error left by an earlier failed page before the new month list
                    // reaches the view.
                    loadMoreRecyclerView.setError(false);
                    iView!!.onMonthDetailDataSucc(model)
                }

                override fun onFinish() {
                    // Only the refresh header is finished here. The load-more control is touched
                    // only through setError.
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFailure(msgCode: String?) {
                    if (!TextUtils.isEmpty(msgCode)) {
                        ToastUtil.toastError(msgCode!!)
                    }
                    // On failure the view gets no callback; the only signals are the toast and the
                    // load-more error flag.
                    loadMoreRecyclerView.setError(true);
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener {
                smartRefreshLayout.finishRefresh(0)
            })

    }


}
