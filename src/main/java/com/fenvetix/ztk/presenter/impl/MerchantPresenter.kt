/*
 * Runs the network requests behind the customer-merchant screen: the customer list, the customer
 * status dictionary, a general dictionary, customer deletion and resubmission. Each method builds
 * a Retrofit call from ApiClient and passes it to TokenRefreshHelper.request with three things: an
 * anonymous ResultCallback, the view cast to BaseFragment, and a RefreshBackListener. The callback
 * sends results to MerchantView and shows any non-empty failure message as an error toast. In
 * onFinish it stops whatever progress UI the caller passed in, and the listener repeats that same
 * cleanup. The only state shared between calls is iView.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.CustomerBean
import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.presenter.IMerchant
import com.fenvetix.ztk.views.MerchantView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response
import java.util.TreeMap

/**
 * @Description: 我的商户  客户商户  功能类
 *
 */
class MerchantPresenter(view: MerchantView) : IMerchant {

    /**
     * Every callback dereferences this with !!, so it must stay set while requests are in flight.
     * Every request method also casts it to BaseFragment, so a view that is not a BaseFragment
     * throws ClassCastException as soon as the method is called.
     */
    var iView: MerchantView? = view

    override fun getCustomer(
        params: TreeMap<String, Any>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {

        // Serves both pull-to-refresh and load-more. The method is not told which gesture started
        // it, so both finishRefresh and finishLoadMore are called when it ends.
        TokenRefreshHelper.request(
            ApiClient.retrofit().getCustomer(params), object : ResultCallback<CustomerBean, Response<CustomerBean>>() {
                override fun onSuccess(model: CustomerBean) {
                    // Clears the error state before the page reaches the view, so an error set by
                    // an earlier failed page does not carry over to a successful one.
                    loadMoreRecyclerView.setError(false)
                    iView!!.onCustomerSucc(model)
                }

                override fun onFinish() {
                    // A delay of 0 closes the refresh header immediately.
                    smartRefreshLayout.finishRefresh(0)
                    loadMoreRecyclerView.finishLoadMore()
                }

                override fun onFailure(msgCode: String?) {
                    if (!TextUtils.isEmpty(msgCode)) {
                        ToastUtil.toastError(msgCode!!)
                    }
                    // The view is notified whether or not a toast was shown.
                    iView!!.onCustomerFailed(msgCode!!)
                    // Marks the load-more control as failed after the view has handled the
                    // failure.
                    loadMoreRecyclerView.setError(true)
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener {
                // Repeats the cleanup from onFinish for the path on which TokenRefreshHelper calls
                // this listener, so the header and footer are not left spinning.
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.finishLoadMore()
            })
    }


    /**
     * 获取客户状态字典
     */
    override fun getCustomerStatus(dialog: LoadingDialog?) {
        // The dialog is optional: it is dismissed with a null-safe call, so callers that show no
        // dialog may pass null.
        TokenRefreshHelper.request(
            ApiClient.retrofit().getCustomerStatus(),
            object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onCustomerStatusSucc(model)
                }

                override fun onFinish() {
                    dialog?.dismiss()
                }

                override fun onFailure(msgCode: String?) {
                    if (!TextUtils.isEmpty(msgCode)) {
                        ToastUtil.toastError(msgCode!!)
                    }
                    iView!!.onCustomerStatusFailed(msgCode!!)
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener {
                dialog?.dismiss()
            })

    }

    /**
     * 删除客户
     */
    override fun getDeleteCustomer(params: TreeMap<String, Any>, dialog: LoadingDialog?) {
        // Unlike the list and dictionary requests, this one reports only success to the view. A
        // failure produces just a toast, and the dialog is closed in onFinish.
        TokenRefreshHelper.request(
            ApiClient.retrofit().getDeleteCustomer(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onDeleteCustomerSucc(model)
                }

                override fun onFinish() {
                    dialog?.dismiss()
                }

                override fun onFailure(msgCode: String?) {
                    if (!TextUtils.isEmpty(msgCode)) {
                        ToastUtil.toastError(msgCode!!)
                    }
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener {
                dialog?.dismiss()
            })

    }

    /**
     * 获取字典
     */
    override fun getDictionary(params: TreeMap<String, Any>, dialog: LoadingDialog?) {

        // Works the same way as getCustomerStatus: the params select the dictionary, the list goes
        // to onDictionarySucc, and failures go to onDictionaryFailed.
        TokenRefreshHelper.request(
            ApiClient.retrofit().getDictionary(params),
            object : ResultCallback<List<DictionaryBean>, Response<List<DictionaryBean>>>() {
                override fun onSuccess(model: List<DictionaryBean>) {
                    iView!!.onDictionarySucc(model)
                }

                override fun onFinish() {
                    dialog?.dismiss()
                }

                override fun onFailure(msgCode: String?) {
                    if (!TextUtils.isEmpty(msgCode)) {
                        ToastUtil.toastError(msgCode!!)
                    }
                    iView!!.onDictionaryFailed(msgCode!!)
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener {
                dialog?.dismiss()
            })
    }

    /**
     * 重新提交
     */
    override fun reconsiderSubmit(params: TreeMap<String, Any>, dialog: LoadingDialog?) {
        // Follows the same pattern as deletion: the view hears only about success, and a failure
        // leaves nothing but the toast.
        TokenRefreshHelper.request(
            ApiClient.retrofit().reconsiderSubmit(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onreconsiderSubmitSucc(model)
                }

                override fun onFinish() {
                    // This explicit null check does the same thing as the dialog?.dismiss() used
                    // in the listener below.
                    if (dialog != null) {
                        dialog.dismiss()
                    }
                }

                override fun onFailure(msgCode: String?) {
                    if (!TextUtils.isEmpty(msgCode)) {
                        ToastUtil.toastError(msgCode!!)
                    }
                }
            }, iView as BaseFragment<*, *>, RefreshBackListener {
                dialog?.dismiss()
            })
    }
}
