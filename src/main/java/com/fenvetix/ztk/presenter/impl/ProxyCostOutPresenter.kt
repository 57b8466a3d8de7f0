/*
 * Loads the list of templates for one agent number and reports it to the proxy-cost view.
 * posTemplate passes agentNo to the endpoint through TokenRefreshHelper.request, with the view
 * cast to BaseFragment. A successful list goes to onPosTemplateSucc, and a failure goes to
 * onPosTemplateFailed. The caller's LoadingDialog is dismissed from both onFinish and
 * onRefreshBack.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.TemplateInfo
import com.fenvetix.ztk.presenter.IProxyCostOut
import com.fenvetix.ztk.views.ProxyCostOuterView
import com.velrorio.base.BaseFragment
import com.velrorio.base.dialog.LoadingDialog
import retrofit2.Response

class ProxyCostOutPresenter(view: ProxyCostOuterView) : IProxyCostOut {

    /**
     * The object passed in must also be a BaseFragment for the cast in posTemplate to succeed, and
     * it must stay non-null while a request is pending.
     */
    var iView: ProxyCostOuterView? = view

    override fun posTemplate(agentNo: String, dialog: LoadingDialog) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().posTemplate(agentNo),
                object : ResultCallback<List<TemplateInfo>, Response<List<TemplateInfo>>>() {
                    override fun onSuccess(model: List<TemplateInfo>) {
                        iView!!.onPosTemplateSucc(model)
                    }

                    override fun onFinish() {
                        // The dialog is closed here and in onRefreshBack, so it is dismissed
                        // whichever of the two is called.
                        dialog.dismiss()
                    }

                    override fun onFailure(errorMsg: String?) {
                        // A null or empty message becomes "", so the view never gets null.
                        iView!!.onPosTemplateFailed(if (TextUtils.isEmpty(errorMsg)) "" else errorMsg!!)
                    }
                },
                fragment,
                object : RefreshBackListener {
                    override fun onRefreshBack(refreshed: Boolean) {
                        dialog.dismiss()
                    }
                }
        )
    }

    override fun posCount(agentNo: String, posType: String, template: String) {}
}
