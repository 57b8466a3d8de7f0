/*
 * Sorts each Retrofit response or error from an Rx stream into a success, a token refresh or an
 * error message, and reports through the three abstract hooks at the end of the class. onNext
 * sends a 200 response with a body to onSuccess and starts refreshToken on a 401. Any other
 * response has its error body read for a JSON "message", or is sent on to onError. onError takes
 * its code from an HttpException, from a JSON "status" in the message, or uses -1. A message
 * reaches showError only when it begins with a Chinese ideograph; otherwise a fixed fallback text
 * is shown. refreshToken uses the single-thread executor kept in TokenRefreshHelper.Refresher and
 * does its UI work on ActivityTracker.currentActivity.
 */
package app.auth

import android.text.TextUtils
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.auth2.OAuth2Client
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.wtb.util.ToastUtil
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.Session
import org.json.JSONObject
import retrofit2.Response
import retrofit2.adapter.rxjava.HttpException
import rx.Subscriber
import java.util.concurrent.Executors
import java.util.regex.Matcher
import java.util.regex.Pattern
import okhttp3.OkHttpClient

/**
 * T is the body type and M the Response wrapping it. onFinish can run once from onError when
 * onNext routes there, and again from onCompleted when the stream then completes.
 */
abstract class ResponseSubscriber<T, M : Response<T>>(isLoading: Boolean) : Subscriber<M>() {


    override fun onCompleted() {
        onFinish()
    }

    /**
     * 校验异常信息是否以中文开头
     */
    fun checkExceptionStartWithChar(str: String): Boolean {
        // An empty string counts as not Chinese, so an empty message always gives way to the
        // fallback text.
        if (str.isEmpty()) {
            return false
        }
        // Only the first character is tested, against the CJK range U+4E00 to U+9FA5. For example,
        // a text starting with 网 passes and "Timeout" fails.
        val pattern: Pattern = Pattern.compile("[\\u4e00-\\u9fa5]")
        val matcher: Matcher = pattern.matcher(str.get(0).toString())
        return matcher.matches()
    }

    public override fun onError(throwable: Throwable?) {
        // A non-HTTP throwable may carry JSON text as its message, so it is parsed first to look
        // for a status code.
        if (throwable !is HttpException) {
            try {
                // Plain-text or null messages make this parse throw, which sends control to the
                // catch below with code -1.
                val msg: JSONObject = JSONObject(throwable!!.message)
                if (msg.opt("status") != null) {
                    // The first-character check runs on the whole raw message, not on a field of
                    // msg.
                    if (!TextUtils.isEmpty(throwable.message) && checkExceptionStartWithChar(throwable.message!!)) {
                        showError(msg.optInt("status"), throwable.message)
                    } else {
                        showError(msg.optInt("status"), "网络或数据异常")
                    }

                } else {
                    if (!TextUtils.isEmpty(throwable.message) && checkExceptionStartWithChar(throwable.message!!)) {
                        showError(-1, throwable.message)
                    } else {
                        showError(-1, "网络或数据异常")
                    }
                }

            } catch (e: Throwable) {
                // This is reached when the message was not a JSON object.
                if (!TextUtils.isEmpty(throwable?.message) && checkExceptionStartWithChar(throwable!!.message!!)) {
                    showError(-1, throwable.message)
                } else {
                    showError(-1, "网络或数据异常")
                }
            }
        } else {
            // For an HttpException the code is the HTTP status.
            var message = throwable.message
            var code = throwable.code()
            // A 401 starts a background refresh and replaces the shown message with a fixed text,
            // still under code 401.
            if (code == 401) {
                refreshToken()
                message = "登录验证中"
            }
            showError(code, message)
        }
        // This runs after every branch, including when onNext calls onError directly.
        onFinish()

    }

