/*
 * Sends the terminal query screen's dictionary and terminal-query requests through
 * TokenRefreshHelper and passes each result back to a TerminalQueryView. It also winds down the
 * caller's refresh and load-more widgets. Every method has the same shape: build a Retrofit call
 * from ApiClient, wrap it in a ResultCallback whose hooks forward to the view, and add a
 * RefreshBackListener that clears the UI state still pending. The view must be a BaseFragment,
 * because each call casts it to one.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosQueryBean
import com.fenvetix.ztk.presenter.ITerminalQuery
import com.fenvetix.ztk.views.TerminalQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper

import com.velrorio.base.callback.RefreshBackListener

import java.util.TreeMap

import retrofit2.Response

class TerminalQueryPresenter (view: TerminalQueryView)
    : ITerminalQuery {

    /**
     * Set from the constructor and dereferenced with !! in every callback, so it must stay
     * non-null until each request started here has reported back.
     */
    var iView: TerminalQueryView? = view

    /**
     * Chooses the endpoint from the content of dict: a value containing a slash, such as "a/b",
     * goes to the activity-flag dictionary with only params, while a plain name is passed as the
     * argument to getDictionary. The loadingDialog is not shown here; it is only handed to the
     * view or dismissed.
     */
    override fun getDictionary(dict: String, params: TreeMap<String, Any>,loadingDialog: LoadingDialog?) {
        val observable = if (dict.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(params)
        else ApiClient.retrofit().getDictionary(dict,params)
        TokenRefreshHelper.execute(observable, object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
            override fun onSuccess(model: List<CSBean>) {
                // The dict string is passed back even on the slash branch, where it was not part
                // of the request.
                iView!!.onDictionarySucc(dict,model,loadingDialog)
            }

            override fun onFailure(msg: String?) {
                // A toast appears only for a non-empty message, but the view's failure callback
                // runs either way.
                if (!TextUtils.isEmpty(msg))
                    ToastUtil.toastError(msg!!)
                iView!!.onDictionaryFailed(msg!!)
            }

            override fun onFinish() {
                // On this path the view's finish handler receives the dialog, while the
                // refresh-back listener below dismisses it directly.
                iView!!.onDictionaryFinish(loadingDialog)
            }
        }, iView as BaseFragment<*, *>
            , object : RefreshBackListener {
            override fun onRefreshBack(success: Boolean) {
                loadingDialog?.dismiss()
            }

        })
    }

    /**
     * Drives a paged list. Success clears the load-more error flag before the view gets the page,
     * failure sets it without notifying the view, and finish stops both spinners.
     */
    override fun getPosQueryCX(params: Map<String, Any?>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getPosQueryCX(params),
            object : ResultCallback<PosQueryBean, Response<PosQueryBean>>() {
                override fun onSuccess(model: PosQueryBean) {
                    loadMoreRecyclerView.setError(false)
                    iView!!.onPosQueryCXSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    // A delay of zero closes the refresh indicator at once.
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.finishLoading()
                }
            }, iView as BaseFragment<*, *>
            , object : RefreshBackListener {
                override fun onRefreshBack(success: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.finishLoading()
                }

            })
    }

    /**
     * Success only notifies the view and leaves the refresh layout running. The layout is finished
     * here only on failure or through the refresh-back listener.
     */
    override fun getPosDictionaryStatus(smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getPosDictionaryStatus(),
            object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onPosDictionaryStatusSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                    iView!!.onPosDictionaryStatusFailed(msg)
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFinish() {
                }
            }, iView as BaseFragment<*, *>
            , object : RefreshBackListener {
                override fun onRefreshBack(success: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })
    }

    override fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout) {
        // Calls the same activity-flag endpoint as the slash branch of getDictionary, but with an
        // empty parameter map and with its own view callbacks.
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getActivityFlagDictionary(TreeMap<String,Any>()),
            object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onPosDictionaryActivitySucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                    iView!!.onPosDictionaryActivityFailed(msg)
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFinish() {
                }
            }, iView as BaseFragment<*, *>
            , object : RefreshBackListener {
                override fun onRefreshBack(success: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })

    }
}
