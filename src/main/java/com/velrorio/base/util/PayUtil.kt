package com.velrorio.base.util

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Hands WeChat and Alipay payment links from web pages over to the installed apps.
 */
object PayUtil {

    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /** True when WeChat is installed. */
    @JvmStatic
    fun checkWechat(): Boolean {
        val context = ActivityTracker.getCurrentActivity() ?: return false
        return try {
            context.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isWxScheme(url: String): Boolean = url.startsWith("weixin://")

    @JvmStatic
    fun isAlipayScheme(url: String): Boolean = url.startsWith("alipays://") || url.startsWith("alipay://")

    @JvmStatic
    fun openWx(activity: Activity?, url: String) = open(activity, url)

    @JvmStatic
    fun openAlipay(activity: Activity?, url: String) = open(activity, url)

    private fun open(activity: Activity?, url: String) {
        if (activity == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            // No app handles the scheme: the page stays where it is.
        }
    }
}
