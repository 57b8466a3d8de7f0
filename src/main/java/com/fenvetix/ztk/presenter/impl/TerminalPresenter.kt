/*
 * Loads the terminal totals for the current agent and passes them to a TerminalView, which must be
 * a BaseFragment because the request casts it to one.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.PosBillUpdateBean
import com.fenvetix.ztk.presenter.ITerminal
import com.fenvetix.ztk.views.TerminalView
import com.velrorio.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.velrorio.base.util.Session
import retrofit2.Response
import java.util.TreeMap

/**
 * Description  : 终端管理-presenter
 */
class TerminalPresenter(view: TerminalView) : ITerminal {
    var iView: TerminalView? = view

    override fun getPosDataTotalAll(smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        val map = TreeMap<String, Any>()
        // The agent number is read from the Session singleton at call time, so this one-entry map
        // is the whole query.
        map["agentNo"] = Session.getInstance().AGENT_NO

        TokenRefreshHelper.request(
            ApiClient.retrofit().getPosDataTotalAll2(map),
            object : ResultCallback<PosBillUpdateBean, Response<PosBillUpdateBean>>() {
                override fun onSuccess(model: PosBillUpdateBean) {
                    iView!!.onPosDataTotalAllSucc(model)
                }

                override fun onFinish() {
                    // The refresh is ended in onFinish, again in onFailure and in the listener, so
                    // each of these paths stops the spinner; a delay of 0 closes it at once.
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFailure(msg: String?) {
                    if (!TextUtils.isEmpty(msg)) ToastUtil.toastError(msg!!)
                    smartRefreshLayout.finishRefresh(0)
                }

            },
            fragment,
            object : RefreshBackListener {
                override fun onRefreshBack(refreshed: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            }
        )

    }

}
