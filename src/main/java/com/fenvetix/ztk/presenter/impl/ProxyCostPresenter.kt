/*
 * Handles the proxy cost screen's network calls and routes each result to the ProxyCostView held
 * in iView. Each method builds a Retrofit call from ApiClient and passes it to
 * TokenRefreshHelper.request together with a ResultCallback and a RefreshBackListener. The query
 * methods end a SmartRefreshLayout refresh from the listener, and the two list queries also set
 * the LoadMoreRecyclerView error flag. The two setters instead dismiss a LoadingDialog from both
 * onFinish and the listener. A failure with a non-empty message is shown as an error toast.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AgentBaseSubBean
import com.fenvetix.ztk.model.resp.CostBean
import com.fenvetix.ztk.presenter.IProxyCost
import com.fenvetix.ztk.views.ProxyCostView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class ProxyCostPresenter constructor(view: ProxyCostView) : IProxyCost {

    /**
     * Read with !! in every callback, so it must stay non-null until the callbacks of any
     * in-flight request have run. It is also cast to BaseFragment for each request, so the
     * constructor's view must be a BaseFragment or the call throws ClassCastException.
     */
    var iView: ProxyCostView? = view

    override fun getAgentBaseSub(
        params: TreeMap<String, String?>,
        smartRefreshLayout: SmartRefreshLayout
    ) {
        // A failure here only toasts; the view gets no failure callback of its own, just the
        // finish call from onFinish.
        TokenRefreshHelper.request(
            ApiClient.retrofit().getAgentBaseSub(params),
            object :
                ResultCallback<AgentBaseSubBean, Response<AgentBaseSubBean>>() {
                override fun onSuccess(model: AgentBaseSubBean) {
                    iView!!.onAgentBaseSubSucc(model)
                }

                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage))
                        ToastUtil.toastError(errorMessage!!)
                }

                override fun onFinish() {
                    iView!!.onAgentBaseSubFinish()
                }

            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                override fun onRefreshBack(state: Boolean) {
                    // The state flag is ignored; finishRefresh(0) ends the pull-to-refresh
                    // animation with no delay, whatever state is reported.
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

    override fun getAgentCostSub(
        params: Map<String, Long?>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        // The parameter values are Long? here, unlike the String? map taken by getAgentBaseSub and
        // the setters.
        TokenRefreshHelper.request(
            ApiClient.retrofit().getAgentCostSub(params),
            object :
                ResultCallback<ArrayList<CostBean>, Response<ArrayList<CostBean>>>() {
                override fun onSuccess(model: ArrayList<CostBean>) {
                    // The error flag is reset on each success, so a list marked as failed by an
                    // earlier request leaves that state once data arrives.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onAgentCostSubSucc(model)

                }

                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage))
                        ToastUtil.toastError(errorMessage!!)
                    // The list is marked as failed even when the message was empty and no toast
                    // was shown.
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    iView!!.onAgentCostSubFinish()
                }

            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                override fun onRefreshBack(state: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

    override fun getAgentCostSub2(
        agentNo: String,
        template: String,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        // The request is addressed by agentNo and template instead of a parameter map. Results
        // reach the same onAgentCostSubSucc and onAgentCostSubFinish callbacks as getAgentCostSub,
        // so the view cannot tell which of the two answered.
        TokenRefreshHelper.request(
            ApiClient.retrofit().getAgentCostSub2(agentNo, template),
            object :
                ResultCallback<ArrayList<CostBean>, Response<ArrayList<CostBean>>>() {
                override fun onSuccess(model: ArrayList<CostBean>) {
                    loadMoreRecyclerView.setError(false)
                    iView!!.onAgentCostSubSucc(model)
                }

                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage))
                        ToastUtil.toastError(errorMessage!!)
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    iView!!.onAgentCostSubFinish()
                }
            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                override fun onRefreshBack(state: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            })

    }

    /**
     * Failures toast and reach onPosCountFailed; the view is still notified through onPosCountFinish.
     */
    override fun posCount(
        agentNo: String,
        posType: String,
        template: String,
        smartRefreshLayout: SmartRefreshLayout
    ) {
        // posCount is the only query that hands the raw JsonObject to the view, leaving the
        // parsing to it.
        TokenRefreshHelper.request(
            ApiClient.retrofit().posCount(agentNo, posType, template),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onPosCountSucc(model)
                }

                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage))
                        ToastUtil.toastError(errorMessage!!)
                    iView!!.onPosCountFailed(errorMessage!!)
                }

                override fun onFinish() {
                    iView!!.onPosCountFinish()
                }

            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                override fun onRefreshBack(state: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }


    override fun setAgentCostSub(params: Map<String, String?>, dialog: LoadingDialog) {
        // The call saves a cost setting. Only the loading dialog is touched on completion, and no
        // refresh view is involved.
        TokenRefreshHelper.request(
            ApiClient.retrofit().setAgentCostSub(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onSetAgentCostSubSucc(model)
                }

                override fun onFailure(errorMessage: String?) {
                    if (!TextUtils.isEmpty(errorMessage))
                        ToastUtil.toastError(errorMessage!!)
                }

                override fun onFinish() {
                    // The dialog is dismissed from both onFinish and the refresh listener, so it
                    // closes on whichever of these paths the helper takes.
                    dialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                override fun onRefreshBack(state: Boolean) {
                    dialog.dismiss()
                }
            })
    }

    override fun setAgentCostSub2(
        agentNo: String,
        template: String,
        params: Map<String, String?>,
        dialog: LoadingDialog
    ) {
        TokenRefreshHelper.request(
            ApiClient.retrofit().setAgentCostSub2(agentNo, template, params),
            object : ResultCallback<Unit, Response<Unit>>() {
                override fun onSuccess(model: Unit) {
                    iView!!.onSetAgentCostSubSucc2()
                }

                override fun onFailure(errorMessage: String?) {
                    // As with setAgentCostSub, a failure only toasts and reports nothing to the
                    // view; the dialog is still dismissed by onFinish or the listener.
                    if (!TextUtils.isEmpty(errorMessage))
                        ToastUtil.toastError(errorMessage!!)
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                override fun onRefreshBack(state: Boolean) {
                    dialog.dismiss()
                }
            })
    }


}
