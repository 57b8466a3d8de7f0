/*
 * Fetches the current user's message list and deletes individual messages. The list request
 * finishes the refresh header and sets the load-more error flag around MessageView.onMessageSucc.
 * The delete request carries the caller's list index through to onNoticeInfoDeleteSucc, so the
 * view can identify the affected row. It closes its non-null LoadingDialog in onFinish and also in
 * the listener.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.NoticeInfoMyBean
import com.fenvetix.ztk.presenter.IMessage
import com.fenvetix.ztk.views.MessageView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response

class MessagePresenter(view: MessageView) : IMessage {

    /**
     * Dereferenced with !! in the callbacks and cast to BaseFragment on each request, so it must
     * be set and must be a BaseFragment.
     */
    var iView: MessageView? = view

    /**
     * 获取我的消息
     *
     * @param params
     * @param smartRefreshLayout
     * @param loadMoreRecyclerView
     */
    override fun getNoticeInfoMy(
        params: Map<String, String>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        TokenRefreshHelper.request(
            ApiClient.retrofit().getNoticeInfoMy(params),
            object : ResultCallback<NoticeInfoMyBean, Response<NoticeInfoMyBean>>() {
                override fun onSuccess(model: NoticeInfoMyBean) {
                    // Resets the error state before handing the page to the view, so an earlier
                    // failure does not remain flagged.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onMessageSucc(model)
                }

                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFailure(msgCode: String?) {
                    if (!TextUtils.isEmpty(msgCode)) {
                        ToastUtil.toastError(msgCode!!)
                    }
                    // No view callback runs on failure, only the toast and the load-more error
                    // flag.
                    loadMoreRecyclerView.setError(true)
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener {
                smartRefreshLayout.finishRefresh(0)
            })

    }

    /**
     * 删除消息
     * @param params
     */
    override fun noticeInfoDelete(index: Int, params: Map<String, String>, loadingDialog: LoadingDialog) {
        // The index is not sent to the server. It is only echoed back to the view on success, so
        // it must still point to the same row when the response arrives.
        TokenRefreshHelper.request(
            ApiClient.retrofit().noticeInfoDelete(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onNoticeInfoDeleteSucc(index, model)
                }

                // A failed delete only shows a toast; the dialog is closed by onFinish.
                override fun onFailure(msgCode: String?) {
                    if (!TextUtils.isEmpty(msgCode)) {
                        ToastUtil.toastError(msgCode!!)
                    }
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener {
                loadingDialog.dismiss()
            })


    }


}
