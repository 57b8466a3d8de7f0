/*
 * Fetches the bank branches that match the given parameters and passes them to a BankBranchView.
 * The request goes through TokenRefreshHelper with the view cast to BaseFragment. The callback
 * toggles the list's error flag, toasts any non-empty failure message and ends the
 * pull-to-refresh, both in onFinish and in the RefreshBackListener.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.BankBranchInfoBean
import com.fenvetix.ztk.presenter.IBankBranch
import com.fenvetix.ztk.views.BankBranchView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velrorio.base.callback.RefreshBackListener
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import retrofit2.Response

/**
 * Des：开户行支行
 */

class BankBranchPresenter(view: BankBranchView) : IBankBranch {
    /**
     * Must stay non-null and be a BaseFragment while a request is pending, because onSuccess uses
     * !! and the request call casts it.
     */
    var iView: BankBranchView? = view
    override fun getBranchBank(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenRefreshHelper.request(
            ApiClient.retrofit().getBranchBank(params),
            object : ResultCallback<List<BankBranchInfoBean>, Response<List<BankBranchInfoBean>>>() {
                override fun onSuccess(model: List<BankBranchInfoBean>) {
                    loadMoreRecyclerView.setError(false)
                    iView!!.onBankBranchSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtil.toastError(s!!)
                    }
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    // finishRefresh(0) closes the refresh header with zero delay, and it runs here
                    // whether the request succeeded or failed.
                    smartRefreshLayout.finishRefresh(0)
                }
            },
            iView as BaseFragment<*, *>, RefreshBackListener { smartRefreshLayout.finishRefresh(0) })
    }
}
