/*
 * Sends two fee-related requests through TokenRefreshHelper and passes each parsed result to the
 * TerminalFeeAreaView the presenter holds. Each method builds a Retrofit call from ApiClient and
 * hands it to the helper with a ResultCallback and the view cast to BaseFragment. On failure, a
 * non-empty message is shown as an error toast. Only the rate-interval request passes a refresh
 * listener and a loading dialog to close.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.FeePosBean
import com.fenvetix.ztk.model.resp.PosFeeRateChooseBean
import com.fenvetix.ztk.presenter.ITerminalFeeArea
import com.fenvetix.ztk.views.TerminalFeeAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

class TerminalFeeAreaPresenter(view: TerminalFeeAreaView) : ITerminalFeeArea {
    /**
     * Receives every success result. It must also be a BaseFragment, because both requests cast it
     * and the cast throws otherwise.
     */
    var iView: TerminalFeeAreaView = view

    override fun dbproductPos(params: Map<String, String>) {
        val call = ApiClient.retrofit().dbproductPos2(params)
        TokenRefreshHelper.request(call, object : ResultCallback<FeePosBean, Response<FeePosBean>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }

            override fun onSuccess(model: FeePosBean) {
                iView.onDbproductPosSucc(model)
            }

            // Nothing needs releasing here, which is why null is passed as the refresh listener
            // below.
            override fun onFinish() {
            }
        }, iView as BaseFragment<*, *>, null)
    }

    override fun getPosFeeRateInterval(params: Map<String, String>,dialog: LoadingDialog) {
        val call = ApiClient.retrofit().getPosFeeRateInterval2(params)
        TokenRefreshHelper.request(call, object : ResultCallback<PosFeeRateChooseBean, Response<PosFeeRateChooseBean>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }

            override fun onSuccess(model: PosFeeRateChooseBean) {
                iView.onPosFeeRateIntervalSucc(model)
            }

            // The dialog is closed here and again in onRefreshBack, so it is dismissed on either
            // path the helper reports back through.
            override fun onFinish() {
                dialog.dismiss()
            }
        }, iView as BaseFragment<*, *>,object : RefreshBackListener {
            override fun onRefreshBack(isRefreshed: Boolean) {
                dialog.dismiss()
            }

        })
    }
}
