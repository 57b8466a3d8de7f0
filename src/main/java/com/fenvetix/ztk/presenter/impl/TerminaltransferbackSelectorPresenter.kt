/*
 * Issues the network requests behind the terminal transfer-back selector screen and passes their
 * results to the view. Each method builds a call from ApiClient.retrofit() and hands it to
 * TokenRefreshHelper.execute along with a ResultCallback, the view cast to BaseFragment, and a
 * RefreshBackListener. Results go to the matching view callback, and failures with a message show
 * an error toast. The widget passed in (a SmartRefreshLayout, LoadMoreRecyclerView or
 * LoadingDialog) is stopped or dismissed from the callback and the listener. The only shared state
 * is iView, which every method dereferences with !! and casts, so it must be set and be a
 * BaseFragment when any method runs.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.ProductPosBean
import com.fenvetix.ztk.presenter.ITerminaltransferbackSelector
import com.fenvetix.ztk.views.TerminalTransferbackSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

/**
 * Overloads differ only in which widget they release, so callers pick the one matching the control
 * that started the request.
 */
class TerminaltransferbackSelectorPresenter (view: TerminalTransferbackSelectorView) :
    ITerminaltransferbackSelector {
    /**
     * A null value, or a view that is not a BaseFragment, makes the cast passed to
     * TokenRefreshHelper.execute throw before any request is sent.
     */
    var iView: TerminalTransferbackSelectorView? = view
    /**
     * 获取字典数据
     */
    override fun getDictionary(
        dict: String,
        params: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout
    ) {

        // 字典名含 "/" 时查询活动标识字典
        val call = if (dict.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(params) else ApiClient.retrofit().getDictionary(dict, params)
        // The endpoint is chosen from dict: "a/b" calls getActivityFlagDictionary with params
        // alone and never sends dict, while "status" calls getDictionary("status", params).
        TokenRefreshHelper.execute(
            call,
            object : ResultCallback<List<CSBean>, List<CSBean>>() {
                override fun onSuccess(model: List<CSBean>) {
                    // The original dict is passed back with the list, so a view that loads several
                    // dictionaries can tell which one this answer belongs to.
                    iView!!.onDictionarySucc(dict, model)
                }

                override fun onFailure(errMsg: String?) {
                    // TextUtils.isEmpty is true for both null and "", so the toast appears only
                    // for a real message, and the !! below cannot throw.
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.toastError(errMsg!!)
                    }
                    // Unlike the dialog overload, this overload tells the view about the failure
                    // even when errMsg is null or empty.
                    iView!!.onDictionaryFailed(errMsg)
                }

                // The refresh header is stopped here only by onError and onRefreshBack, not on
                // success or ordinary failure.
                override fun onFinish() {

                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // finishRefresh(0) ends the pull-to-refresh animation with no delay.
                    smartRefreshLayout.finishRefresh(0)
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(reset: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    /**
     * Fetches one ProductPosBean result and drives both the pull-to-refresh header and the
     * load-more footer of the list.
     */
    override fun getPosCallbackAll(
        params: Map<String, String>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getPosCallbackAll(params),
            object : ResultCallback<ProductPosBean, Response<ProductPosBean>>() {
                override fun onSuccess(model: ProductPosBean) {
                    // The error flag is cleared before the view receives data, so a footer left in
                    // an error state by an earlier failed page is reset.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onPosCallbackAllSucc(model)
                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.toastError(errMsg!!)
                    }
                    // The list is marked as errored but the view receives no failure callback, so
                    // it keeps whatever it showed before.
                    loadMoreRecyclerView.setError(true)
                }

                // Both indicators are stopped here, in onError and in onRefreshBack, so whichever
                // of these paths runs leaves neither spinner running.
                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.loadMoreComplete()

                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.loadMoreComplete()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(reset: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.loadMoreComplete()
                }
            }
        )
    }

    /**
     * Sends the selection params and passes the PosTransferBean to onPosCallbackChoiceSucc; the
     * loading dialog is dismissed in onFinish and onRefreshBack only.
     */
    override fun posCallbackChoice(params: Map<String, String>,dialog: LoadingDialog) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().posCallbackChoice(params),
            object : ResultCallback<PosTransferBean, Response<PosTransferBean>>() {
                override fun onSuccess(model: PosTransferBean) {
                    iView!!.onPosCallbackChoiceSucc(model)
                }

                override fun onFailure(errMsg: String?) {
                    // On failure the view gets no callback, so the only feedback is the toast.
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.toastError(errMsg!!)
                    }
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(reset: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Same shape as posCallbackChoice but calls postPosCallbackChoice, reports to
     * onPostPosCallbackChoiceSucc, and also dismisses the dialog in onError.
     */
    override fun postPosCallbackChoice(params: Map<String, String>, dialog: LoadingDialog) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().postPosCallbackChoice(params),
            object : ResultCallback<PosTransferBean, Response<PosTransferBean>>() {
                override fun onSuccess(model: PosTransferBean) {
                    iView!!.onPostPosCallbackChoiceSucc(model)
                }
                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.toastError(errMsg!!)
                    }
                }
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dialog.dismiss()
                }
                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(reset: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * 获取字典数据
     */
    override fun getDictionary(dict: String, params: TreeMap<String, Any>, dialog: LoadingDialog) {
        // 字典名含 "/" 时查询活动标识字典
        val call = if (dict.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(params) else ApiClient.retrofit().getDictionary(dict, params)
        // Uses the same "/" rule to pick the endpoint as the refresh-layout overload, but a
        // failure only toasts and never reaches onDictionaryFailed.
        TokenRefreshHelper.execute(
            call,
            object : ResultCallback<List<CSBean>, List<CSBean>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onDictionarySucc(dict, model)
                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.toastError(errMsg!!)
                    }
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

                // super.onError runs first so the base handling still applies before the dialog is
                // closed.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(reset: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Requests the activity flag dictionary with an empty TreeMap, so no query params are sent.
     */
    override fun getPosDictionaryActivity(loadingDialog: LoadingDialog) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getActivityFlagDictionary(TreeMap<String, Any>()),
            object : ResultCallback<List<CSBean>, List<CSBean>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onPosDictionaryActivitySucc(model)
                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.toastError(errMsg!!)
                    }
                }

                // The dialog is dismissed in onFinish and in onRefreshBack.
                override fun onFinish() {
                    loadingDialog.dismiss()
                }

            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(reset: Boolean) {
                    loadingDialog.dismiss()
                }
            }
        )
    }

    /**
     * In this overload the view owns clean-up: onFinish calls onPosDictionaryActivityFinish, and
     * the refresh layout is finished here only from onRefreshBack.
     */
    override fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getActivityFlagDictionary(TreeMap<String, Any>()),
            object : ResultCallback<List<CSBean>, List<CSBean>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onPosDictionaryActivitySucc(model)
                }

                override fun onFailure(errMsg: String?) {
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtil.toastError(errMsg!!)
                    }
                    // The failure is forwarded with errMsg as received, which can be null.
                    iView!!.onPosDictionaryActivityFailed(errMsg)
                }

                override fun onFinish() {
                    iView!!.onPosDictionaryActivityFinish()
                }

            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(reset: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }
}
