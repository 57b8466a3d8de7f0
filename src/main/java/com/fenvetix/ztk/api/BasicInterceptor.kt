package com.fenvetix.ztk.api

import android.os.Build
import android.text.TextUtils

import com.velrorio.base.util.Session

import l.f0
import l.h0
import l.z

/**
 * needAuth defaults to true; passing false keeps the Authorization pair off every request through
 * this instance.
 */
class BasicInterceptor(private var needAuth: Boolean = true) : z {
    var isEncrypt: Boolean = false


    companion object {
        //白名单数组
        val WHITE_LIST = arrayOf("app/version/info")
    }

    //不带鉴权头的链接
    private fun isWhite(url: String): Boolean {
        for (whiteUrl in WHITE_LIST) {
            // A URL matches when it contains the entry but not the entry followed by "/". For
            // example, ".../app/version/info?x=1" matches, while ".../app/version/info/list" does
            // not.
            if (url.contains(whiteUrl) && !url.contains("$whiteUrl/")) {
                return true
            }
        }
        return false
    }

    @Throws(Exception::class)
    override fun intercept(it: z.a): h0 {

        val originalRequest = it.request()
        // The whole URL string is checked, including the host and query, because isWhite uses
        // contains.
        val isWhiteUrl = isWhite(originalRequest.j().toString())

        val holder = Session
        var request: f0
        // Only the second branch carries the "Authorization" Bearer pair. It runs when the token
        // is non-empty, needAuth is true and the URL is not whitelisted; otherwise the same other
        // pairs go out without it.
        if (TextUtils.isEmpty(holder.getUserInfo().accessToken) || !needAuth || isWhiteUrl) {
            request = originalRequest.h()
                    .a("osType", "Android")
                    .a("appType", "ZTK")
                    .a("appCode", "ZTK")
                    .a("channel", "NONE")
                    .a("model", Build.MODEL)
                    .a("brand", Build.BRAND)
                    .a("sysVersion", Build.VERSION.RELEASE)
                    .a("version", "1.0.4")
                    .b()
        } else {
            request = originalRequest.h()
                    .a("Authorization", "Bearer " + holder.getUserInfo().accessToken)
                    .a("osType", "Android")
                    .a("appType", "ZTK")
                    .a("appCode", "ZTK")
                    .a("model", Build.MODEL)
                    .a("channel", "NONE")
                    .a("brand", Build.BRAND)
                    .a("sysVersion", Build.VERSION.RELEASE)
                    .a("version", "1.0.4")
                    .b()
        }

        // Any exception from proceed reaches the caller unchanged.
        try {
            val response = it.proceed(request)
            return response
        } catch (e: Exception) {
            throw e
        }
    }
}
