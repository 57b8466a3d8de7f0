/*
 * Fetches a change count, fetches a reward range for a start and an end value, submits an edited
 * range and loads a reward total, each through TokenRefreshHelper.execute with the view cast to
 * BaseFragment. Every success is forwarded as a raw JsonObject to the view's matching success
 * method, and failure messages that are not empty are toasted. The first three methods take a
 * LoadingDialog that both onFinish and the RefreshBackListener dismiss. rewardTotal takes no
 * dialog and passes no listener, so its request ends with no UI cleanup here.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.presenter.IRewardModeArea
import com.fenvetix.ztk.views.RewardModeAreaView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

class RewardAreaPresenter(view: RewardModeAreaView) :IRewardModeArea {
    /**
     * iView is a nullable var read with !! in every onSuccess, so it must stay set until each
     * pending request has answered.
     */
    var iView: RewardModeAreaView? = view
    override fun changeCount(dialog: LoadingDialog) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().changeCount(),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onChangeCountSucc(model)
                }

                override fun onFailure(failMsg: String?) {
                    if (!TextUtils.isEmpty(failMsg)) {
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(result: Boolean) {
                    dialog.dismiss()
                }
            },
        )
    }

    /**
     * start and end are passed to the API as given, with no parsing and no check that start comes
     * before end.
     */
    override fun rewardRange(start: String, end: String, dialog: LoadingDialog) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().rewardRange(start, end),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onRewardRangeSucc(model)
                }

                override fun onFailure(failMsg: String?) {
                    if (!TextUtils.isEmpty(failMsg)) {
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(result: Boolean) {
                    dialog.dismiss()
                }
            },
        )
    }

    /**
     * params goes to rewardRangeSubmit exactly as the caller built it, and the JsonObject reply is
     * handed to the view without being read here.
     */
    override fun rewardRangeSubmit(params: JsonObject, dialog: LoadingDialog) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().rewardRangeSubmit(params),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onRewardRangeSubmitSucc(model)
                }

                override fun onFailure(failMsg: String?) {
                    if (!TextUtils.isEmpty(failMsg)) {
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                override fun onFinish() {
                    dialog.dismiss()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                override fun onRefreshBack(result: Boolean) {
                    dialog.dismiss()
                }
            },
        )
    }

    override fun rewardTotal() {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().rewardTotal(),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onRewardTotalSucc(model)
                }

                override fun onFailure(failMsg: String?) {
                    if (!TextUtils.isEmpty(failMsg)) {
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                // Nothing runs when this request ends, because rewardTotal was given no dialog or
                // refresh view to close.
                override fun onFinish() {

                }
            },
            iView as BaseFragment<*, *>,null,
        )
    }
}
