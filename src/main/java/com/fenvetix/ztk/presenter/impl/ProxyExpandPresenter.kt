/*
 * Loads and saves cost settings for one template. getCost fetches a CostBean list through
 * getCost2, and setCost submits parameters through setCost2. Both go through
 * TokenRefreshHelper.request with the view cast to a BaseFragment. Results are forwarded to the
 * view's hooks. Along the way the pull-to-refresh layout, the recycler's error flag and a
 * caller-supplied loading dialog are updated.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CostBean
import com.fenvetix.ztk.presenter.IProxyExpand
import com.fenvetix.ztk.views.ProxyExpandView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import java.util.TreeMap
import retrofit2.Response

class ProxyExpandPresenter(view: ProxyExpandView) : IProxyExpand {
    /**
     * Every callback dereferences this with !!, so it must stay non-null while a request runs.
     */
    var iView: ProxyExpandView? = view
    override fun getCost(templateId: String, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*, *>
        val call = ApiClient.retrofit().getCost2(templateId)
        TokenRefreshHelper.request(call, object :ResultCallback<ArrayList<CostBean>, Response<ArrayList<CostBean>>>(){
            override fun onSuccess(model: ArrayList<CostBean>) {
                // Success clears the recycler's error flag and failure sets it, so the flag
                // follows the outcome of the latest load.
                loadMoreRecyclerView.setError(false)
                iView!!.onCostSucc(model)
            }
            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
                loadMoreRecyclerView.setError(true)
            }
            override fun onFinish() {
                iView!!.onCostFinish()
            }
        },fragment,object : RefreshBackListener {
            // Ends the refresh animation with zero delay when the helper reports back through this
            // listener.
            override fun onRefreshBack(isRefreshed: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }
        })
    }

    /**
     * params are sent along with templateId. The caller's dialog is closed in onFinish and also by
     * the refresh listener.
     */
    override fun setCost(templateId: String, params: TreeMap<String, String>,dialog:LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        val call = ApiClient.retrofit().setCost2(templateId, params)
        TokenRefreshHelper.request(call, object :ResultCallback<JsonObject, Response<JsonObject>>(){
            override fun onSuccess(model: JsonObject) {
                iView!!.onSetCostSucc(model)
            }
            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
            }
            override fun onFinish() {
                dialog.dismiss()
            }
        },fragment,object : RefreshBackListener {
            override fun onRefreshBack(isRefreshed: Boolean) {
                dialog.dismiss()
            }
        })
    }

    override fun getPartnerShareQRCode(smartRefreshLayout: SmartRefreshLayout) {

    }

}
