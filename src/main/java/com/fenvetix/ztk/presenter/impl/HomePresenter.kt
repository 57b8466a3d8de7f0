/*
 * Drives the home screen's network requests and routes each outcome back to a HomeView. Every
 * method builds one Retrofit call from ApiClient and wraps its result in a ResultCallback. It
 * hands that call and callback to TokenRefreshHelper.execute, together with the view cast to
 * BaseFragment and a RefreshBackListener. Success, failure and finish each map to a matching view
 * method or an error toast. The finish hooks and the listener close whatever UI the caller passed
 * in, either a pull-to-refresh layout or a LoadingDialog. The only shared state is iView, which
 * every callback reads again when it runs.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CardSignStatusBean
import com.fenvetix.ztk.model.resp.FunctionBean
import com.fenvetix.ztk.model.resp.HomeActivityBean
import com.fenvetix.ztk.model.resp.HomeAgentBaseBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.SignStatusBean
import com.fenvetix.ztk.presenter.IHome
import com.fenvetix.ztk.views.HomeView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.model.UserInfoBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response

/**
 * 首页persenter
 *
 */
class HomePresenter(view: HomeView) : IHome {

    /**
     * This is a nullable var that every callback dereferences with !!, so it must still be
     * non-null when a response arrives. Each request also casts it to BaseFragment, so the view
     * passed in must be one.
     */
    var iView: HomeView? = view

    /**
     * The layout is nullable here, so a caller without pull-to-refresh can pass null and the safe
     * calls skip finishing it.
     */
    override fun getUserInfo(smartRefreshLayout: SmartRefreshLayout?) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getUserInfo(),
            object : ResultCallback<UserInfoBean, Response<UserInfoBean>>() {
                override fun onSuccess(model: UserInfoBean) {
                    iView!!.onUserInfoSucc(model)
                }

                // TextUtils.isEmpty is true for both null and "", so a failure without a message
                // is never reported through onUserInfoFailed.
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        iView!!.onUserInfoFailed(msg!!)
                }

                override fun onFinish() {
                    iView!!.onUserInfoFinish()
                }
            }, (iView as BaseFragment<*, *>), object : RefreshBackListener {
                // finishRefresh(0) ends the refresh animation with no delay. The isRefresh flag is
                // not consulted.
                override fun onRefreshBack(isRefresh: Boolean) {
                    smartRefreshLayout?.finishRefresh(0)
                }
            })
    }

    /**
     * Unlike getUserInfo, this method takes a non-null layout, so callers must always supply one.
     */
    override fun getHomeAgentBase(smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getHomeAgentBase(),
            object : ResultCallback<HomeAgentBaseBean, Response<HomeAgentBaseBean>>() {
                override fun onSuccess(model: HomeAgentBaseBean) {
                    iView!!.onHomeAgentBaseSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        iView!!.onHomeAgentBaseFailed(msg!!)
                }

                // This reports through the view's generic onFinish rather than a request-specific
                // finish method.
                override fun onFinish() {
                    iView!!.onFinish()
                }
            }, (iView as BaseFragment<*, *>), object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })
    }

    /**
     * This follows the same flow as getUserInfo against the unread-notice endpoint, and the layout
     * may again be null.
     */
    override fun getNoticeInfoUnRead(smartRefreshLayout: SmartRefreshLayout?) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getNoticeInfoUnRead(),
            object : ResultCallback<NoticeInfoUnReadBean, Response<NoticeInfoUnReadBean>>() {
                override fun onSuccess(model: NoticeInfoUnReadBean) {
                    iView!!.onNoticeInfoUnReadSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        iView!!.onNoticeInfoUnReadFailed(msg!!)
                }

                override fun onFinish() {
                    iView!!.onNoticeInfoUnReadFinish()
                }
            }, (iView as BaseFragment<*, *>), object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    smartRefreshLayout?.finishRefresh(0)
                }

            })
    }

    /**
     * This calls the same signOnlineStatus endpoint as the signOnlineStatus method below. It
     * reports through the onIndex* view methods and has no layout or dialog to close.
     */
    override fun index(url: String) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().signOnlineStatus(url),
            object : ResultCallback<SignStatusBean, Response<SignStatusBean>>() {
                override fun onSuccess(model: SignStatusBean) {
                    iView!!.onIndexSucc(model)
                }

                override fun onFailure(msg: String?) {
                    iView!!.onIndexFailed(msg!!)
                }

                override fun onFinish() {
                    iView!!.onIndexFinish()
                }
            }, (iView as BaseFragment<*, *>),object : RefreshBackListener {
                // No UI is tied to this request, so there is nothing to close on this path.
                override fun onRefreshBack(isRefresh: Boolean) {

                }

            })
    }

    /**
     * This request goes through ApiClient.retrofitUser() rather than retrofit(). The params and
     * homeActivityBean are passed back unchanged, so the view can pair the returned status with
     * the request that produced it.
     */
    override fun bannerStatusV2(params: Map<String, String>, homeActivityBean: HomeActivityBean?, loadingDialog: LoadingDialog?) {
        TokenRefreshHelper.execute(
            ApiClient.retrofitUser().statusV2(params),
            object : ResultCallback<CardSignStatusBean, Response<CardSignStatusBean>>() {
                override fun onSuccess(model: CardSignStatusBean) {
                    iView!!.onCardSignSucc(model, homeActivityBean,params)
                }

                // A failure surfaces only as an error toast, and the view is not told about it.
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        com.fenvetix.wtb.util.ToastUtil.toastError(msg!!)
                }

                // The dialog is dismissed before the view's finish hook runs. onRefreshBack
                // dismisses it too, which covers both ways the request can end.
                override fun onFinish() {
                    loadingDialog?.dismiss()
                    iView!!.onCardSignFinish()
                }
            }, (iView as BaseFragment<*, *>), object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    loadingDialog?.dismiss()
                }

            })
    }

    /**
     * The response is handed to the view as a raw, unparsed JsonObject. The dialog is required
     * here, not nullable.
     */
    override fun protocolCheck(loadingDialog: LoadingDialog) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().protocolCheck(),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onProtocolCheckSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                }

                // The dialog is closed here and in onRefreshBack. The view gets no finish
                // notification for this request.
                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            }, (iView as BaseFragment<*, *>), object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    loadingDialog.dismiss()
                }

            })
    }

    /**
     * The dialog goes to onSignOnlineStatusSucc, so on success the view decides when to close it.
     * This presenter dismisses it itself only on failure or through the listener.
     */
    override fun signOnlineStatus(url: String, functionBean: FunctionBean, dialog: LoadingDialog) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().signOnlineStatus(url),
            object : ResultCallback<SignStatusBean, Response<SignStatusBean>>() {
                override fun onSuccess(model: SignStatusBean) {
                    iView!!.onSignOnlineStatusSucc(model, functionBean, dialog)
                }

                // The toast is skipped for a null or empty message, but the dialog is still
                // dismissed.
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                    dialog.dismiss()
                }

                // This is left empty because closing the dialog is split between onFailure, the
                // listener and the view's success handler.
                override fun onFinish() {
                }
            }, (iView as BaseFragment<*, *>), object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    dialog.dismiss()
                }
            })
    }
}
