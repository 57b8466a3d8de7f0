/*
 * Drives an income screen backed by IncomeView by fetching agent account filter options and a user
 * account list built from the caller's params. Each Retrofit call is passed to TokenRefreshHelper
 * with a callback that hands results to the view. Every request casts the view to BaseFragment, so
 * the view supplied to the constructor has to be a BaseFragment. Each request also gets a
 * RefreshBackListener that stops the SmartRefreshLayout spinner at once, ignoring its success
 * argument.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AccountIncomeBean
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.presenter.IIncome
import com.fenvetix.ztk.views.IncomeView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper

import com.velrorio.base.callback.RefreshBackListener

import retrofit2.Response

class IncomePresenter : IIncome {

    /**
     * Assigned only in the constructor; the callbacks dereference it with !!.
     */
    var iView: IncomeView? = null

    constructor(view: IncomeView) {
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
                // Null or empty reasons skip the toast; an empty one still reaches
                // onAgentAccountFiltersFailed.
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtil.toastError(reason!!)
                }
                iView!!.onAgentAccountFiltersFailed(reason!!)
                smartRefreshLayout.finishRefresh(0)
            }
        }, iView as BaseFragment<*, *>, RefreshBackListener { success -> smartRefreshLayout.finishRefresh(0) })
    }

    override fun getUserAccount(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {

        TokenRefreshHelper.request(ApiClient.retrofit().getUserAccount(params), object : ResultCallback<AccountIncomeBean, Response<AccountIncomeBean>>() {
            override fun onFinish() {
                // finishRefresh(0) ends the refresh with no delay once the account request
                // completes.
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onSuccess(model: AccountIncomeBean) {
                loadMoreRecyclerView.setError(false)
                iView!!.onUserAccountSucc(model)
            }

            override fun onFailure(reason: String?) {
                if (!TextUtils.isEmpty(reason)) {
                    ToastUtil.toastError(reason!!)
                }
                loadMoreRecyclerView.setError(true)
            }
        }, iView as BaseFragment<*, *>, RefreshBackListener { success -> smartRefreshLayout.finishRefresh(0) })
    }

}
