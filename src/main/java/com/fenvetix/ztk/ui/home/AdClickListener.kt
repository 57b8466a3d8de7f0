/*
 * Routes a click on an item built from a JsonObject and a FunctionBean through HomeFragment. When
 * needCardSign() is true and the JSON sets isWithSign, it either shows the sign prompt from the
 * cached mSignStatusBean or asks the presenter for the online sign status. Otherwise checkRealName
 * decides between goFunction and IDFragment through two callbacks.
 */
package com.fenvetix.ztk.ui.home

import android.view.View
import com.google.gson.JsonObject
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.model.resp.FunctionBean
import com.fenvetix.ztk.ui.IDFragment
import com.fenvetix.ztk.util.listener.RealNameCheckCallback
import com.velrorio.base.callback.AuthCheckCallback
import com.velrorio.base.util.DialogUtil
import me.yokeyword.fragmentation.SupportFragment

class AdClickListener (private val fragment: HomeFragment, private val json: JsonObject, private val functionBean: FunctionBean) : View.OnClickListener{
    override fun onClick(p0: View?) {
                // isWithSign is read only when needCardSign() is true, and that key must then be
                // present.
                if (fragment.needCardSign() && json["isWithSign"].asBoolean) {
                    // A cached status other than SUCCESS goes straight to showSign. A null cache
                    // or SUCCESS falls through to a fresh server query.
                    if (fragment.mSignStatusBean != null && fragment.mSignStatusBean!!.signStatus != "SUCCESS") {
                        fragment.showSign(functionBean, fragment.mSignStatusBean)
                    } else {
                        // businessCode from the JSON becomes the query value, and mPresenter must
                        // be non-null here.
                        fragment.mPresenter!!.signOnlineStatus(
                            ApiService.API_SERVER_URL.tkApi +
                                    "htkuser/agent/sign/protocol/sign/online/status/V2?businessCode=" +
                                    json["businessCode"].asString,
                            functionBean, DialogUtil.getLoadingDialog(fragment.fragmentManager)
                        )
                    }
                } else {
                    fragment.checkRealName(functionBean.rightType,
                        object : RealNameCheckCallback {
                            override fun onNotNeedRealNameCallback() {
                                fragment.goFunction(functionBean, null)
                            }
                        },
                        object  : AuthCheckCallback {
                            override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                                // AUTHED opens the function and AUTH_NO calls
                                // IDFragment.newInstance. AUTH_CANCEL does nothing.
                                if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                                    fragment.goFunction(functionBean, null)
                                } else if (authStatus == AuthCheckCallback.AuthStatus.AUTH_NO) {
                                    IDFragment.newInstance(fragment.parentFragment as SupportFragment, null)
                                } else if (authStatus == AuthCheckCallback.AuthStatus.AUTH_CANCEL) {
                                }
                            }
                        })
                }
            }
}
