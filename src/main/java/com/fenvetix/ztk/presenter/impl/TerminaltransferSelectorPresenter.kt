/*
 * Wraps the server calls for the terminal-transfer selection screen and routes each result back to
 * the view. Every method casts the view to a BaseFragment, builds a Retrofit call from ApiClient,
 * and hands both to RequestHelper.request with a ResultCallback and, in most methods, a
 * RefreshBackListener. On success the parsed bean goes to a matching iView callback. On failure a
 * toast is shown when the message is non-empty. Overloads differ in what they close when the
 * request ends: a SmartRefreshLayout (plus a LoadMoreRecyclerView for paging) or a LoadingDialog
 * the caller supplies.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.velrorio.base.callback.RefreshBackListener
import app.auth.RequestHelper
import app.auth.ResultCallback
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosBillUpdateBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.ProductPosBean
import com.fenvetix.ztk.presenter.ITerminaltransferSelector
import com.fenvetix.ztk.views.TerminalTransferSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class TerminaltransferSelectorPresenter(view: TerminalTransferSelectorView) : ITerminaltransferSelector {
    /**
     * Held as a nullable var and read only when a callback fires, so results go to whatever view
     * is assigned at that moment; each callback dereferences it with !!, so it must still be set
     * while any request is in flight.
     */
    var iView: TerminalTransferSelectorView? = view

    /**
     * Pull-to-refresh variant: fetches the activity-flag dictionary with an empty parameter map
     * and reports success, failure and finish to the view, while the refresh-back listener stops
     * the spinner.
     */
    override fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout) {
        // The view given to the constructor must also be a BaseFragment subclass; otherwise this
        // cast throws ClassCastException before any request is built.
        val fragment = iView as BaseFragment<*, *>
        RequestHelper.request(
            ApiClient.retrofit().getActivityFlagDictionary(TreeMap()),
            object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onPosDictionaryActivitySucc(model)
                }

                override fun onFailure(s: String?) {
                    // A null or empty message skips the toast, but the view is still told of the
                    // failure with that same, possibly null, message.
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.toastError(s!!)
                    iView!!.onPosDictionaryActivityFailed(s)
                }

                override fun onFinish() {
                    iView!!.onPosDictionaryActivityFinish()
                }
            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refresh: Boolean) {
                    // finishRefresh(0) ends the refresh animation with no delay.
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    override fun getDictionary(dict: String, params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        // A dict containing a slash, such as "a/b", goes to the activity-flag endpoint with only
        // params, so its text is not sent; any other value, such as "type", is passed as the
        // dictionary name. In both cases dict is echoed back in onDictionarySucc so the view can
        // tell which list arrived.
        RequestHelper.request(
            if (dict.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(params) else ApiClient.retrofit().getDictionary(dict, params),
            object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onDictionarySucc(dict, model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.toastError(s!!)
                    iView!!.onDictionaryFailed(s)
                }

                override fun onFinish() {
                    iView!!.onDictionaryFinish()
                }

                // Runs the base error handling first, then stops the spinner so that the exception
                // path also clears the refresh indicator.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    smartRefreshLayout.finishRefresh(0)
                }
            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    /**
     * No listener is passed and onFinish does nothing, so only a success reaches the view; a
     * failure produces at most a toast.
     */
    override fun getPosData() {
        val fragment = iView as BaseFragment<*, *>
        RequestHelper.request(ApiClient.retrofit().getPosData(), object : ResultCallback<PosBillUpdateBean, Response<PosBillUpdateBean>>() {
            override fun onSuccess(model: PosBillUpdateBean) {
                iView!!.onPosDataSucc(model)
            }

            override fun onFailure(s: String?) {
                if (!TextUtils.isEmpty(s))
                    ToastUtil.toastError(s!!)
            }

            override fun onFinish() {
            }
        }, fragment, null)
    }
    /**
     * The dialog is dismissed from onFinish, onError and the refresh-back listener, whichever of
     * them the helper invokes. Failures are only toasted, and the view is not told of them.
     */
    override fun getPosTransferChoice(params: Map<String,String>, dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        RequestHelper.request(ApiClient.retrofit().getPosTransferChoice(params), object : ResultCallback<PosTransferBean, Response<PosTransferBean>>() {
            override fun onSuccess(model: PosTransferBean) {
                iView!!.onPosTransferChoiceSucc(model)
            }

            override fun onFailure(s: String?) {
                if (!TextUtils.isEmpty(s))
                    ToastUtil.toastError(s!!)
            }

            override fun onFinish() {
                dialog.dismiss()
            }

            override fun onError(e: Throwable?) {
               super.onError(e)
                dialog.dismiss()
            }
        }, fragment, object : RefreshBackListener {
            override fun onRefreshBack(refresh: Boolean) {
                if (dialog != null)
                    dialog.dismiss()
            }
        })
    }
    /**
     * Sends the same request as the refresh overload, but closes the dialog instead of a spinner.
     * Unlike that overload, it never calls onPosDictionaryActivityFailed or
     * onPosDictionaryActivityFinish.
     */
    override fun getPosDictionaryActivity(dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        RequestHelper.request(
            ApiClient.retrofit().getActivityFlagDictionary(TreeMap()),
            object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onPosDictionaryActivitySucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.toastError(s!!)
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refresh: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Uses the same endpoint choice as the refresh overload. Failures still reach
     * onDictionaryFailed, but the finish step only dismisses the dialog rather than calling
     * onDictionaryFinish.
     */
    override fun getDictionary(dict: String, params: TreeMap<String, Any>, dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        RequestHelper.request(
            if (dict.contains("/")) ApiClient.retrofit().getActivityFlagDictionary(params) else ApiClient.retrofit().getDictionary(dict, params),
            object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onDictionarySucc(dict, model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.toastError(s!!)
                    iView!!.onDictionaryFailed(s)
                }

                override fun onFinish() {
                    dialog.dismiss()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dialog.dismiss()
                }
            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refresh: Boolean) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Loads a page of products into a list that supports both pull-to-refresh and load-more, so
     * both widgets must be settled however the request ends.
     */
    override fun productPos(params: Map<String,String>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*, *>
        RequestHelper.request(
            ApiClient.retrofit().productPos(params),
            object : ResultCallback<ProductPosBean, Response<ProductPosBean>>() {
                override fun onSuccess(model: ProductPosBean) {
                    // Clears the error flag before handing the page to the view so the list leaves
                    // any earlier error state; a failure sets the flag to true instead.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onProductPosSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))
                        ToastUtil.toastError(s!!)
                    loadMoreRecyclerView.setError(true)
                }

                override fun onFinish() {
                    // Stops both indicators because the caller may have started either a refresh
                    // or a load-more; the same pair is repeated in onError and onRefreshBack.
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.finishLoad()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.finishLoad()
                }
            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.finishLoad()
                }
            }
        )
    }

}
