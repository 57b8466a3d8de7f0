/*
 * Loads bank card details, passes them to a BankView and then closes the pull-to-refresh. The
 * request runs through TokenRefreshHelper with the view cast to BaseFragment. Non-empty failure
 * messages are shown as toasts, and finishRefresh(0) runs both in onFinish and in the
 * RefreshBackListener.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.BankCardInfoBean
import com.fenvetix.ztk.presenter.IBank
import com.fenvetix.ztk.views.BankView
import com.velrorio.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velrorio.base.callback.RefreshBackListener
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import retrofit2.Response

/**
 * Des：银行卡信息
 */

class BankPresenter(view: BankView) : IBank {
    var iView: BankView? = view
    override fun getBankCardInfo(smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.request(
            ApiClient.retrofit().getBankCardInfo(),
            object : ResultCallback<BankCardInfoBean, Response<BankCardInfoBean>>() {
                override fun onSuccess(model: BankCardInfoBean) {
                    iView!!.onBankCardInfoSucc(model)
                }

                // A failure sends no callback to the view at all. It only shows a toast when the
                // message is neither null nor empty.
                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.toastError(s!!)
                    }
                }

                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                }
            },
            iView as BaseFragment<*, *>, RefreshBackListener { smartRefreshLayout.finishRefresh(0) })
    }
}
