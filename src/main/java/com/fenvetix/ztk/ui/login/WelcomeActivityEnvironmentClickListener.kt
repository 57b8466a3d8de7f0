/*
 * Click handler that opens an EnvironmentDialog. When the dialog calls back, it rewrites the mode
 * label in tvMode and makes sure the welcome activity has a fragment showing. The label comes
 * first from the cached "mode" property, then from comparing ApiService.API_SERVER_URL with
 * Environment.DEV_OUTER and checking the session's appType.
 */
package com.fenvetix.ztk.ui.login

import android.view.View
import android.widget.TextView

import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.api.Environment
import com.fenvetix.ztk.dialog.EnvironmentDialog
import com.fenvetix.ztk.listener.EnviromentCallback

import com.velrorio.base.util.Session

class WelcomeActivityEnvironmentClickListener(
        private val activity: WelcomeActivity,
        private val tvMode: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {

        EnvironmentDialog()
                .setCallback(object : EnviromentCallback {
                    override fun onEnviromentCallback() {

                        // The two local modes are checked first and take precedence over the
                        // server URL and app type. The cached "mode" is read again in each branch.
                        if (CacheUtil.getInstance().getProperty("mode") == "pro-local") {
                            tvMode.text = "直拓客:生产-本地"
                        } else if (CacheUtil.getInstance().getProperty("mode") == "dev-local") {
                            tvMode.text = "直拓客:测试-本地"
                        } else {
                            // Any URL other than DEV_OUTER gets a production label. For example,
                            // appType "大树" with another URL shows "大树:生产".
                            if (ApiService.API_SERVER_URL == Environment.DEV_OUTER) {
                                if (Session.sessionHolder.userInfo.appType == "大树") {
                                    tvMode.text = "大树:测试"
                                } else {
                                    tvMode.text = "直拓客:测试"
                                }
                            } else {
                                if (Session.sessionHolder.userInfo.appType == "大树") {
                                    tvMode.text = "大树:生产"
                                } else {
                                    tvMode.text = "直拓客:生产"
                                }
                            }
                        }


                        // LoginFragment is loaded as root only when no fragment is on top, so an
                        // existing fragment stack is never replaced.
                        if (activity.getTopFragment() == null) {
                            activity.loadRootFragment(R.id.wel_layout, LoginFragment())
                        }
                    }
                })
                .show(activity.supportFragmentManager, "EnvironmentDialog")
    }
}
