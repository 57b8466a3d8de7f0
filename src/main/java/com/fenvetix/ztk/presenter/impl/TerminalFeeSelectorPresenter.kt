/*
 * Loads fee-product pages, dictionaries, activity flags and rate choices for a selector screen,
 * and delivers parsed results to TerminalFeeSelectorView. Every request goes through
 * TokenRefreshHelper with the view cast to BaseFragment. Every failure shows a non-empty message
 * as an error toast. getDictionary and getPosDictionaryActivity each have two overloads, differing
 * in what they release when a request ends: a LoadingDialog or a SmartRefreshLayout. Most requests
 * release their dialog or indicator both in a callback and in the RefreshBackListener.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.FeePosBean
import com.fenvetix.ztk.model.resp.PosFeeRateChooseBean
import com.fenvetix.ztk.presenter.ITerminalFeeSelector
import com.fenvetix.ztk.views.TerminalFeeSelectorView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class TerminalFeeSelectorPresenter(view: TerminalFeeSelectorView) : ITerminalFeeSelector {
    /**
     * Target of every result callback. It is also cast to BaseFragment for each request, so it
     * must be a BaseFragment subclass or the cast throws.
     */
    var iView: TerminalFeeSelectorView = view

    override fun dbproductPos(
        params: Map<String, String>,
        smartRefreshLayout: SmartRefreshLayout,
        loadMoreRecyclerView: LoadMoreRecyclerView
    ) {
        val call = ApiClient.retrofit().dbproductPos2(params)
        TokenRefreshHelper.request(call, object : ResultCallback<FeePosBean, Response<FeePosBean>>() {
            override fun onFailure(msg: String?) {
                // TextUtils.isEmpty is true for null, so the !! below is reached only with a
                // non-null message; the same holds for each such check in this class.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
                // The error flag reflects only the latest response, because onSuccess resets it to
                // false.
                loadMoreRecyclerView.error = true
            }

            override fun onSuccess(model: FeePosBean) {
                loadMoreRecyclerView.error = false
                iView.onDbproductPosSucc(model)
            }

            override fun onFinish() {
                // finishRefresh(0) ends the pull-to-refresh with no delay, and loadMoreComplete
                // ends any paging load, so whichever gesture started the request is stopped.
                // onRefreshBack repeats both calls.
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.loadMoreComplete()
            }
        }, iView as BaseFragment<*, *>, object : RefreshBackListener {
            override fun onRefreshBack(isRefreshed: Boolean) {
                smartRefreshLayout.finishRefresh(0)
                loadMoreRecyclerView.loadMoreComplete()
            }
        })
    }

    override fun getDictionary(dict: String, params: Map<String, Any?>,dialog: LoadingDialog?) {
        // A dict containing a slash, such as "a/b", goes to the activity-flag endpoint with only
        // the params; any other value, such as "x", is sent to getDictionary as the dictionary
        // name. In both cases dict is handed back in onDictionarySucc, so the view can tell which
        // request answered.
        val call = if (dict.contains("/")) {
            ApiClient.retrofit().getActivityFlagDictionary(params)
        } else {
            ApiClient.retrofit().getDictionary(dict, params)
        }
        call.let {
            TokenRefreshHelper.request(call, object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.toastError(msg!!)
                    }
                    iView.onDictionaryFailed(msg!!)
                }

                override fun onSuccess(model: List<CSBean>) {
                    iView.onDictionarySucc(dict, model.toMutableList())
                }

                override fun onFinish() {
                    iView.onDictionaryFinish()
                    // The dialog is nullable, so callers without a loading dialog can pass null;
                    // the safe call then does nothing.
                    dialog?.dismiss()
                }

            }, iView as BaseFragment<*, *>,object : RefreshBackListener {
                override fun onRefreshBack(isRefreshed: Boolean) {
                    dialog?.dismiss()
                }

            })
        }
    }

    override fun getPosDictionaryActivity(loadingDialog: LoadingDialog) {
        // An empty TreeMap sends the activity-flag request with no parameters.
        val call = ApiClient.retrofit().getActivityFlagDictionary(TreeMap())
        TokenRefreshHelper.request(call, object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
            // In this overload a failure only toasts. The view gets no failure or finish call,
            // unlike in the SmartRefreshLayout overload.
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }

            override fun onSuccess(model: List<CSBean>) {
                iView.onPosDictionaryActivitySucc(model.toMutableList())
            }

            override fun onFinish() {
                loadingDialog.dismiss()
            }
        }, iView as BaseFragment<*, *>,object : RefreshBackListener {
            override fun onRefreshBack(isRefreshed: Boolean) {
                loadingDialog.dismiss()
            }

        })
    }

    //费率选择
    override fun getPosFeeRateChoose(params: Map<String, String>,dialog: LoadingDialog) {
        val call = ApiClient.retrofit().getPosFeeRateChoose2(params)
        TokenRefreshHelper.request(call, object : ResultCallback<PosFeeRateChooseBean, Response<PosFeeRateChooseBean>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
            }

            override fun onSuccess(model: PosFeeRateChooseBean) {
                iView.onPosFeeRateChooseSucc(model)
            }

            override fun onFinish() {
                dialog.dismiss()
            }
        }, iView as BaseFragment<*, *>,object : RefreshBackListener {
            override fun onRefreshBack(isRefreshed: Boolean) {
                dialog.dismiss()
            }

        })
    }

    /**
     * The routing on dict is the same as in the dialog overload, but onFinish here leaves the
     * refresh layout alone. The header is closed only in onError and onRefreshBack.
     */
    override fun getDictionary(dict: String, params: Map<String, Any?>,smartRefreshLayout: SmartRefreshLayout) {
        val call = if (dict.contains("/")) {
            ApiClient.retrofit().getActivityFlagDictionary(params)
        } else {
            ApiClient.retrofit().getDictionary(dict, params)
        }
        call.let {
            TokenRefreshHelper.request(call, object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.toastError(msg!!)
                    }
                    // Unlike the dialog overload, the message is passed on as it is, so the view
                    // may receive null.
                    iView.onDictionaryFailed(msg)
                }

                override fun onSuccess(model: List<CSBean>) {
                    iView.onDictionarySucc(dict, model.toMutableList())
                }

                override fun onFinish() {
                    iView.onDictionaryFinish()
                }

                override fun onError(throwable: Throwable?) {
                    // super.onError keeps the base class's error handling before the refresh
                    // header is closed, because onFinish in this overload does not close it.
                    super.onError(throwable)
                    smartRefreshLayout.finishRefresh(0)
                }
            },iView as BaseFragment<*, *>,object : RefreshBackListener {
                override fun onRefreshBack(isRefreshed: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })
        }
    }

    override fun getPosDictionaryActivity(smartRefreshLayout: SmartRefreshLayout) {
        val call = ApiClient.retrofit().getActivityFlagDictionary(TreeMap())
        TokenRefreshHelper.request(call, object : ResultCallback<List<CSBean>, Response<List<CSBean>>>() {
            override fun onFailure(msg: String?) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.toastError(msg!!)
                }
                // The view is told of both failure and finish, but nothing in these callbacks
                // closes the refresh header; only onRefreshBack below does.
                iView.onPosDictionaryActivityFailed(msg)
            }

            override fun onSuccess(model: List<CSBean>) {
                iView.onPosDictionaryActivitySucc(model.toMutableList())
            }

            override fun onFinish() {
                iView.onPosDictionaryActivityFinish()
            }
        }, iView as BaseFragment<*, *>,object : RefreshBackListener {
            override fun onRefreshBack(isRefreshed: Boolean) {
                smartRefreshLayout.finishRefresh(0)
            }
        })
    }
}
