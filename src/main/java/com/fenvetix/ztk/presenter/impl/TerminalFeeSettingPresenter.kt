/*
 * Fetches terminal fee-setting data and submits activity choices for a TerminalFeeSettingView.
 * Each method builds a Retrofit call from ApiClient and hands it to TokenRefreshHelper.request,
 * together with a result callback, the view cast to BaseFragment and an optional
 * RefreshBackListener. Successful results go back to the view through its matching on...Succ
 * method, while failures mostly just show a toast. In most methods the loading UI passed in by the
 * caller (a SmartRefreshLayout, LoadMoreRecyclerView or LoadingDialog) is closed by the callback
 * or the listener, so the caller shows it and the presenter ends it.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosActivityFeeBean
import com.fenvetix.ztk.presenter.ITerminalFeeSetting
import com.fenvetix.ztk.views.TerminalFeeSettingView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response
import java.util.TreeMap

/**
 * Description  : 终端费率设置-presenter;
 */
class TerminalFeeSettingPresenter(view: TerminalFeeSettingView) : ITerminalFeeSetting {
    /**
     * Receives every result; it must be a BaseFragment subclass, since each request casts it to
     * one and a different view type would throw ClassCastException.
     */
    var iView: TerminalFeeSettingView? = view

    override fun getActivities(
        map: TreeMap<String, String>,
        show: Boolean,
        refreshLayout: SmartRefreshLayout
    ) {
        // getActivities sends the query map to activityInfo and forwards the list and the show
        // flag to onActivitiesSucc; refreshLayout is never touched and no listener is passed, so
        // ending any refresh is left to the view.
        val fragment = iView as BaseFragment<*, *>

        TokenRefreshHelper.request(
            ApiClient.retrofit().activityInfo(map),
            object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onActivitiesSucc(model, show)
                }

                override fun onFinish() {
                }

                override fun onFailure(msg: String?) {
                    // A null or empty message is dropped silently; only a non-empty one is
                    // toasted.
                    if (!TextUtils.isEmpty(msg)) ToastUtil.toastError(msg!!)
                }

            },
            fragment,
            null
        )
    }


    override fun getDictionary(
        dict: String,
        map: TreeMap<String, Any>?,
        show: Boolean,
        smartRefreshLayout: SmartRefreshLayout
    ) {

        val fragment = iView as BaseFragment<*, *>

        // A dictionary key containing "/" is served by the activity flag endpoint
        val call = if (dict.contains("/")) {
            // A null map becomes an empty TreeMap; on this branch dict itself is not sent, so keys
            // "a/b" and "c/d" with the same map make the same request.
            ApiClient.retrofit().getActivityFlagDictionary(map ?: TreeMap())
        } else {
            ApiClient.retrofit().getDictionary(dict, map ?: TreeMap())
        }

        TokenRefreshHelper.request(
            call,
            object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onDictionarySucc(show, model)
                }

                override fun onFinish() {
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) ToastUtil.toastError(msg!!)
                    // Unlike getActivities, a failure here is also reported to the view, and the
                    // refresh is ended both here and in the listener below.
                    iView!!.onDictionaryFailed(msg)
                    smartRefreshLayout.finishRefresh(0)
                }

            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refreshed: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    override fun getPosActivityFee(
        map: TreeMap<String, String>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        val fragment = iView as BaseFragment<*, *>

        TokenRefreshHelper.request(
            ApiClient.retrofit().getPosActivityFee2(map),
            object : ResultCallback<List<PosActivityFeeBean>, Response<List<PosActivityFeeBean>>>() {
                override fun onSuccess(model: List<PosActivityFeeBean>) {
                    // Clears any earlier load-more error before the view gets the data, so the
                    // list leaves its error state after a successful retry.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onPosActivityFeeSucc(model)
                }

                override fun onFinish() {
                    // Runs after success and failure alike; the listener ends the refresh too, and
                    // a delay of 0 closes it immediately.
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) ToastUtil.toastError(msg!!)
                    // Only the list is flagged as failed; the view itself gets no failure
                    // callback.
                    loadMoreRecyclerView.setError(true)
                }

            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refreshed: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    override fun putPosActivityChoice(
        params: Map<String, String>,
        dialog: LoadingDialog
    ) {
        // The caller shows the dialog; this request dismisses it in onFinish or through the
        // listener, and on failure only a toast appears.
        val fragment = iView as BaseFragment<*, *>

        TokenRefreshHelper.request(
            ApiClient.retrofit().putPosActivityChoice2(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onPosActivityChoiceSucc(model)
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) ToastUtil.toastError(msg!!)
                }
            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refreshed: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    override fun putPosActivityInterval(
        params: Map<String, String>,
        dialog: LoadingDialog
    ) {
        // Same flow as putPosActivityChoice, but the call goes to putPosActivityInterval2 and
        // success is reported through onPosActivityIntervalSucc.
        val fragment = iView as BaseFragment<*, *>

        TokenRefreshHelper.request(
            ApiClient.retrofit().putPosActivityInterval2(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onPosActivityIntervalSucc(model)
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) ToastUtil.toastError(msg!!)
                }
            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refreshed: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }
}
