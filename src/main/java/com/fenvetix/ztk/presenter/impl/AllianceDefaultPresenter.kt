/*
 * Loads and updates the channel's default account through the API and reports results to an
 * AllianceDefaultView. Each method hands TokenRefreshHelper.request four things: a Retrofit call,
 * a ResultCallback, the view cast to BaseFragment and a RefreshBackListener. The callbacks then
 * drive the widgets the caller passed in. A success goes to the view, a non-empty failure message
 * becomes an error toast, and the refresh spinner or loading dialog is closed both in onFinish and
 * in the listener.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AllianceDefaultBean
import com.fenvetix.ztk.presenter.IAllianceDefault
import com.fenvetix.ztk.views.AllianceDefaultView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velrorio.base.callback.RefreshBackListener
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import retrofit2.Response

/**
 * Des： 渠道默认账号
 */

class AllianceDefaultPresenter(view: AllianceDefaultView) : IAllianceDefault {
    /**
     * Held as nullable, but the success callbacks dereference it with !!, so it must stay non-null
     * until every pending request has reported. It must also be a BaseFragment, or the cast at
     * each request call throws.
     */
    var iView: AllianceDefaultView? = view
    override fun getAgencyAllianceDefault(
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        TokenRefreshHelper.request(
            ApiClient.retrofit().getAgencyAllianceDefault(),
            object :
                ResultCallback<List<AllianceDefaultBean>, Response<List<AllianceDefaultBean>>>() {
                override fun onSuccess(model: List<AllianceDefaultBean>) {
                    // The list's error flag is cleared on success and set on failure, so it
                    // follows the latest outcome of this request.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onAgencyAllianceDefaultSucc(model)
                }

                override fun onFailure(s: String?) {
                    // TextUtils.isEmpty is true for both null and empty strings, so blank messages
                    // produce no toast, and the check also guarantees s is non-null for the !!
                    // below.
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.toastError(s!!)
                    }
                    loadMoreRecyclerView.setError(true)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // onError ends the refresh but leaves the list's error flag as it was, unlike
                    // onFailure. onFinish also calls finishRefresh(0), which closes the header
                    // with zero delay.
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                }
            },
            iView as BaseFragment<*, *>, RefreshBackListener { smartRefreshLayout.finishRefresh(0) })
    }

    override fun putAgencyAllianceDefault(params: Map<String, String>, dialog: LoadingDialog) {
        TokenRefreshHelper.request(
            ApiClient.retrofit().putAgencyAllianceDefault(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onPutAgencyAllianceDefaultSucc(model)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dialog.dismiss()
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.toastError(s!!)
                    }
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>, RefreshBackListener { dialog.dismiss() })
    }
}
