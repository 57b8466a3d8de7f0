/*
 * Fetches partner base info and an extension-card flag for a ProxyTabView through
 * TokenRefreshHelper.execute, passing the view cast to BaseFragment to the helper. Results go to
 * the view's success methods, and failure messages that are not empty are toasted. In each
 * request, onFinish calls the view's matching finish hook. Only the partner-info request registers
 * a RefreshBackListener, which ends the pull-to-refresh on the given SmartRefreshLayout.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.google.gson.JsonObject
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.PartnerBaseInfoBean
import com.fenvetix.ztk.presenter.IProxyTab
import com.fenvetix.ztk.views.ProxyTabView
import com.velrorio.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class ProxyTabPresenter(view: ProxyTabView) :IProxyTab {

    var iView: ProxyTabView? = view

    override fun getPartnerBaseInfo(smartRefreshLayout: SmartRefreshLayout) {
        // A TreeMap keeps the query keys sorted. Here it holds a single entry, with platform set
        // to the fixed value "LKL".
        val map = TreeMap<String, String?>()
        map["platform"] = "LKL"

        TokenRefreshHelper.execute(
            ApiClient.retrofit().getPartnerBaseInfo(map),
            object : ResultCallback<PartnerBaseInfoBean, Response<PartnerBaseInfoBean>>() {
                override fun onSuccess(model: PartnerBaseInfoBean) {
                    iView!!.onPartnerBaseInfoSucc(model)
                }

                override fun onFailure(failMsg: String?) {
                    if(!TextUtils.isEmpty(failMsg)){
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                override fun onFinish() {
                    iView!!.onPartnerBaseInfoFinish()
                }
            },
            iView as BaseFragment<*, *>,
            object : RefreshBackListener {
                // finishRefresh(0) stops the refresh animation with no delay, whether result is
                // true or false.
                override fun onRefreshBack(result: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )
    }

    override fun isExtensionCard(smartRefreshLayout: SmartRefreshLayout) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().isExtensionCard(),
            object : ResultCallback<JsonObject, Response<JsonObject>>() {
                override fun onSuccess(model: JsonObject) {
                    iView!!.onExtensionCardSucc(model)
                }

                override fun onFailure(failMsg: String?) {
                    if(!TextUtils.isEmpty(failMsg)){
                        ToastUtil.toastError(failMsg!!)
                    }
                }

                override fun onFinish() {
                    iView!!.onExtensionCardFinish()
                }
            },
            iView as BaseFragment<*, *>,null)
    }

}
