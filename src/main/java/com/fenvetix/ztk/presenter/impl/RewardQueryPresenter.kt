/*
 * Sends two requests through TokenRefreshHelper, a dictionary lookup for one type id and a reward
 * change log query, and hands their decoded lists to the RewardModeQueryView held in iView. Each
 * request gets a ResultCallback whose success, failure and finish hooks update the view and the
 * refresh controls the caller passed in. Each request also gets a RefreshBackListener that ends
 * those same controls. Each call casts iView to BaseFragment, so the view object must also be a
 * BaseFragment or the cast throws ClassCastException.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.RewardTranferLogBean
import com.fenvetix.ztk.presenter.IRewardModeQuery
import com.fenvetix.ztk.views.RewardModeQueryView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class RewardQueryPresenter(view: RewardModeQueryView) : IRewardModeQuery {

    /**
     * Nullable, but every callback dereferences it with !!, so it must stay non-null until pending
     * callbacks have run.
     */
    var iView: RewardModeQueryView? = view

    override fun getDictionary(dictId: String, smartRefreshLayout: SmartRefreshLayout) {
        // A TreeMap keeps keys sorted; here it carries only the single dictTypeId entry.
        val bodyMap = TreeMap<String, Any>()
        bodyMap["dictTypeId"] = dictId

        TokenRefreshHelper.request(ApiClient.retrofit().getDictionary(bodyMap), object : ResultCallback<List<DictionaryBean>, Response<List<DictionaryBean>>>() {

            override fun onFinish() {
                iView!!.onDictionaryFinish()
            }

            override fun onSuccess(model: List<DictionaryBean>) {
                // Passes the requested dictId along with the list, so the view can tell which
                // dictionary a response answers.
                iView!!.onDictionarySucc(dictId, model)
            }

            override fun onFailure(failureMessage: String?) {
                // TextUtils.isEmpty is true for null, so the !! below only runs on a non-null,
                // non-empty message; the view is still told of the failure either way.
                if (!TextUtils.isEmpty(failureMessage)) {
                    ToastUtil.toastError(failureMessage!!)
                }
                iView!!.onDictionaryFailed(failureMessage)
                // In this method the refresh layout is ended on failure and by the listener;
                // onSuccess and onFinish leave it untouched.
                smartRefreshLayout.finishRefresh(0)
            }

        }, iView as BaseFragment<*, *>, RefreshBackListener { smartRefreshLayout.finishRefresh(0) })
    }

    /**
     * params goes to the API unchanged, so any paging keys come from the caller.
     */
    override fun rewardChangeLog(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        TokenRefreshHelper.request(ApiClient.retrofit().rewardChangeLog(params), object : ResultCallback<List<RewardTranferLogBean>, Response<List<RewardTranferLogBean>>>() {

            override fun onFailure(failureMessage: String?) {
                if (!TextUtils.isEmpty(failureMessage)) {
                    ToastUtil.toastError(failureMessage!!)
                }
                // The error flag is set here and cleared in onSuccess, so it reflects the outcome
                // of the latest request.
                loadMoreRecyclerView.setError(true)
            }

            override fun onFinish() {
                // Ending both the pull refresh and the load-more state covers whichever gesture
                // started the request.
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.loadMoreComplete()
            }

            override fun onSuccess(model: List<RewardTranferLogBean>) {
                loadMoreRecyclerView.setError(false)
                iView!!.onRewardChangeLogSucc(model)
            }

        }, iView as BaseFragment<*, *>, RefreshBackListener {
            smartRefreshLayout.finishRefresh(0)
            loadMoreRecyclerView.loadMoreComplete()
        })
    }
}
