/*
 * Presenter for the transfer screen. Each method sends one Retrofit call from ApiClient through
 * TokenRefreshHelper.request, together with the view cast to BaseFragment, a ResultCallback and a
 * RefreshBackListener. Results go back to the TransferToView through its on...Succ methods, and a
 * non-empty failure tip is shown as an error toast. The caller passes in the UI widgets the
 * callbacks must stop: a refresh layout, a load-more list or a loading dialog.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.TransferUserActivityBean
import com.fenvetix.ztk.presenter.ITransferTo
import com.fenvetix.ztk.views.TransferToView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class TransferToPresenter(view: TransferToView) : ITransferTo {

    /**
     * This field is nullable, but every success handler dereferences it with !!, so it must still
     * be set when a response arrives.
     */
    var iView: TransferToView? = view

    override fun getDictionary(params: TreeMap<String, Any>, smartRefreshLayout: SmartRefreshLayout) {
        // The view must be a BaseFragment, because this cast throws ClassCastException otherwise.
        // The fragment is handed to TokenRefreshHelper along with the call.
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getDictionary(params),
            object :ResultCallback<List<DictionaryBean>, Any?>() {
                override fun onFinish() {

                }

                // In this method only the failure path ends the pull-to-refresh. onFinish is empty
                // and onSuccess leaves the layout as it is.
                override fun onFailure(tip: String?) {
                    // TextUtils.isEmpty is true for both null and "", so the !! only runs on a
                    // non-empty tip. The view is told of the failure even when no toast is shown.
                    if (!TextUtils.isEmpty(tip)) ToastUtil.toastError(tip!!)
                    iView!!.onDictionaryFailed(tip)
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onSuccess(model: List<DictionaryBean>) {
                    iView!!.onDictionarySucc(model.toMutableList())
                }
            }, fragment,object : RefreshBackListener{
                // isLogin is ignored. On the refresh-back path the spinner is stopped with zero
                // delay whatever the login state.
                override fun onRefreshBack(isLogin: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })

    }

    override fun getAgentInfoSubPage(params: Map<String, String>, smartRefreshLayout: SmartRefreshLayout, recyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getAgentInfoSubPage(params),
                object :ResultCallback<TransferUserActivityBean, Response<TransferUserActivityBean>>() {
                    // This stops both the pull-to-refresh and the load-more footer, so neither
                    // keeps spinning once the request ends.
                    override fun onFinish() {
                        smartRefreshLayout.finishRefresh(0)
                        recyclerView.scrollLoadComplete()
                    }

                    override fun onFailure(tip: String?) {
                        if (!TextUtils.isEmpty(tip)) ToastUtil.toastError(tip!!)
                        // The list is flagged as errored on failure, and onSuccess clears the flag
                        // again, so it always reflects the latest page result.
                        recyclerView.setError(true)
                    }

                    // The base handling runs first, then the onFinish cleanup is repeated so the
                    // widgets are also released when an exception occurs.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        smartRefreshLayout.finishRefresh(0)
                        recyclerView.scrollLoadComplete()
                    }

                    override fun onSuccess(model: TransferUserActivityBean) {
                        recyclerView.setError(false)
                        iView!!.onAgentInfoSubPageSucc(model)
                    }
                }, fragment,object : RefreshBackListener{
            override fun onRefreshBack(isLogin: Boolean) {
                smartRefreshLayout.finishRefresh(0)
                recyclerView.scrollLoadComplete()
            }

        })

    }

    /**
     * The caller shows the dialog before calling. It is dismissed in onFinish, onError and
     * onRefreshBack.
     */
    override fun posTransferInterval(params: Map<String, String>, dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().posTransferInterval(params),
                object :ResultCallback<PosTransferBean, Response<PosTransferBean>>() {
                    override fun onFinish() {
                        dialog.dismiss()
                    }

                    // No view callback fires on failure, so the view only hears about a successful
                    // result.
                    override fun onFailure(tip: String?) {
                        if (!TextUtils.isEmpty(tip)) ToastUtil.toastError(tip!!)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                       dialog.dismiss()
                    }

                    override fun onSuccess(model: PosTransferBean) {
                        iView!!.onPosTransferIntervalSucc(model)
                    }
                }, fragment,object : RefreshBackListener{
            override fun onRefreshBack(isLogin: Boolean) {
               dialog.dismiss()
            }

        })

    }

    /**
     * This has the same shape as posTransferInterval. It calls getPostPosTransferchoice instead
     * and reports through onPostPosTransferchoiceSucc.
     */
    override fun getPostPosTransferchoice(params: Map<String, String>, dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getPostPosTransferchoice(params),
                object :ResultCallback<PosTransferBean, Response<PosTransferBean>>() {
                    override fun onFinish() {
                        dialog.dismiss()
                    }

                    override fun onFailure(tip: String?) {
                        if (!TextUtils.isEmpty(tip)) ToastUtil.toastError(tip!!)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dialog.dismiss()
                    }

                    override fun onSuccess(model: PosTransferBean) {
                        iView!!.onPostPosTransferchoiceSucc(model)
                    }
                }, fragment,object : RefreshBackListener{
            override fun onRefreshBack(isLogin: Boolean) {
                dialog.dismiss()
            }

        })

    }

}
