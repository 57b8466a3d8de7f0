/*
 * Lists, deletes and inserts customer companies over the API and reports each success to a
 * CompanyView. The list request toggles the RecyclerView's error flag and ends the
 * pull-to-refresh. Delete and insert instead open their own loading dialog through
 * LoadingDialogUtil before the request and close it when the request finishes. All three go
 * through TokenRefreshHelper with the view cast to BaseFragment and a RefreshBackListener that
 * does the same cleanup as onFinish.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CompanyBean
import com.fenvetix.ztk.presenter.ICompany
import com.fenvetix.ztk.views.CompanyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velrorio.base.callback.RefreshBackListener
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.util.LoadingDialogUtil
import retrofit2.Response
import java.util.TreeMap

class CompanyPresenter(view: CompanyView) : ICompany {
    /**
     * Must remain a non-null BaseFragment while requests are pending. The casts, the
     * fragmentManager lookup and the !! in each onSuccess all depend on it.
     */
    var iView: CompanyView? = view
    override fun customerCompanyList(smartRefreshLayout: SmartRefreshLayout, recyclerView: LoadMoreRecyclerView) {
        TokenRefreshHelper.request(
            ApiClient.retrofit().customerCompanyList(),
            object : ResultCallback<List<CompanyBean>, Response<List<CompanyBean>>>() {
                override fun onSuccess(model: List<CompanyBean>) {
                    recyclerView.setError(false)
                    iView!!.onCustomerCompanySucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.toastError(s!!)
                    }
                    recyclerView.setError(true)
                }

                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                }
            },
            iView as BaseFragment<*, *>, RefreshBackListener { smartRefreshLayout.finishRefresh(0) })
    }

    override fun customerCompanyDel(id: String) {
        // The dialog is created here rather than passed in, so this method owns it and must close
        // it on every path. Both onFinish and the RefreshBackListener dismiss it.
        val dialog = LoadingDialogUtil.show((iView as BaseFragment<*, *>).fragmentManager)
        TokenRefreshHelper.request(
            ApiClient.retrofit().customerCompanyDel(id),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onCustomerCompanyDelSucc(model)
                }

                // On failure the view receives no callback. Only a non-empty message is toasted.
                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.toastError(s!!)
                    }
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener { dialog.dismiss() })
    }

    override fun customerCompanyInsert(params: TreeMap<String, String>) {
        // Uses the same dialog lifecycle as the delete call. params is passed unchanged to
        // customerCompanyInsert.
        val dialog = LoadingDialogUtil.show((iView as BaseFragment<*, *>).fragmentManager)
        TokenRefreshHelper.request(
            ApiClient.retrofit().customerCompanyInsert(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onCustomerCompanyInsertSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.toastError(s!!)
                    }
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener { dialog.dismiss() })
    }
}
