/*
 * Loads a sub-proxy's terminal totals and its paged monthly breakdown through TokenRefreshHelper
 * and reports to a TerminalSubProxyView, which the casts require to be a BaseFragment. The monthly
 * request stops its spinners from several hooks: onFinish, an overridden onError and the
 * refresh-back listener. The total request relies on the view's finish callback and the listener.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.PosTotalSubTotalMonthBean
import com.fenvetix.ztk.model.resp.PosTotalTotalBean
import com.fenvetix.ztk.presenter.ITerminalSubProxy
import com.fenvetix.ztk.views.TerminalSubProxyView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper

import com.velrorio.base.callback.RefreshBackListener

import java.util.TreeMap

import retrofit2.Response

class TerminalSubProxyPresenter (view: TerminalSubProxyView)
    : ITerminalSubProxy {

    /**
     * Every callback dereferences this with !!, so it must not be cleared while a request is
     * outstanding.
     */
    var iView: TerminalSubProxyView? = view

    /**
     * The response is read as a PosTotalTotalBean, the same type as the overall total in the
     * statistics screen. Failures only raise a toast, and the view hears about them solely through
     * its finish callback.
     */
    override fun getPosTotalSubTotal(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getPosTotalSubTotal(params),
            object : ResultCallback<PosTotalTotalBean, Response<PosTotalTotalBean>>() {
                override fun onSuccess(model: PosTotalTotalBean) {
                    iView!!.onPosTotalSubTotalSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                }

                override fun onFinish() {
                    iView!!.onPosTotalSubTotalFinish()
                }
            }, iView as BaseFragment<*, *>
            , object : RefreshBackListener{
                override fun onRefreshBack(success: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })
    }

    /**
     * Success clears the list's error flag and failure sets it. onFinish calls the view's finish
     * callback and then stops the load-more footer.
     */
    override fun getPosTotalSubTotalMonth(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getPosTotalSubTotalMonth(params),
            object : ResultCallback<PosTotalSubTotalMonthBean, Response<PosTotalSubTotalMonthBean>>() {
                override fun onSuccess(model: PosTotalSubTotalMonthBean) {
                    loadMoreRecyclerView.setError(false)
                    iView!!.onPosTotalSubTotalMonthSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    iView!!.onPosTotalSubTotalMonthFinish()
                    loadMoreRecyclerView.finishLoading()
                }

                // super.onError runs first so the base callback's own error handling is kept, and
                // then both spinners are stopped here as well.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.finishLoading()
                }
            }, iView as BaseFragment<*, *>
            , object : RefreshBackListener{
                // Repeats the onError cleanup, so both the header and the footer stop on the
                // refresh-back path too.
                override fun onRefreshBack(success: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.finishLoading()
                }

            })
    }

}
