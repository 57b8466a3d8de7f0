/*
 * Loads alliance cost rates into a load-more list and submits alliance modifications, both through
 * TokenRefreshHelper with the view cast to BaseFragment. The rate request marks the list's error
 * state from the outcome and ends the refresh layout on finish or refresh-back; the modify request
 * passes a JsonObject and dismisses its loading dialog on the same two hooks. Failures show a
 * toast only when the message is non-empty.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper

import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CostAllianceBean
import com.fenvetix.ztk.presenter.IAllianceCost
import com.fenvetix.ztk.views.AllianceCostView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import com.velrorio.base.callback.RefreshBackListener

import retrofit2.Response

class AllianceCostPresenter(view: AllianceCostView) : IAllianceCost {
    var iView: AllianceCostView? = view

    override fun allianceRate(
        params: Map<String, String>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView,
    ) {
        TokenRefreshHelper.request(ApiClient.retrofit().allianceRate(params),
            object : ResultCallback<List<CostAllianceBean>, Response<List<CostAllianceBean>>>() {
                override fun onSuccess(model: List<CostAllianceBean>) {
                    // Clearing the error flag on success and setting it on failure keeps the
                    // list's load-more error state in step with the latest request.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onAllianceRateSucc(model)
                }

                override fun onFailure(error: String?) {
                    if (!TextUtils.isEmpty(error))
                        ToastUtil.toastError(error!!)
                    loadMoreRecyclerView.setError(true)
                }
                override fun onFinish() {
                    // finishRefresh(0) stops the pull-to-refresh animation with no delay.
                    smartRefreshLayout.finishRefresh(0) }
            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                override fun onRefreshBack(isLoginBack: Boolean) { smartRefreshLayout.finishRefresh(0) }
            })
    }

    /**
     * params is handed to the API call unchanged; no fields are added here.
     */
    override fun allianceModify(params: JsonObject, dialog: LoadingDialog) {
        TokenRefreshHelper.request(ApiClient.retrofit().allianceModify(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onAllianceModifySucc(model)
                }

                override fun onFailure(error: String?) {
                    if (!TextUtils.isEmpty(error))
                        ToastUtil.toastError(error!!)
                }
                override fun onFinish() {
                    // The dialog is closed only here and in the refresh-back hook, not in
                    // onSuccess.
                    dialog.dismiss() }
            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                override fun onRefreshBack(isLoginBack: Boolean) { dialog.dismiss() }
            })
    }
}