    /**
     * Starts one token refresh on the shared executor without reporting back to the caller. On
     * success it saves the new token, and on failure it either sends the user to login or shows a
     * toast.
     */
    fun refreshToken() {
        // No refresh starts while the current activity is the class named in this string.
        if (ActivityTracker.currentActivity!!.javaClass.name == "com.fenvetix.ztk.ui.login.WelcomeActivity"){
            return
        }
        // Without a stored refresh token there is nothing to send, so nothing happens.
        if (TextUtils.isEmpty(CacheUtil.getInstance().getProperty<String>("refreshToken"))) {
            return
        }
        val refresher = TokenRefreshHelper.Refresher
        // The executor is created lazily and shared with TokenRefreshHelper, so refreshes from
        // both classes run one at a time in submission order.
        if (refresher.getExecutor() == null) {
            refresher.setExecutor(Executors.newSingleThreadExecutor())
        }
        refresher.getExecutor()!!.execute {
            try {
                //刷新token
                val router = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                val client = OAuth2Client.Builder(
                        router.clientId,
                        router.secret,
                        router.auth2Api)
                        .okHttpClient((RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).apiClient as OkHttpClient)
                        .build()
                // This is a blocking network call, made on the executor thread.
                val response = client.refreshAccessToken(CacheUtil.getInstance().getProperty<String>("refreshToken"))
                if (response.isSuccessful) {
                    // Here the save happens on the executor thread, whereas refreshTokenAsync
                    // posts its save to the main thread.
                    Session.getUserInfo().save(response)
                } else {
                    val error = response.oAuthError
                    ActivityTracker.currentActivity!!.runOnUiThread {
                        // A 400 or 401 from the token endpoint means the refresh token was
                        // rejected, so the user is routed to login.
                        if ((response.code == 401) || (response.code == 400)) {
                            val appRouter = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                            appRouter.goLogin("登录状态失效,请重新登录")
                        } else if (!TextUtils.isEmpty(error.errorDescription)) {
                            if (checkExceptionStartWithChar(error.errorDescription)) ToastUtil.toastError(error.errorDescription)
                            else ToastUtil.toastError("token刷新失败")
                        } else if (!TextUtils.isEmpty(response.body)) {
                            // A body that is not JSON leads to no message at all.
                            if (response.isJsonResponse) {
                                val body = JSONObject(response.body)
                                if (checkExceptionStartWithChar(body.optString("message"))) ToastUtil.toastError(
                                        body.optString(
                                                "message"
                                        )
                                )
                                else ToastUtil.toastError("token刷新失败")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure is reported through showError with code -1. An exception with a null
                // message shows nothing.
                ActivityTracker.currentActivity!!.runOnUiThread {
                    if (e.message != null) {
                        if (checkExceptionStartWithChar(e.message!!)) showError(
                                -1,
                                e.message
                        )
                        else showError(-1, "网络或数据异常")
                    }
                }
            }

        }
    }

    public override fun onNext(m: M) {
        // A 200 response with a null body falls through to the error branches.
        if (m.code() == 200 && m.body() != null) {
            onSuccess(m)
        } else if (m.code() == 401) {
            // A 401 only starts a refresh: no showError is called and the request is not retried.
            refreshToken()
        } else if (m.errorBody() != null) {
            // Reading the source consumes the error body, so it can be read only once.
            val msg1 = m.errorBody()?.source()?.readByteString()
            if (msg1 != null) {
                val msg = msg1.utf8()
                val jsonobj = JSONObject(msg)
                val message = jsonobj.optString("message")
                // A non-empty "message" is shown with the HTTP code, without the Chinese check.
                if (!TextUtils.isEmpty(message)) {
                    showError(m.code(), message)
                } else {
                    if (checkExceptionStartWithChar(msg)) {
                        onError(Throwable(msg))
                    } else {
                        // For example, a body of {"status":500} has no message and starts with
                        // '{', so onError gets the fallback text and, failing to parse it, shows
                        // it with code -1.
                        onError(Throwable("网络或数据异常"))
                    }
                }
            } else {
                onError(Throwable("网络或数据异常"))
            }

        } else {
            // With no error body at all, the fallback goes through onError with code -1.
            onError(Throwable("网络或数据异常"))
        }
    }

    abstract fun onFinish()

    /**
     * This is only called for a 200 response whose body is non-null.
     */
    abstract fun onSuccess(m: M?)

    /**
     * code is the HTTP status, a JSON "status" value, or -1.
     */
    abstract fun showError(code: Int, msg: String?)


}
