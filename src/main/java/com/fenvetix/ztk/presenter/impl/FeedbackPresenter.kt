/*
 * Submits user feedback through TokenRefreshHelper.request and passes the success model to
 * FeedbackView. A failure message is not passed on; if it is non-empty it is shown as an error
 * toast instead. The caller's LoadingDialog is dismissed from both onFinish and the
 * RefreshBackListener, so the presenter, not the caller, closes it.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.presenter.IFeedback
import com.fenvetix.ztk.views.FeedbackView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response

class FeedbackPresenter : IFeedback {
    /**
     * Must be a BaseFragment and stay non-null: the request casts it, and onSuccess dereferences
     * it with !!.
     */
    var iView: FeedbackView? = null

    constructor(view: FeedbackView){
        iView = view
    }

    override fun sendFeedback(params: Map<String, String>, loadingDialog: LoadingDialog) {
        TokenRefreshHelper.request(ApiClient.retrofit().sendFeedback(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onSendFeedbackSucc(model)
                }

                override fun onFailure(s: String?) {
                    // On failure the view gets no callback. Only a non-blank message is toasted,
                    // and null or empty ones are dropped without notice.
                    if (!TextUtils.isEmpty(s)) ToastUtil.toastError(s!!)
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    loadingDialog.dismiss()
                }
            })
    }

}
