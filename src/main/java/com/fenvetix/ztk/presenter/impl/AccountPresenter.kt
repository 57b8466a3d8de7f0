/*
 * Fetches agent account data and runs a protocol check through TokenRefreshHelper, reporting
 * results to an AccountView. Each request builds its callback inline: successes go to the view,
 * non-empty errors become toasts, and the loading dialog or refresh layout passed in is closed
 * from the hooks. The view must also be a BaseFragment, since it is cast to one for every request.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper

import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AccountBean
import com.fenvetix.ztk.presenter.IAccount
import com.fenvetix.ztk.views.AccountView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import com.velrorio.base.callback.RefreshBackListener

import java.util.TreeMap

import retrofit2.Response

class AccountPresenter(view: AccountView) : IAccount {
    /**
     * Dereferenced with !! in every callback, so it must stay set while a request is running.
     */
    var iView: AccountView? = view

    override fun getAgentAccount(smartRefreshLayout: SmartRefreshLayout,businessCode: String) {
        val mapParam: MutableMap<String, String> = TreeMap()
        // An empty businessCode is left out, so the request then carries no parameters at all.
        if(businessCode!="")
            mapParam["businessCode"] = businessCode
        TokenRefreshHelper.request(ApiClient.retrofit().getAgentAccount(mapParam),
            object : ResultCallback<AccountBean, Response<AccountBean>>() {
                override fun onSuccess(model: AccountBean) {
                    // businessCode is handed back with the model so the view can tell which
                    // request this result answers.
                    iView!!.onAgentAccountSucc(model, businessCode)
                }

                override fun onFailure(error: String?) {
                    if (!TextUtils.isEmpty(error))
                        ToastUtil.toastError(error!!)
                }
                override fun onFinish() {
                    // The refresh layout is not closed here; only the refresh-back hook below ends
                    // it.
                    iView!!.onAgentAccountFinish() }
            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                // finishRefresh(0) ends the pull-to-refresh animation with no delay.
                override fun onRefreshBack(isLoginBack: Boolean) { smartRefreshLayout.finishRefresh(0) }
            })
    }

    override fun protocolCheck(loadingDialog: LoadingDialog) {
        TokenRefreshHelper.request(ApiClient.retrofit().protocolCheck(),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) { iView!!.onProtocolCheckSucc(model)
                    loadingDialog.dismiss()
                }

                override fun onFailure(error: String?) {
                    if (!TextUtils.isEmpty(error))
                        ToastUtil.toastError(error!!)
                }
                override fun onFinish() {
                    // The dialog is also dismissed on success, so it closes on whichever of these
                    // paths runs.
                    loadingDialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                override fun onRefreshBack(isLoginBack: Boolean) {
                    loadingDialog.dismiss()
                }
            })
    }
}
