/*
 * Submits a new bank card with the given parameters and hands the AddBankBean reply to a
 * BankModifyView. The caller's LoadingDialog is dismissed in onFinish and in the
 * RefreshBackListener. A failure shows its message as a toast only when the message is non-empty.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AddBankBean
import com.fenvetix.ztk.presenter.IBankModify
import com.fenvetix.ztk.views.BankModifyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.callback.RefreshBackListener
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import retrofit2.Response

class BankModifyPresenter(view: BankModifyView) : IBankModify {
    var iView: BankModifyView? = view
    /**
     * This method never shows loadingDialog and only dismisses it. iView must be a non-null
     * BaseFragment, both for the cast in the request call and for the !! in onSuccess.
     */
    override fun addBankCard(params: Map<String, String>, loadingDialog: LoadingDialog) {
        TokenRefreshHelper.request(
            ApiClient.retrofit().addBankCard(params),
            object : ResultCallback<AddBankBean, Response<AddBankBean>>() {
                override fun onSuccess(model: AddBankBean) {
                    iView!!.onAddBankSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.toastError(s!!)
                    }
                }

                override fun onFinish() {
                    loadingDialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>, RefreshBackListener { loadingDialog.dismiss() })
    }
}
