/*
 * Presenter for the terminal transfer screen that fetches POS data and validates a POS
 * serial-number transfer request, passing results to the view. Each request goes through
 * TokenRefreshHelper.execute with a ResultCallback, the view cast to BaseFragment and an optional
 * RefreshBackListener. Successes go to the view, while failures with a non-empty message only show
 * an error toast.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.PosBillUpdateBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.presenter.ITerminalTransferArea
import com.fenvetix.ztk.views.TerminalTransferAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response

/**
 * 流转管理
 */
class TerminalTransferAreaPresenter(view: TerminalTransferAreaView) : ITerminalTransferArea {
    /**
     * Must be a BaseFragment, because each request casts it to one and the cast throws otherwise.
     */
    var iView: TerminalTransferAreaView? = view
    override fun getPosData() {
        // Passes null for the refresh listener, and onFinish does nothing, so this request resets
        // no UI state.
        TokenRefreshHelper.execute(ApiClient.retrofit().getPosData()
                , object : ResultCallback<PosBillUpdateBean, Response<PosBillUpdateBean>>() {
            override fun onFinish() {}
            override fun onSuccess(model: PosBillUpdateBean) {
                iView!!.onPosDataSucc(model)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }
        }, iView as BaseFragment<*, *>, null)
    }

    /**
     * The caller's loading dialog is dismissed from onFinish, onError and onRefreshBack, so each
     * of these callback paths closes it.
     */
    override fun posTransferValidatePosSn(params: Map<String, String>, dialog: LoadingDialog) {
        TokenRefreshHelper.execute(ApiClient.retrofit().posTransferValidatePosSn(params)
                , object : ResultCallback<PosTransferBean, Response<PosTransferBean>>() {
            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                dialog.dismiss()

            }

            override fun onSuccess(model: PosTransferBean) {
                iView!!.onPosTransferValidatePosSn(model)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }
        }, iView as BaseFragment<*, *>,
                object : RefreshBackListener {
                    override fun onRefreshBack(isSuccess: Boolean) {
                        dialog.dismiss()
                    }
                })
    }
}
