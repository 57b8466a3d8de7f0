/*
 * Sends requests for an UploadbankView and hands each reply back to that view. Each method passes
 * its Retrofit call, a result callback, the view cast to a BaseFragment and a refresh-back
 * listener to TokenRefreshHelper.request. A non-empty failure message is shown as an error toast.
 * The LoadingDialog is always closed on refresh-back. On success, getThreeElement closes it in
 * onFinish, while the two OCR methods hand it to the view.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.OcrBean
import com.fenvetix.ztk.model.resp.ThreeEleMentBean
import com.fenvetix.ztk.presenter.IUploadBank
import com.fenvetix.ztk.views.UploadbankView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.callback.RefreshBackListener
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import retrofit2.Response

class UploadBankPresenter(view: UploadbankView) : IUploadBank {

    /**
     * Set from the constructor and not reassigned in this class, so the !! calls below depend on
     * no outside code setting it to null.
     */
    var iView: UploadbankView? = view

    override fun getThreeElement(params: Map<String, String>, loadingDialog: LoadingDialog) {
        // The view must also be a BaseFragment, otherwise this cast throws ClassCastException
        // before any request is sent.
        val mFragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getThreeElement(params), object : ResultCallback<ThreeEleMentBean, Response<ThreeEleMentBean>>(){
            override fun onFailure(msg: String?) {
                // TextUtils.isEmpty is true for both null and an empty string, so the !! below
                // runs only on a non-empty message.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }

            override fun onSuccess(model: ThreeEleMentBean) {
                // Both callbacks in this method post to the activity's UI thread; activity!!
                // throws if the fragment is detached when the reply arrives.
                mFragment.activity!!.runOnUiThread {
                    iView!!.onThreeElementSucc(model)
                }
            }

            override fun onFinish() {
                mFragment.activity!!.runOnUiThread {
                    loadingDialog.dismiss()
                }
            }

        }, mFragment, object : RefreshBackListener {
            override fun onRefreshBack(t: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }

    override fun ocrResult(params: Map<String, String>, loadingDialog: LoadingDialog) {
        val mFragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().ocrResult(params), object : ResultCallback<OcrBean,Response<OcrBean>>(){
            override fun onSuccess(model: OcrBean) {
                // Success does not close the dialog here; the view receives it and decides when to
                // dismiss it.
                iView!!.onOcrResultSucc(model, loadingDialog)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
                loadingDialog.dismiss()
            }

            override fun onFinish() {
            }

        }, mFragment, object : RefreshBackListener {
            override fun onRefreshBack(t: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }

    override fun ocrSubmit(idCardSide: String, params: Map<String, String>, loadingDialog: LoadingDialog) {
        val mFragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().ocrSubmit(params), object : ResultCallback<OcrBean,Response<OcrBean>>(){
            override fun onSuccess(model: OcrBean) {
                // idCardSide is not sent with the request; it is only passed back to the view with
                // the result.
                iView!!.onOcrSubmitSucc(idCardSide, model, loadingDialog)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
                loadingDialog.dismiss()
            }

            override fun onFinish() {
            }

        }, mFragment, object : RefreshBackListener {
            override fun onRefreshBack(t: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }

}
