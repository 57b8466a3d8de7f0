/*
 * Click handler that opens an environment-picker dialog and relabels a TextView once the dialog
 * reports a choice. The label comes from the cached "mode" property first, then from comparing the
 * current API server URL with DEV_OUTER. The session's app type decides which brand prefix is
 * shown.
 */
package com.fenvetix.ztk

import android.view.View
import android.widget.TextView

import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.api.Environment
import com.fenvetix.ztk.dialog.EnvironmentDialog
import com.fenvetix.ztk.listener.EnviromentCallback

import com.velrorio.base.util.Session

class EnvironmentClickListener(private val activity: MainActivity, private val tvMode: TextView) : View.OnClickListener {

    override fun onClick(v: View?) {
        EnvironmentDialog().setCallback(object : EnviromentCallback {
            override fun onEnviromentCallback() {
                //设置选中环境之后的操作
                if (CacheUtil.getInstance().getProperty("mode") == "pro-local") {
                    tvMode.text = "汇拓客:生产-本地"
                } else if (CacheUtil.getInstance().getProperty("mode") == "dev-local") {
                    tvMode.text = "汇拓客:测试-本地"
                } else if (ApiService.API_SERVER_URL == Environment.DEV_OUTER) {
                    if (Session.SessionHolder.getInstance().appType == "大树") {
                        tvMode.text = "大树:测试"
                    } else {
                        tvMode.text = "汇拓客:测试"
                    }
                } else {
                    if (Session.SessionHolder.getInstance().appType == "大树") {
                        tvMode.text = "大树:生产"
                    } else {
                        tvMode.text = "汇拓客:生产"
                    }
                }
            }
        }).show(activity.supportFragmentManager, "EnvironmentDialog")
    }
}
