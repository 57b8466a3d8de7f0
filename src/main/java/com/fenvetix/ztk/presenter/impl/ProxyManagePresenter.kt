/*
 * Fetches agent data for a management view: a detail record by query parameters, a list of
 * statuses and a list of proxy role types. Each request goes through TokenRefreshHelper.request
 * with the view cast to a BaseFragment. Successful results are forwarded to the view, and
 * non-empty error messages are toasted. The two list requests pass their show flag through to the
 * view unchanged, so the caller decides what the view does with each list.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AgentDataDetaiBean
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.presenter.IProxyManage
import com.fenvetix.ztk.views.ProxyManageView
import com.velrorio.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import java.util.TreeMap
import retrofit2.Response

class ProxyManagePresenter(view: ProxyManageView) : IProxyManage {
    var iView: ProxyManageView? = view
    /**
     * Values in params may be null, as Map<String, Any?> allows. The refresh layout is finished
     * with zero delay in onFinish and again through the refresh listener.
     */
    override fun getAgentDataDetail(params: Map<String, Any?>, smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        val call = ApiClient.retrofit().getAgentDataDetail(params)
        TokenRefreshHelper.request(call, object :ResultCallback<AgentDataDetaiBean, Response<AgentDataDetaiBean>>(){
            override fun onSuccess(model: AgentDataDetaiBean) {
                iView!!.onAgentDataDetailSucc(model)
            }
            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
            }
            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
            }
        },fragment,object : RefreshBackListener {
            override fun onRefreshBack(isRefreshed: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }
        })
    }

    override fun getStatus(show:Boolean) {
        val fragment = iView as BaseFragment<*, *>
        // agentDataDetailStatus is read as a property, not invoked with arguments.
        val call = ApiClient.retrofit().agentDataDetailStatus
        TokenRefreshHelper.request(call, object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
            override fun onSuccess(model: List<CSBean>) {
                // toMutableList makes a new list, so the view can modify it without touching the
                // response's list.
                iView!!.onStatusSucc(model.toMutableList(),show)
            }

            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
            }

            override fun onFinish() {
            }

        },fragment,null)
    }

    /**
     * Follows the same flow as getStatus but calls proxyRoleTypes and reports to onProxyRoleTypes.
     * No refresh listener is passed.
     */
    override fun proxyRoleTypes(show:Boolean) {
        val fragment = iView as BaseFragment<*, *>
        val call = ApiClient.retrofit().proxyRoleTypes()
        TokenRefreshHelper.request(call, object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
            override fun onSuccess(model: List<CSBean>) {
                iView!!.onProxyRoleTypes(model.toMutableList(),show)
            }

            override fun onFailure(errorMsg: String?) {
                if (!TextUtils.isEmpty(errorMsg))
                    ToastUtil.toastError(errorMsg!!)
            }

            override fun onFinish() {
            }

        },fragment,null)
    }
}
