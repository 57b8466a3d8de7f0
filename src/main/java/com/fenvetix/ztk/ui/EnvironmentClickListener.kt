/*
 * Opens the environment selection dialog when the main page's mode label is clicked. Once the
 * dialog reports a choice, it rewrites that label to show the current environment.
 */
package com.fenvetix.ztk.ui

import android.view.View
import com.velrorio.base.util.Session
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.api.Environment
import com.fenvetix.ztk.dialog.EnvironmentDialog
import com.fenvetix.ztk.listener.EnviromentCallback

/**
 * 点击展示环境选择的dialog
 */
class EnvironmentClickListener(val fragment: DSMainFragment) : View.OnClickListener {


    override fun onClick(v: View?) {
        val dialog = EnvironmentDialog()
                .setCallback(object : EnviromentCallback {
                    override fun onEnviromentCallback() {
                        // Branches are tried in order. A cached mode of pro-local or dev-local
                        // wins over the API address. Otherwise an address equal to DEV_OUTER gives
                        // a test label, and anything else gives a production label. The last two
                        // pick their prefix by comparing Session.config.appType with a fixed name.
                        when {
                            CacheUtil.getInstance().getProperty("mode") == "pro-local" -> {
                                fragment.mBinding.tvMode.text = "直拓客:生产-本地"
                            }
                            CacheUtil.getInstance().getProperty("mode") == "dev-local" -> {
                                fragment.mBinding.tvMode.text = "直拓客:测试-本地"
                            }
                            ApiService.API_SERVER_URL == Environment.DEV_OUTER -> {
                                if (Session.config.appType == "大树") {
                                    fragment.mBinding.tvMode.text = "大树:测试"
                                } else {
                                    fragment.mBinding.tvMode.text = "直拓客:测试"
                                }
                            }
                            else -> {
                                if (Session.config.appType == "大树") {
                                    fragment.mBinding.tvMode.text = "大树:生产"
                                } else {
                                    fragment.mBinding.tvMode.text = "直拓客:生产"
                                }
                            }
                        }
                    }
                })
        // Needs the fragment to be attached, since its fragmentManager is forced non-null.
        dialog.show(fragment.fragmentManager!!, "EnvironmentDialog")
    }

}
