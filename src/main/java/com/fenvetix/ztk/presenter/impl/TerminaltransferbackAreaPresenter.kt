/*
 * Sends the terminal callback requests for an area screen and delivers their results to the view.
 * Each method casts the view to a BaseFragment, passes a Retrofit call and a ResultCallback to
 * RequestHelper.request, forwards a successful bean to a matching iView method, and toasts
 * non-empty failure messages. getPosCallbackAll runs with no progress UI, while the two interval
 * calls dismiss a LoadingDialog the caller supplies.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.velrorio.base.callback.RefreshBackListener
import app.auth.RequestHelper
import app.auth.ResultCallback
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.ProductPosBean
import com.fenvetix.ztk.presenter.ITerminaltransferbackArea
import com.fenvetix.ztk.views.TerminalTransferbackAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

class TerminaltransferbackAreaPresenter(view: TerminalTransferbackAreaView) : ITerminaltransferbackArea {
    /**
     * Read with !! inside every success callback, so it must still be set when a response arrives;
     * the view must also be a BaseFragment for the casts below.
     */
    var iView: TerminalTransferbackAreaView? = view

    /**
     * No RefreshBackListener is passed and onFinish is empty, so there is no loading indicator to
     * clean up; failures reach the user only as a toast.
     */
    override fun getPosCallbackAll(params: Map<String, String>) {
        val fragment = iView as BaseFragment<*, *>
        RequestHelper.request(
            ApiClient.retrofit().getPosCallbackAll(params),
            object : ResultCallback<ProductPosBean, Response<ProductPosBean>>() {
                override fun onSuccess(model: ProductPosBean) {
                    iView!!.onPosCallbackAllSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.toastError(s!!)
                }

                override fun onFinish() {
                }

            },
            fragment,
            null
        )
    }

    /**
     * Queries the interval and hands the PosTransferBean to onPosCallbackIntervalSucc. The dialog
     * is dismissed from onFinish, onError or the refresh-back listener.
     */
    override fun posCallbackInterval(params: Map<String, String>, dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        RequestHelper.request(
            ApiClient.retrofit().posCallbackInterval(params),
            object : ResultCallback<PosTransferBean, Response<PosTransferBean>>() {
                override fun onSuccess(model: PosTransferBean) {
                    iView!!.onPosCallbackIntervalSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.toastError(s!!)
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dialog.dismiss()
                }
            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refresh: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Follows the same shape as posCallbackInterval, but submits through postPosCallbackInterval
     * and reports to onPostPosCallbackIntervalSucc. It has no onError override, so only the base
     * ResultCallback handling runs there; the dialog is dismissed only from onFinish and the
     * refresh-back listener.
     */
    override fun postPosCallbackInterval(params: Map<String, String>, dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        RequestHelper.request(
            ApiClient.retrofit().postPosCallbackInterval(params),
            object : ResultCallback<PosTransferBean, Response<PosTransferBean>>() {
                override fun onSuccess(model: PosTransferBean) {
                    iView!!.onPostPosCallbackIntervalSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.toastError(s!!)
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refresh: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

}
