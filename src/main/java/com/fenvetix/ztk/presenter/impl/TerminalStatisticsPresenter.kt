/*
 * Loads terminal statistics, a paged sub-list and an overall total, through TokenRefreshHelper and
 * reports to a TerminalStatisticsView, which must also be a BaseFragment for the casts below. Both
 * methods let the view's finish callbacks end the loading state. The refresh-back listeners only
 * stop pull-to-refresh.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.PosTotalSubListBean
import com.fenvetix.ztk.model.resp.PosTotalTotalBean
import com.fenvetix.ztk.presenter.ITerminalStatistics
import com.fenvetix.ztk.views.TerminalStatisticsView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper

import com.velrorio.base.callback.RefreshBackListener

import java.util.TreeMap

import retrofit2.Response

class TerminalStatisticsPresenter (view: TerminalStatisticsView)
    : ITerminalStatistics {

    /**
     * Dereferenced with !! in the success and finish hooks, so it must be non-null whenever those
     * hooks run.
     */
    private var iView: TerminalStatisticsView? = view

    /**
     * The load-more error flag is cleared on success and set on failure. Stopping the list's
     * loading is left to onPosTotalSubListFinish, because this presenter never calls
     * finishLoading.
     */
    override fun getPosTotalSubList(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getPosTotalSubList(params),
            object : ResultCallback<PosTotalSubListBean, Response<PosTotalSubListBean>>() {
                override fun onSuccess(model: PosTotalSubListBean) {
                    loadMoreRecyclerView.setError(false)
                    iView!!.onPosTotalSubListSucc(model)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    iView!!.onPosTotalSubListFinish()
                }
            }, iView as BaseFragment<*, *>
            , object : RefreshBackListener{
                // Only the pull-to-refresh header is stopped here; the load-more footer is not
                // touched on this path.
                override fun onRefreshBack(success: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })
    }

    override fun getPosTotalTotal(smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getPosTotalTotal(),
            object : ResultCallback<PosTotalTotalBean, Response<PosTotalTotalBean>>() {
                override fun onSuccess(model: PosTotalTotalBean) {
                    iView!!.onPosTotalTotalSucc(model)
                }

                // A failure reaches the view only indirectly, through onPosTotalTotalFinish,
                // because this hook just shows a toast.
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg))
                        ToastUtil.toastError(msg!!)
                }

                override fun onFinish() {
                    iView!!.onPosTotalTotalFinish()
                }
            }, iView as BaseFragment<*, *>
            , object : RefreshBackListener{
                override fun onRefreshBack(success: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })
    }
}
