/*
 * Adds the client and device headers to each outgoing request and then passes it on down the
 * chain. A Bearer Authorization header is added as well when the session has an access token, auth
 * is wanted and the URL is not whitelisted.
 */
package com.fenvetix.ztk.api

import android.os.Build
import android.text.TextUtils

import com.velrorio.base.util.Session

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BasicInterceptor(private var needAuth: Boolean = true) : Interceptor {
    var isEncrypt: Boolean = false


    companion object {
        //白名单数组
        val WHITE_LIST = arrayOf("app/version/info")
    }

    //不带鉴权头的链接
    private fun isWhite(url: String): Boolean {
        for (whiteUrl in WHITE_LIST) {
            // A whitelisted path matches only when it is not followed by a slash:
            // .../app/version/info?x=1 matches, but .../app/version/info/2 does not.
            if (url.contains(whiteUrl) && !url.contains("$whiteUrl/")) {
                return true
            }
        }
        return false
    }

    @Throws(Exception::class)
    override fun intercept(it: Interceptor.Chain): Response {

        val originalRequest = it.request()
        val isWhiteUrl = isWhite(originalRequest.url().toString())

        val holder = Session
        var request: Request
        // TextUtils.isEmpty also treats a null token as empty, so a logged-out session gets this
        // header set without Authorization.
        if (TextUtils.isEmpty(holder.getUserInfo().accessToken) || !needAuth || isWhiteUrl) {
            // addHeader appends rather than replaces, so a header of the same name already on the
            // request is kept alongside these.
            request = originalRequest.newBuilder()
                    .addHeader("osType", "Android")
                    .addHeader("appType", "ZTK")
                    .addHeader("appCode", "ZTK")
                    .addHeader("channel", "NONE")
                    .addHeader("model", Build.MODEL)
                    .addHeader("brand", Build.BRAND)
                    .addHeader("sysVersion", Build.VERSION.RELEASE)
                    .addHeader("version", "1.0.4")
                    .build()
        } else {
            request = originalRequest.newBuilder()
                    .addHeader("Authorization", "Bearer " + holder.getUserInfo().accessToken)
                    .addHeader("osType", "Android")
                    .addHeader("appType", "ZTK")
                    .addHeader("appCode", "ZTK")
                    .addHeader("model", Build.MODEL)
                    .addHeader("channel", "NONE")
                    .addHeader("brand", Build.BRAND)
                    .addHeader("sysVersion", Build.VERSION.RELEASE)
                    .addHeader("version", "1.0.4")
                    .build()
        }

        try {
            val response = it.proceed(request)
            return response
        } catch (e: Exception) {
            throw e
        }
    }
}
