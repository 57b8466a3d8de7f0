/*
 * Queries fee-rate configuration with two requests through TokenRefreshHelper.request: a
 * dictionary lookup by type id and a fee change log. Dictionary results go to FeeQueryView
 * together with the requested id. The change-log flow drives the SmartRefreshLayout and
 * LoadMoreRecyclerView directly and reports only successes to the view. In both flows a non-empty
 * failure message is shown as an error toast here.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.FeeLogBean
import com.fenvetix.ztk.presenter.IRewardModeQuery
import com.fenvetix.ztk.views.FeeQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response
import java.util.TreeMap

/**
 * 费率配置查询
 */
class FeeQueryPresenter : IRewardModeQuery {

    /**
     * Must be a BaseFragment, because each request casts it, and must stay non-null, because each
     * callback dereferences it with !!.
     */
    var iView: FeeQueryView? = null

    constructor(view: FeeQueryView){
        iView = view
    }

    override fun getDictionary(dictId: String, smartRefreshLayout: SmartRefreshLayout) {
        val map = TreeMap<String, Any>()
        map["dictTypeId"] = dictId
        TokenRefreshHelper.request(ApiClient.retrofit().getDictionary(map),
            object : ResultCallback<List<DictionaryBean>, Response<List<DictionaryBean>>>() {
                override fun onSuccess(model: List<DictionaryBean>) {
                    // dictId is echoed back with the list, so a view that issues lookups for two
                    // ids, say "a" and "b", receives each list tagged with its own id.
                    iView!!.onDictionarySucc(dictId, model.toMutableList())
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s)) ToastUtil.toastError(s!!)
                    // Unlike the toast, this call is made even for a null or empty message, so
                    // onDictionaryFailed must accept null.
                    iView!!.onDictionaryFailed(s)
                    // The refresh header is closed directly on failure, not only from
                    // onRefreshBack.
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFinish() {
                    iView!!.onDictionaryFinish()
                }
            }, iView as BaseFragment<*, *>,object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

    override fun rewardChangeLog(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenRefreshHelper.request(ApiClient.retrofit().feeChangeLog(params),
                object : ResultCallback<FeeLogBean, Response<FeeLogBean>>() {
                    override fun onSuccess(model: FeeLogBean) {
                        loadMoreRecyclerView.isError = false
                        iView!!.onFeeChangeLogSucc(model)
                    }

                    override fun onFailure(s: String?) {
                        if (!TextUtils.isEmpty(s)) ToastUtil.toastError(s!!)
                        // The view is not told of this failure; only the toast and the list's
                        // error flag reflect it.
                        loadMoreRecyclerView.isError = true
                    }

                    override fun onFinish() {
                        // Both the refresh header and the load-more footer are closed, so
                        // whichever one is showing stops its spinner.
                        smartRefreshLayout.finishRefresh(0)
                        loadMoreRecyclerView.loadMoreComplete()
                    }

                }, iView as BaseFragment<*, *>,object : RefreshBackListener {
            override fun onRefreshBack(isRefresh: Boolean) {
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.loadMoreComplete()
            }
        })
    }

}
