/*
 * Runs six requests for a WithdrawView, each through TokenRefreshHelper.request with a result
 * callback, the view cast to a BaseFragment and a refresh-back listener. Successful replies go to
 * matching view callbacks, and non-empty failure messages are shown as error toasts. Methods given
 * a SmartRefreshLayout close it only on refresh-back. Methods given a LoadingDialog close it in
 * one of three ways: in onFinish, in both onSuccess and onFailure, or in both onSuccess and
 * onFinish. Unlike UploadBankPresenter.getThreeElement, no callback here posts to the UI thread.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AccountBean
import com.fenvetix.ztk.model.resp.BankCardInfoBean
import com.fenvetix.ztk.model.resp.QuotaBean
import com.fenvetix.ztk.model.resp.WithdrawFeeBean
import com.fenvetix.ztk.presenter.IWithdraw
import com.fenvetix.ztk.views.WithdrawView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velrorio.base.callback.RefreshBackListener
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import retrofit2.Response
import java.util.TreeMap

class WithdrawPresenter(view: WithdrawView) : IWithdraw {

    var iView: WithdrawView? = view

    override fun getAgentAccount(businessCode: String, smartRefreshLayout: SmartRefreshLayout, dialog: LoadingDialog?) {
        val mFragment = iView as BaseFragment<*, *>
        // A TreeMap keeps its keys sorted; here it holds only the businessCode entry sent as the
        // request parameters.
        val map = TreeMap<String, String>()
        map["businessCode"] = businessCode
        TokenRefreshHelper.request(ApiClient.retrofit().getAgentAccount(map), object : ResultCallback<AccountBean,Response<AccountBean>>(){
            override fun onSuccess(model: AccountBean) {
               // businessCode is echoed back to the view together with the account.
               iView!!.onAgentAccountSucc(model, businessCode)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }

            // The view's finish hook runs first, then the dialog is dismissed. A null dialog is
            // skipped, so only the hook runs.
            override fun onFinish() {
                iView!!.onAgentAccountFinish()
                dialog?.dismiss()
            }

        }, mFragment, object : RefreshBackListener {
            override fun onRefreshBack(t: Boolean) {
                // Ends the refresh with a 0 ms delay and closes the dialog if one was given; no
                // other callback in this method touches the refresh layout.
                smartRefreshLayout.finishRefresh(0)
                dialog?.dismiss()
            }

        })
    }

    /**
     * Takes no dialog. The refresh layout is closed only on refresh-back, and any other
     * end-of-request work is left to onBankCardInfoFinish in the view.
     */
    override fun getBankCardInfo(smartRefreshLayout: SmartRefreshLayout) {
        val mFragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getBankCardInfo(), object : ResultCallback<BankCardInfoBean,Response<BankCardInfoBean>>(){
            override fun onSuccess(model: BankCardInfoBean) {
                iView!!.onBankCardInfoSucc(model)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }

            override fun onFinish() {
                iView!!.onBankCardInfoFinish()
            }

        }, mFragment, object : RefreshBackListener {
            override fun onRefreshBack(t: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }

        })
    }

    override fun protocolCheck(params: Map<String, String>, loadingDialog: LoadingDialog) {
        val mFragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().protocolCheck(params), object : ResultCallback<JsonObject,Response<JsonObject>>(){
            override fun onSuccess(model: JsonObject) {
                // The view receives the original params and the dialog along with the reply, and
                // the dialog is dismissed right after the view returns.
                iView!!.onProtocolCheckSucc(model, params, loadingDialog)
                loadingDialog.dismiss()
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
                loadingDialog.dismiss()
            }

            // Left empty because onSuccess and onFailure each dismiss the dialog themselves.
            override fun onFinish() {
            }

        }, mFragment, object : RefreshBackListener {
            override fun onRefreshBack(t: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }

    override fun quota(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout) {
        val mFragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().quota(params), object : ResultCallback<QuotaBean,Response<QuotaBean>>(){
            override fun onSuccess(model: QuotaBean) {
                // Same shape as getBankCardInfo, except the caller supplies the request params.
                iView!!.onQuotaSucc(model)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }

            override fun onFinish() {
                iView!!.onQuotaFinish()
            }

        }, mFragment, object : RefreshBackListener {
            override fun onRefreshBack(t: Boolean) {
                // The refresh layout is used only on the refresh-back path, which calls the same
                // method as the other refresh-back handlers.
                smartRefreshLayout.finishRefresh(0)
            }

        })
    }

    override fun withDraw(params: Map<String, String>, loadingDialog: LoadingDialog) {
        val mFragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().withDraw(params), object : ResultCallback<JsonObject,Response<JsonObject>>(){
            override fun onSuccess(model: JsonObject) {
                iView!!.onWithDrawSucc(model)
                // The dialog is closed here right after the view is notified, and onFinish closes
                // it as well, so a failed request also ends with it dismissed.
                loadingDialog.dismiss()
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }

            override fun onFinish() {
                loadingDialog.dismiss()
            }

        }, mFragment, object : RefreshBackListener {
            override fun onRefreshBack(t: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }

    override fun withDraw1(params: Map<String, String>, loadingDialog: LoadingDialog) {
        val mFragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().withDraw1(params), object : ResultCallback<WithdrawFeeBean,Response<WithdrawFeeBean>>(){
            override fun onSuccess(model: WithdrawFeeBean) {
                // Unlike withDraw, success does not close the dialog here; it is closed only in
                // onFinish or on refresh-back.
                iView!!.onWithDraw1Succ(model)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }

            override fun onFinish() {
                loadingDialog.dismiss()
            }

        }, mFragment, object : RefreshBackListener {
            override fun onRefreshBack(t: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }

}
