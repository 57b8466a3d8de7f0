/*
 * Loads the data behind a monthly income screen: filter options for agent accounts and a month
 * list built from caller-supplied params. Each request is sent through TokenRefreshHelper with a
 * callback that reports back to the IncomeMonthView given at construction. That view is also cast
 * to BaseFragment for every request, so it must be one or the call throws ClassCastException. The
 * pull-to-refresh spinner is closed with a 0 ms delay, and the list request toggles the
 * LoadMoreRecyclerView error flag.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AccountIncomeBean
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.presenter.IIncomeMonth
import com.fenvetix.ztk.views.IncomeMonthView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper

import com.velrorio.base.callback.RefreshBackListener

import retrofit2.Response

class IncomeMonthPresenter : IIncomeMonth {


    var iView: IncomeMonthView? = null

    constructor(view: IncomeMonthView) {
        this.iView = view
    }

    override fun getAgentAccountFilters(smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.request(ApiClient.retrofit().getAgentAccountFilters(), object : ResultCallback<List<CSBean>, Any>() {
            override fun onFinish() {

            }

            override fun onSuccess(model: List<CSBean>) {
                iView!!.onAgentAccountFiltersSucc(model)
            }

            override fun onFailure(reason: String?) {
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtil.toastError(reason!!)
                }
                iView!!.onAgentAccountFiltersFailed(reason!!)
                // The filter callback's onFinish is empty, so a failure closes the spinner here
                // itself.
                smartRefreshLayout.finishRefresh(0)
            }
        }, iView as BaseFragment<*, *>, RefreshBackListener { success -> smartRefreshLayout.finishRefresh(0) })
    }

    override fun getAgentAccountMonthList(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {

        TokenRefreshHelper.request(ApiClient.retrofit().getAgentAccountMonthList(params), object : ResultCallback<AccountIncomeBean, Response<AccountIncomeBean>>() {
            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onSuccess(model: AccountIncomeBean) {
                // Clears any error flag left by an earlier failed load before the view gets the
                // new page.
                loadMoreRecyclerView.setError(false)
                iView!!.onUserAccountSucc(model)
            }

            override fun onFailure(reason: String?) {
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtil.toastError(reason!!)
                }
                // A failed list load only flags the list; unlike the filter request, the view gets
                // no failure call.
                loadMoreRecyclerView.setError(true)
            }
        }, iView as BaseFragment<*, *>, RefreshBackListener { success -> smartRefreshLayout.finishRefresh(0) })
    }

}
