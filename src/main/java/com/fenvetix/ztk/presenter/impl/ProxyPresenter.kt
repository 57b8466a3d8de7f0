/*
 * Loads user info, a union object, the invoice category list and a single invoice for a ProxyView,
 * each by handing a Retrofit call and a ResultCallback to TokenRefreshHelper.execute. Successful
 * results go straight to the matching success method on iView, and any failure message that is not
 * null or empty is shown with ToastUtil.toastError. The view also serves as the BaseFragment
 * passed to the helper, so it must be one. None of the four requests passes a refresh listener,
 * and each onFinish does nothing.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.model.resp.InvoiceBean
import com.fenvetix.ztk.presenter.IProxy
import com.fenvetix.ztk.views.ProxyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.model.UserInfoBean
import retrofit2.Response

/**
 * The view is held in a nullable var, but every onSuccess reads it with !!, so if iView is set to
 * null before a response arrives, that callback throws.
 */
class ProxyPresenter(view: ProxyView) :IProxy {
    var iView: ProxyView? = view
    override fun getUserInfo() {
        // iView is cast to BaseFragment<*, *> while the arguments are built, so a ProxyView that
        // is not a BaseFragment fails with ClassCastException before execute is called.
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getUserInfo(),
            object : ResultCallback<UserInfoBean, Response<UserInfoBean>>() {
                override fun onSuccess(model: UserInfoBean) {
                    iView!!.onUserInfoSucc(model)
                }

                // TextUtils.isEmpty is true for both null and "", so a failure without a message
                // shows the user nothing.
                override fun onFailure(failMsg: String?) {
                    if (!TextUtils.isEmpty(failMsg)) {
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                override fun onFinish() {

                }
            },
            iView as BaseFragment<*, *>, null
        )
    }

    override fun getUnion() {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getUnion(),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onUnionSucc(model)
                }

                override fun onFailure(failMsg: String?) {
                    if (!TextUtils.isEmpty(failMsg)) {
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                override fun onFinish() {

                }
            },
            iView as BaseFragment<*, *>, null
        )
    }

    override fun getInvoiceList() {
        // The address is wsmsdApi with "invoice/category" added directly, with no separator, so
        // wsmsdApi must already end where that path can follow.
        TokenRefreshHelper.execute(
            ApiClient.retrofit().invoiceCategory(ApiService.API_SERVER_URL.wsmsdApi+"invoice/category"),
            object : ResultCallback<ArrayList<JsonObject>, Response<ArrayList<JsonObject>>>() {
                override fun onSuccess(model: ArrayList<JsonObject>) {
                    iView!!.onInvoiceListSucc(model)
                }

                override fun onFailure(failMsg: String?) {
                    if (!TextUtils.isEmpty(failMsg)) {
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                override fun onFinish() {

                }
            },
            iView as BaseFragment<*, *>, null
        )
    }

    /**
     * url and businessCode are joined by plain concatenation, so "base/" and "42" give "base/42".
     * businessCode is also passed back with the result, so the view can tell which code the
     * invoice belongs to.
     */
    override fun getInvoiceInfo(url: String,businessCode:String) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getInvoiceInfo(url + businessCode),
            object : ResultCallback<InvoiceBean, Response<InvoiceBean>>() {
                override fun onSuccess(model: InvoiceBean) {
                    iView!!.onInvoiceSucc(model,businessCode)
                }

                override fun onFailure(failMsg: String?) {
                    if (!TextUtils.isEmpty(failMsg)) {
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                override fun onFinish() {

                }
            },
            iView as BaseFragment<*, *>, null
        )
    }


}
