/*
 * Holds requests back until the stored access token is usable, refreshing it through OAuth2 when
 * needed. executeWithActivity and executeWithFragment call isTokenValid. If the token is usable
 * they subscribe at once through addSubscription; otherwise they call refreshTokenAsync and
 * subscribe only after a successful refresh. isTokenValid compares Session's expiresIn, in epoch
 * milliseconds, with the clock and starts a background refresh when ten minutes or less remain.
 * refreshTokenAsync runs the refresh on a lazily created single-thread executor, which
 * ResponseSubscriber also uses, and returns its result on the main thread.
 */
package app.auth

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.auth2.OAuth2Client
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.wtb.util.ToastUtil
import com.velrorio.base.BaseActivity
import com.velrorio.base.BaseFragment
import com.velrorio.base.callback.RefreshBackListener
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.Session
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Response
import rx.Observable
import rx.Subscriber

class TokenRefreshHelper {
    /**
     * The companion is named Refresher, which is how ResponseSubscriber reaches it. Its only state
     * is the executor field.
     */
    companion object Refresher {
        /**
         * This stays null until the first refresh, from here or from ResponseSubscriber, creates
         * it.
         */
        private var executor: ExecutorService? = null
        fun getExecutor(): ExecutorService? {
            return executor
        }

        fun setExecutor(executorService: ExecutorService?) {
            executor = executorService
        }

        fun configureClient(client: OkHttpClient.Builder) {
        }

        /**
         * Returns the companion object itself.
         */
        fun getRefresher(): Refresher {
            return this
        }

        /**
         * 发起请求: the request is sent once the token is valid (see executeWithFragment)
         */
        @Suppress("UNCHECKED_CAST")
        fun <M> request(observable: Observable<out Response<out M>>, subscriber: Subscriber<in Response<M>>, fragment: BaseFragment<*, *>, callBack: RefreshBackListener?) {
            // The answer's model is an M (a List answer also serves a MutableList callback).
            executeWithFragment(observable as Observable<Response<M>>, subscriber as Subscriber<Response<M>>, fragment, callBack)
        }

        /**
         * Delegates through request to executeWithFragment; there is no activity variant at this
         * level.
         */
        fun <M> execute(observable: Observable<out Response<out M>>, subscriber: Subscriber<in Response<M>>, fragment: BaseFragment<*, *>, callBack: RefreshBackListener?) {
            request(observable, subscriber, fragment, callBack)
        }

        /**
         * 使用retrofit发起异步网络请求
         *
         * @param observable 原始请求
         * @param subscriber 订阅者
         * @param activity activity
         */
        fun <M> executeWithActivity(observable: Observable<Response<M>>, subscriber: Subscriber<Response<M>>, activity: BaseActivity, callBack:RefreshBackListener?) {
            // With a usable token the request is subscribed immediately.
            if (isTokenValid()) {
                activity.addSubscription(observable, subscriber)
            } else {
                // The wrapper listener subscribes on success. callBack hears only a failure, never
                // a success.
                refreshTokenAsync(object : RefreshBackListener {
                    override fun onRefreshBack(b: Boolean) {
                        if (b) {
                            activity.addSubscription(observable, subscriber)
                        }else {
                            // On failure the request is dropped, and only callBack learns of it.
                            callBack?.onRefreshBack(b)
                        }
                    }
                })
            }
        }

        /**
         * 使用retrofit发起异步网络请求
         *
         * @param observable 原始请求
         * @param subscriber 订阅者
         * @param fragment fragment
         */
        fun <M> executeWithFragment(observable: Observable<Response<M>>, subscriber: Subscriber<Response<M>>, fragment: BaseFragment<*, *>, callBack:RefreshBackListener?) {

            if (isTokenValid()) {
                fragment.addSubscription(observable, subscriber)
            } else {
                refreshTokenAsync(object : RefreshBackListener {
                    override fun onRefreshBack(b: Boolean) {
                        if (b) {
                            fragment.addSubscription(observable, subscriber)
                        }else {
                            callBack?.onRefreshBack(b)
                        }
                    }
                })
            }
        }

        /**
         * 判断当前token是否有效，即将过期时在后台刷新
         */
        fun isTokenValid(): Boolean {
            val session = Session
            // An expiresIn of 0 is treated as having no expiry, so the method returns true without
            // a refresh.
            if (session.getUserInfo().expiresIn!= 0L) {
                // If the time left is in (0, 600000] ms, the request proceeds and a background
                // refresh starts with no callback. For example, now+300000 refreshes and returns
                // true, now+900000 returns true with no refresh, and now-1 returns false.
                if (session.getUserInfo().expiresIn - System.currentTimeMillis() > 0 && session.getUserInfo().expiresIn
                        - System.currentTimeMillis() <= 600000) {
                    refreshTokenAsync(null)
                    return true
                } else if (session.getUserInfo().expiresIn - System.currentTimeMillis() <= 0) {
                    return false
                }
            }
            return true
        }

        /**
         * 在后台线程刷新token，结果在主线程回调
         */
        fun refreshTokenAsync(callBack:RefreshBackListener?) {
            // The lock guards only the stored-token check and the executor creation; the refresh
            // itself runs later on the executor, outside the lock.
            synchronized(this) {
                // With no stored refresh token this reports failure at once to callBack, so a
                // request held back by executeWithActivity or executeWithFragment is not sent.
                if (TextUtils.isEmpty(CacheUtil.getInstance().getProperty<String>("refreshToken"))) {
                    callBack?.onRefreshBack(false)
                    return
                }
                if (getExecutor() == null) {
                    setExecutor(Executors.newSingleThreadExecutor())
                }
                getExecutor()!!.execute{
                    val session = Session
                    try {
                        // Each queued task checks expiry again when it runs: 0 or ten minutes or
                        // less, including already expired, triggers a network refresh; otherwise
                        // it reports success without calling the network.
                        if (session.getUserInfo().expiresIn == 0L || session.getUserInfo().expiresIn - System
                                .currentTimeMillis() <= 600000) {
                            //刷新token
                            val router = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                            val client = OAuth2Client.Builder(
                                    router.clientId,
                                    router.secret,
                                    router.auth2Api)
                                    .okHttpClient((RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter).apiClient as OkHttpClient)
                                    .build()
                            // This is a blocking call on the executor thread.
                            val response = client.refreshAccessToken(CacheUtil.getInstance().getProperty<String>("refreshToken"))
                            if(response.isSuccessful){
                                // Both the save and the callback run on the main thread.
                                Handler(Looper.getMainLooper()).post(object :Runnable{
                                    override fun run() {
                                        Session.getUserInfo().save(response)
                                        callBack?.onRefreshBack(true)
                                    }
                                })
                            } else {
                                // When ActivityTracker has no current activity, neither this
                                // failure callback nor the message below runs.
                                ActivityTracker.currentActivity?.runOnUiThread(object :Runnable{
                                    override fun run() {
                                        callBack?.onRefreshBack(false)
                                    }
                                })
                                val error = response.oAuthError
                                ActivityTracker.currentActivity?.runOnUiThread {
                                    // A 400 or 401 means the refresh token was rejected, so the
                                    // user is sent to login.
                                    if ((response.code == 401)||(response.code == 400)){
                                        val appRouter = RouterUtil.get(RouterPaths.CLASS_APP) as IAppRouter
                                        appRouter.goLogin("登录状态失效,请重新登录")
                                    } else if (!TextUtils.isEmpty(error.errorDescription)) {
                                        // Unlike ResponseSubscriber, the description is shown
                                        // without the Chinese first-character check.
                                        ToastUtil.toastError(error.errorDescription)
                                    }else if (!TextUtils.isEmpty(response.body)) {
                                        if (response.isJsonResponse) {
                                            val body = JSONObject(response.body)
                                            // The "message" field is shown as it is, which can be
                                            // an empty string.
                                            ToastUtil.toastError(body.optString("message"))
                                        }
                                    }
                                }
                            }
                        } else {
                            //有效
                            Handler(Looper.getMainLooper()).post { callBack?.onRefreshBack(true) }
                        }

                    }catch (e:Exception) {
                        // Any exception, including one from building the client or from the casts,
                        // reports false and shows a fixed toast, again only when a current
                        // activity exists.
                        ActivityTracker.currentActivity?.runOnUiThread {
                            callBack?.onRefreshBack(false)
                            ToastUtil.toastError("其他错误")
                        }
                    }
                }
            }
        }
    }
}
