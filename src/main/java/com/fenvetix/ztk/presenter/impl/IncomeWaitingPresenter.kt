/*
 * Supplies an income-waiting screen with account detail filter options and a debit list, sending
 * both through TokenRefreshHelper and delivering results to the IncomeWaitingView passed to the
 * constructor. The view must also be a BaseFragment, since each request casts it to one. The
 * filter request reports failures to the view and closes the refresh spinner itself. The debit
 * list request closes the spinner in onFinish and records failure only on the LoadMoreRecyclerView
 * error flag.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AccountIncomeBean
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.presenter.IIncomeWaiting
import com.fenvetix.ztk.views.IncomeWaitingView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper

import com.velrorio.base.callback.RefreshBackListener

import retrofit2.Response

class IncomeWaitingPresenter : IIncomeWaiting {

    var iView: IncomeWaitingView? = null

    constructor(view: IncomeWaitingView) {
        this.iView = view
    }

    override fun getAccountDetailFilters(smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.request(ApiClient.retrofit().getAccountDetailFilters(), object : ResultCallback<List<CSBean>, Any>() {
            // Left empty; the failure branch and the RefreshBackListener close the spinner
            // instead.
            override fun onFinish() {

            }

            override fun onSuccess(model: List<CSBean>) {
                iView!!.onAccountDetailFiltersSucc(model)
            }

            override fun onFailure(reason: String?) {
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtil.toastError(reason!!)
                }
                iView!!.onAccountDetailFiltersFailed(reason!!)
                smartRefreshLayout.finishRefresh(0)
            }
        }, iView as BaseFragment<*, *>, RefreshBackListener { success -> smartRefreshLayout.finishRefresh(0) })
    }

    override fun getAgentAccountDebitList(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {

        TokenRefreshHelper.request(ApiClient.retrofit().getAgentAccountDebitList(params), object : ResultCallback<AccountIncomeBean, Response<AccountIncomeBean>>() {
            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onSuccess(model: AccountIncomeBean) {
                // Reset before delivering the page, so a success after a failed load clears the
                // list's error state.
                loadMoreRecyclerView.setError(false)
                iView!!.onAgentAccountDebitListSucc(model)
            }

            override fun onFailure(reason: String?) {
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtil.toastError(reason!!)
                }
                // The view gets no failure callback here; only the list is marked as errored.
                loadMoreRecyclerView.setError(true)
            }
        }, iView as BaseFragment<*, *>, RefreshBackListener { success -> smartRefreshLayout.finishRefresh(0) })
    }
}
