/*
 * Runs the network requests behind one view: expansion templates, expansion role, card cost, card
 * profit, the partner share QR code and card commission. Each method builds a call from
 * ApiClient.retrofit() and hands it to TokenRefreshHelper.request, together with a ResultCallback
 * and the view cast to a BaseFragment. The callback passes each outcome back to the view's
 * success, failed or finish hook. Non-empty error messages are shown with ToastUtil.toastError.
 * Loading dialogs are either supplied by the caller or opened here through LoadingDialogUtil, and
 * are dismissed in onFinish.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CostBean
import com.fenvetix.ztk.model.resp.ExpandRoleBean
import com.fenvetix.ztk.model.resp.ShareBean
import com.fenvetix.ztk.model.resp.TemplateInfo
import com.fenvetix.ztk.presenter.IProxyExpandOuter
import com.fenvetix.ztk.views.ProxyExpandOuterView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.velrorio.base.util.LoadingDialogUtil
import java.util.TreeMap
import retrofit2.Response

class ProxyExpandOuterPresenter(view: ProxyExpandOuterView) : IProxyExpandOuter {
    /**
     * This is a nullable public var. Every callback except isCardProfit's onFinish dereferences it
     * with !!, so it must stay set while any request is outstanding.
     */
    var iView: ProxyExpandOuterView? = view

    /**
     * The caller owns the loading dialog. It is dismissed from onFinish and also from the
     * RefreshBackListener passed as the last argument.
     */
    override fun expandPosTemplate(dialog:LoadingDialog) {
        // The view must also be a BaseFragment, or this cast throws before any request is built.
        // The same holds in every method here.
        val fragment = iView as BaseFragment<*, *>
        val call = ApiClient.retrofit().expandPosTemplate()
        TokenRefreshHelper.request(call, object :ResultCallback<List<TemplateInfo>,Response<List<TemplateInfo>>>(){
            override fun onSuccess(model: List<TemplateInfo>) {
                iView!!.onTemplateSucc(model)
            }

            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
                // The failed hook runs after the toast, whether or not a message came back.
                iView!!.onTemplateFailed()
            }

            override fun onFinish() {
                iView!!.onTemplateFinish()
                dialog.dismiss()
            }

        },fragment,object : RefreshBackListener {
            override fun onRefreshBack(isRefreshed: Boolean) {
                dialog.dismiss()
            }
        })
    }

    /**
     * Sends an empty TreeMap as the request parameters and passes no refresh listener, so no
     * dialog or layout is involved.
     */
    override fun expandRole() {
        val fragment = iView as BaseFragment<*, *>
        val call = ApiClient.retrofit().expandRole(TreeMap())
        TokenRefreshHelper.request(call, object :ResultCallback<ExpandRoleBean,Response<ExpandRoleBean>>(){
            override fun onSuccess(model: ExpandRoleBean) {
                iView!!.onExpandRoleSucc(model)
            }

            // A non-empty message is toasted. With a null or empty message, the view instead
            // receives onExpandRoleSucc(null). onExpandRoleFailed follows in both cases.
            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
                else iView!!.onExpandRoleSucc(null)
                iView!!.onExpandRoleFailed()
            }

            override fun onFinish() {

            }

        },fragment,null)
    }

    /**
     * Opens its own loading dialog on the fragment's fragmentManager before the call and closes it
     * in onFinish. The view hears only of success, and failure appears only as a toast.
     */
    override fun putCardCost(params: TreeMap<String, String>) {
        val fragment = iView as BaseFragment<*, *>
        val dialog = LoadingDialogUtil.show(fragment.fragmentManager)
        val call = ApiClient.retrofit().putCardCost(params)
        TokenRefreshHelper.request(call, object :ResultCallback<Unit,Response<Unit>>(){
            override fun onSuccess(model: Unit) {
                iView!!.onPutCardCostSucc()
            }

            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
            }

            override fun onFinish() {
                dialog.dismiss()
            }

        },fragment,null)
    }

    /**
     * The response stays a raw Gson JsonObject and is handed to the view unparsed.
     */
    override fun isCardProfit() {
        val fragment = iView as BaseFragment<*, *>
        val call = ApiClient.retrofit().isCardProfit()
        TokenRefreshHelper.request(call, object :ResultCallback<JsonObject,Response<JsonObject>>(){
            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
            }

            override fun onFinish() {
                // Uses a safe call, so a view cleared to null is skipped here instead of throwing.
                iView?.onCardProfitFinish()
            }

            override fun onSuccess(model: JsonObject) {
                iView!!.onCardProfitSucc(model)
            }

        },fragment,null)
    }

    override fun getPartnerShareQRCode(params: TreeMap<String, String>) {
        val fragment = iView as BaseFragment<*, *>
        val call = ApiClient.retrofit().getPartnerShareQRCode(params)
        TokenRefreshHelper.request(call, object :ResultCallback<ShareBean,Response<ShareBean>>(){
            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
                iView!!.onPartnerShareQRCodeFailed()
            }

            override fun onFinish() {
                iView!!.onPartnerShareQRCodeFinish()
            }

            override fun onSuccess(model: ShareBean) {
                iView!!.onPartnerShareQRCodeSucc(model)
            }

        },fragment,null)
    }

    /**
     * agentNo goes straight to the API call. The dialog opened here is dismissed before the view's
     * finish hook runs.
     */
    override fun cardCommission(agentNo: String) {
        val fragment = iView as BaseFragment<*, *>
        val dialog = LoadingDialogUtil.show(fragment.fragmentManager)
        val call = ApiClient.retrofit().cardCommission(agentNo)
        TokenRefreshHelper.request(call, object :ResultCallback<ArrayList<CostBean>,Response<ArrayList<CostBean>>>(){
            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
                iView!!.onCardCommissionFailed()
            }

            override fun onFinish() {
                dialog.dismiss()
                iView!!.onCardCommissionFinish()
            }

            override fun onSuccess(model: ArrayList<CostBean>) {
                iView!!.onCardCommissionSucc(model)
            }

        },fragment,null)
    }
}
