/*
 * Requests terminal detail entries from getPosInfoDetail2 with the caller's map and passes the
 * resulting list to the TerminalDetailView in iView. The refresh layout is ended in onFailure, in
 * onFinish and in the RefreshBackListener. Failures show a toast when a message exists, and the
 * view is not notified of them.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.presenter.ITerminalDetail
import com.fenvetix.ztk.views.TerminalDetailView
import com.velrorio.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response

class TerminalDetailPresenter(view: TerminalDetailView) : ITerminalDetail {

    /**
     * Nullable, yet onSuccess dereferences it with !!; it must also be a BaseFragment for the cast
     * at the request.
     */
    var iView: TerminalDetailView? = view

    override fun getPosInfoDetail(map: Map<String, String>, smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.request(ApiClient.retrofit().getPosInfoDetail2(map), object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {

            override fun onFailure(failureMessage: String?) {
                if (!TextUtils.isEmpty(failureMessage)) {
                    ToastUtil.toastError(failureMessage!!)
                }
                // The refresh is finished here as well as in onFinish, so it ends on failure even
                // if onFinish does not follow.
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onSuccess(model: List<CSBean>) {
                iView!!.onPosInfoDetailSucc(model)
            }

        }, iView as BaseFragment<*, *>, RefreshBackListener { smartRefreshLayout.finishRefresh(0) })
    }
}
