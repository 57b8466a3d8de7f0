/*
 * Rebuilds every outgoing OkHttp request with extra headers before passing it down the chain.
 * Entries registered through addHeader go first, in ascending key order. Fixed device headers
 * follow: OS type, model, brand, a channel read from the app router, OS release and, when a
 * current activity exists, the app version name. A Bearer Authorization header is added only when
 * the session user has a non-empty access token and enabled is true. The headers map is shared by
 * all requests this instance handles.
 */
package app.auth

import android.os.Build
import android.text.TextUtils
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.Session
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import java.util.TreeMap
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * 在每一次网络请求的时候添加请求头信息。
 */
class HeaderInterceptor : Interceptor {

    /**
     * When false, logged-in requests are sent without Authorization, but every other header is
     * still added.
     */
    @JvmField
    var enabled = true //默认为有效

    fun setEnabled(enable: Boolean) {
        //不修改enabled的值
    }

    //header集合
    @JvmField
    val headers = TreeMap<String, String>()

    /**
     * put replaces any earlier value for the same key, so this map sends each key once.
     */
    fun addHeader(key: String, value: String) {
        headers.put(key, value)
    }

    @Throws(Exception::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        val newRequest: Request

        // For example, an empty token or enabled set to false takes the else branch, so no
        // Authorization header is sent.
        if (!TextUtils.isEmpty(Session.currentUser().accessToken) && enabled) {

            // add appends rather than replaces, so a header the original request already carries
            // under the same name is sent twice.
            val headerBuilder = original.headers().newBuilder()

            if (headers.size > 0) {
                val iterator = headers.entries.iterator()
                while (iterator.hasNext()) {
                    val (key, value) = iterator.next()
                    headerBuilder.add(key, value)
                }
            }

            if (!TextUtils.isEmpty(Session.currentUser().accessToken)) {
                headerBuilder.add("Authorization", "Bearer " + Session.currentUser().accessToken)
            }
            headerBuilder.add("osType", "Android")
            headerBuilder.add("model", Build.MODEL)
            headerBuilder.add("brand", Build.BRAND)
            headerBuilder.add("channel", (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).channel)
            headerBuilder.add("sysVersion", Build.VERSION.RELEASE)
            // The version header is added only when ActivityTracker.current() returns an activity.
            ActivityTracker.current()?.let { activity ->
                headerBuilder.add("version",
                        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName)
            }

            // Only the header set is swapped; the method, URL and body carry over from the
            // original request.
            newRequest = original.newBuilder()
                    .headers(headerBuilder.build())
                    .build()
        } else {
            val headerBuilder = original.headers().newBuilder()

            if (headers.size > 0) {
                val iterator = headers.entries.iterator()
                while (iterator.hasNext()) {
                    val (key, value) = iterator.next()
                    headerBuilder.add(key, value)
                }
            }
            headerBuilder.add("osType", "Android")
            headerBuilder.add("model", Build.MODEL)
            headerBuilder.add("brand", Build.BRAND)
            headerBuilder.add("channel", (RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).channel)
            headerBuilder.add("sysVersion", Build.VERSION.RELEASE)
            ActivityTracker.current()?.let { activity ->
                headerBuilder.add("version",
                        activity.packageManager.getPackageInfo(activity.packageName, 0).versionName)
            }

            newRequest = original.newBuilder().headers(headerBuilder.build()).build()

        }

        try {
            // Failures from the rest of the chain reach the caller unchanged.
            return chain.proceed(newRequest)
        } catch (e: Exception) {
            throw e
        }
    }
}
