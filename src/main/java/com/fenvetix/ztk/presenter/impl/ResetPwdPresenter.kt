/*
 * Sends a password change through ApiClient.retrofitUser() and reports success to a ResetPwdView.
 * The LoadingDialog the caller passes in is closed when the request ends.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.presenter.IResetPwd
import com.fenvetix.ztk.views.ResetPwdView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

class ResetPwdPresenter(view: ResetPwdView) :IResetPwd {
    var iView: ResetPwdView? = view

    override fun updatePassword(params: Map<String, String>, dialog: LoadingDialog) {
        TokenRefreshHelper.execute(
            ApiClient.retrofitUser().updatePassword(params),
            object : ResultCallback<Unit, Response<Unit>>() {
                override fun onSuccess(model: Unit) {
                    iView!!.onUpdatePasswordSucc()
                }

                override fun onFailure(failMsg: String?) {
                    if (!TextUtils.isEmpty(failMsg)) {
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                // The dialog is dismissed both here and in the refresh listener, so whichever of
                // the two the helper calls closes it.
                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(result: Boolean) {
                    dialog.dismiss()
                }
            },
        )
    }
}
