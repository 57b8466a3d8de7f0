/*
 * Presenter for the transfer query screen that loads dictionary entries and paged transfer logs
 * and reports them to the view. Both requests run through TokenRefreshHelper.execute with the view
 * cast to BaseFragment and a RefreshBackListener. Both stop the pull-to-refresh spinner with
 * finishRefresh(0), meaning no delay, on error and in the refresh listener. The log request also
 * drives the load-more list by clearing or setting its error flag and ending load-more.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.TransferLogBean
import com.fenvetix.ztk.presenter.ITerminalTransferQuery
import com.fenvetix.ztk.views.TerminalTransferQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response
import java.util.TreeMap

class TerminalTransferQueryPresenter(view: TerminalTransferQueryView) : ITerminalTransferQuery {
    var iView: TerminalTransferQueryView? = view
    override fun getDictionary(params: TreeMap<String, Any>, smartRefreshLayout : SmartRefreshLayout) {
        TokenRefreshHelper.execute(ApiClient.retrofit().
                getDictionary(params)
                , object : ResultCallback<MutableList<DictionaryBean>, Response<MutableList<DictionaryBean>>>() {

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                // Dictionary loading ends the refresh here, in onFailure and in the refresh
                // listener, but not in onSuccess or in the empty onFinish.
                smartRefreshLayout.finishRefresh(0)
            }

            override fun onFinish() {
            }

            override fun onSuccess(model: MutableList<DictionaryBean>) {
                iView!!.onDictionarySucc(model)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
                // Unlike the log request, a dictionary failure is also reported to the view, after
                // any toast for a non-empty message.
                iView!!.onDictionaryFailed(msg!!)
                smartRefreshLayout.finishRefresh(0)
            }
        }, iView as BaseFragment<*,*>, object :
            RefreshBackListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }
        })
    }

    override fun getTransferLog(params: Map<String, String>
                                ,smartRefreshLayout : SmartRefreshLayout
                                ,loadMoreRecyclerView : LoadMoreRecyclerView) {
        TokenRefreshHelper.execute(ApiClient.retrofit().getTransferLog(params)
                , object : ResultCallback<TransferLogBean, Response<TransferLogBean>>() {
            // Ends the refresh from onFinish as well, whereas getDictionary's onFinish is empty.
            override fun onFinish() {
                smartRefreshLayout.finishRefresh(0)
            }


            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.finishLoadMore()
            }

            override fun onSuccess(model: TransferLogBean) {
                // Clearing the error flag before the view handles the page resets it after an
                // earlier failed load.
                loadMoreRecyclerView.setError(false)
                iView!!.onTransferLogSucc(model)
            }

            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
                // The failure is marked on the list rather than passed to the view, and load-more
                // is not finished on this path.
                loadMoreRecyclerView.setError(true)
            }
        }, iView as BaseFragment<*,*>, object :
            RefreshBackListener {
            override fun onRefreshBack(isSuccess: Boolean) {
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.finishLoadMore()
            }
        })
    }
}
