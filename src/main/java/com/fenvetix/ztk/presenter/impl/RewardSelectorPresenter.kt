/*
 * Wraps five reward selector requests, each sent through TokenRefreshHelper with a ResultCallback
 * that passes the decoded body to the RewardModeSelectorView in iView: filter options, a change
 * count, a total, a choice submission and a paged list. Callers pass in the UI element to release
 * when a request ends, either a SmartRefreshLayout, a LoadingDialog or a refresh layout plus a
 * load-more list. The same release is repeated in that request's RefreshBackListener. rewardTotal
 * has nothing to release and passes a null listener. A failure shows a toast only when it carries
 * a message, and only rewardFilter also reports it to the view.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.RewardPosBean
import com.fenvetix.ztk.presenter.IRewardModeSelector
import com.fenvetix.ztk.views.RewardModeSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response

class RewardSelectorPresenter(view: RewardModeSelectorView) : IRewardModeSelector {

    /**
     * Non-null, so callbacks call it directly; each request still casts it to BaseFragment, which
     * the view object must be.
     */
    var iView: RewardModeSelectorView = view

    override fun rewardFilter(smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.request(ApiClient.retrofit().rewardFilter(), object : ResultCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView.onRewardFilterSucc(model)
            }

            // super.onError runs first so the base handling still happens; the refresh is then
            // ended here because onFinish below does nothing.
            override fun onError(e: Throwable) {
                super.onError(e)
                // On success this method never finishes the refresh, which leaves that to the
                // view's handling of onRewardFilterSucc.
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onFailure(failureMessage: String?) {
                if (!TextUtils.isEmpty(failureMessage)) {
                    ToastUtil.toastError(failureMessage!!)
                }
                iView.onRewardFilterFailed(failureMessage)
                smartRefreshLayout.finishRefresh(0)
            }

            // Empty: the refresh is released in onError, onFailure and the listener instead.
            override fun onFinish() {}

        }, iView as BaseFragment<*, *>, RefreshBackListener { smartRefreshLayout.finishRefresh(0) })
    }

    /**
     * Only dismisses the caller's dialog, in onFinish and in the listener; it never shows it.
     */
    override fun changeCount(dialog: LoadingDialog) {
        TokenRefreshHelper.request(ApiClient.retrofit().changeCount(), object : ResultCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView.onChangeCountSucc(model)
            }

            // The view is not notified of failure; only the toast and the dialog dismissal follow.
            override fun onFailure(failureMessage: String?) {
                if (!TextUtils.isEmpty(failureMessage)) {
                    ToastUtil.toastError(failureMessage!!)
                }
            }

            override fun onFinish() {
                dialog.dismiss()
            }

        }, iView as BaseFragment<*, *>, RefreshBackListener { dialog.dismiss() })
    }

    /**
     * No UI element to release here, so onFinish is empty and the listener argument is null.
     */
    override fun rewardTotal() {
        TokenRefreshHelper.request(ApiClient.retrofit().rewardTotal(), object : ResultCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView.onRewardTotalSucc(model)
            }

            override fun onFailure(failureMessage: String?) {
                if (!TextUtils.isEmpty(failureMessage)) {
                    ToastUtil.toastError(failureMessage!!)
                }
            }

            override fun onFinish() {}

        }, iView as BaseFragment<*, *>, null)
    }

    /**
     * jsonObject is forwarded to the API unchanged as the submission body.
     */
    override fun chooseSubmit(jsonObject: JsonObject, dialog: LoadingDialog) {
        TokenRefreshHelper.request(ApiClient.retrofit().chooseSubmit(jsonObject), object : ResultCallback<JsonObject, Response<JsonObject>>() {
            override fun onSuccess(model: JsonObject) {
                iView.onChooseSubmitSucc(model)
            }

            override fun onFailure(failureMessage: String?) {
                if (!TextUtils.isEmpty(failureMessage)) {
                    ToastUtil.toastError(failureMessage!!)
                }
            }

            override fun onFinish() {
                dialog.dismiss()
            }

        }, iView as BaseFragment<*, *>, RefreshBackListener { dialog.dismiss() })
    }

    /**
     * params is forwarded unchanged; the error flag on the list follows the latest outcome, set on
     * failure and cleared on success.
     */
    override fun rewardPos(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenRefreshHelper.request(ApiClient.retrofit().rewardPos(params), object : ResultCallback<RewardPosBean, Response<RewardPosBean>>() {

            override fun onFailure(failureMessage: String?) {
                if (!TextUtils.isEmpty(failureMessage)) {
                    ToastUtil.toastError(failureMessage!!)
                }
                loadMoreRecyclerView.setError(true)
            }

            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.loadMoreComplete()
            }

            override fun onSuccess(model: RewardPosBean) {
                // The error state is cleared before the page reaches the view, so the list is no
                // longer marked failed when it shows new data.
                loadMoreRecyclerView.setError(false)
                iView.onRewardPosSucc(model)
            }

        }, iView as BaseFragment<*, *>, RefreshBackListener {
            smartRefreshLayout.finishRefresh(0)
            loadMoreRecyclerView.loadMoreComplete()
        })
    }

}
