/*
 * Sends identity-card OCR requests and returns the resulting OcrBean to an IDView. Both methods
 * wrap a Retrofit call in TokenRefreshHelper.execute, with the view cast to BaseFragment. Each
 * passes a LoadingDialog that the presenter closes on failure or through the refresh-back
 * listener. On success the dialog is handed to the view to close.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.OcrBean
import com.fenvetix.ztk.presenter.ID
import com.fenvetix.ztk.views.IDView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response

/**
 * 身份证
 */
class IDPresenter(view: IDView) : ID {

    /**
     * This must be a BaseFragment, and it must still be non-null when responses arrive, because
     * each request casts it and each callback uses !!.
     */
    var iView: IDView? = view

    /**
     * idCardSide is not sent to the server. It is carried through to onOcrSubmitSucc so the view
     * knows which card side the result belongs to.
     */
    override fun ocrSubmit(
        idCardSide: String,
        params: Map<String, String>,
        loadingDialog: LoadingDialog
    ) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().ocrSubmit(params),
            object : ResultCallback<OcrBean, Response<OcrBean>>() {
                override fun onSuccess(model: OcrBean) {
                    iView!!.onOcrSubmitSucc(idCardSide, model, loadingDialog)
                }

                // The toast is skipped for a null or empty message, but the dialog is always
                // dismissed.
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                    loadingDialog.dismiss()
                }

                override fun onFinish() {
                }
            }, (iView as BaseFragment<*, *>), object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    loadingDialog.dismiss()
                }

            })
    }

    /**
     * This uses the same flow as ocrSubmit, without the side tag.
     */
    override fun ocrResult(params: Map<String, String>, loadingDialog: LoadingDialog) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().ocrResult(params),
            object : ResultCallback<OcrBean, Response<OcrBean>>() {
                override fun onSuccess(model: OcrBean) {
                    iView!!.onOcrResultSucc(model, loadingDialog)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                    loadingDialog.dismiss()
                }

                // This is left empty because the dialog is closed by onFailure, the listener or
                // the view.
                override fun onFinish() {
                }
            }, (iView as BaseFragment<*, *>), object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    loadingDialog.dismiss()
                }

            })
    }
}
