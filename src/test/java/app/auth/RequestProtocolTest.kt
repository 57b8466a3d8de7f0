package app.auth

import android.os.Looper
import androidx.databinding.BaseObservable
import androidx.databinding.ViewDataBinding
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.lib.util.constants.RouterPaths
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.AppDriver
import com.fenvetix.ztk.router.AppRouter
import com.fenvetix.ztk.standin.BackendStandIn
import com.fenvetix.ztk.ui.login.WelcomeActivity
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import com.velrorio.base.BaseFragment
import com.velrorio.base.model.UserInfoBean
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.Session
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.TreeMap

/**
 * The request protocol every job rests on, through the real ApiClient, TokenRefreshHelper and
 * ResultCallback against the backend stand-in: success, error messages, token refresh before and
 * during the last 10 minutes, and the way to the login screen (the app's AppRouter) when the token endpoint refuses.
 */
@RunWith(RobolectricTestRunner::class)
class RequestProtocolTest {

    /**
     * A bare BaseFragment that is passed as the fragment argument of each request; its layout id
     * and variable id are 0 and doAfterAnim does nothing.
     */
    class HostFragment : BaseFragment<ViewDataBinding, BaseObservable>() {
        override fun getLayoutId(): Int = 0
        override fun getVariableId(): Int = 0
        override fun doAfterAnim() {}
    }

    /** Records what a ResultCallback hears. */
    class Recorder<T> : ResultCallback<T, Response<T>>() {
        /**
         * Stays null when the request fails, which the failure tests assert.
         */
        var model: T? = null
        var failure: String? = null
        /**
         * Set only by onFinish; tests wait on it, and the refused-refresh test asserts that it
         * stays false.
         */
        var finished = false
        override fun onSuccess(model: T) {
            this.model = model
        }

        override fun onFailure(msg: String?) {
            failure = msg
        }

        override fun onFinish() {
            finished = true
        }
    }

    private lateinit var backend: BackendStandIn
    /**
     * The size of the shared request log at setUp; requestLog drops that many entries so calls
     * from earlier tests are ignored.
     */
    private var logStart = 0
    private lateinit var fragment: HostFragment

    @Before
    fun setUp() {
        // The stand-in the job tests share (one a JVM); HTKApplication has registered the app's AppRouter.
        backend = AppDriver.server
        backend.reset()
        logStart = backend.requestLog().size
        // Session hands out one UserInfo for the whole process, so a flag left set by an earlier
        // test would carry over unless it is cleared here.
        Session.userInfo.goLogin = false
        // Rebuilds the client before any test calls ApiClient.retrofit().
        ApiClient.retrofitCreate()
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.AppTheme)
        // Must run before logIn, which writes through CacheUtil.getInstance().
        CacheUtil.init(app)
        // Fails early if the app's router is not registered, since the refused-refresh test
        // expects it to open the login screen.
        assertTrue(RouterUtil.get(RouterPaths.CLASS_APP) is AppRouter)
        val activity = Robolectric.buildActivity(SupportActivity::class.java).setup().get()
        // Registers a live activity with ActivityTracker before any request runs.
        ActivityTracker.setCurrentActivity(activity)
        fragment = HostFragment()
        logIn("13800000001", "ztk123456")
    }

    /** Stores the tokens of a password login as the app does after its login screen. */
    private fun logIn(phone: String, password: String) {
        val token = backend.state.login(phone, password)
        val user = Session.getUserInfo()
        user.accessToken = token["access_token"].asString
        user.refreshToken = token["refresh_token"].asString
        // expires_in is in seconds and is turned into an absolute deadline in epoch milliseconds;
        // for example, 3600 becomes now plus 3,600,000 ms.
        user.expiresIn = System.currentTimeMillis() + token["expires_in"].asLong * 1000
        // The tokens also go into the cache, since the refresh path reads the refresh token there;
        // the refused-refresh test changes only the cached value.
        CacheUtil.getInstance().setProperty("accessToken", user.accessToken)
        CacheUtil.getInstance().setProperty("refreshToken", user.refreshToken)
        CacheUtil.getInstance().setProperty("expireTime", user.expiresIn)
    }

    /**
     * Polls done every 20 ms and idles the main looper so that posted callbacks run. It fails with
     * what in the message once 15 s have passed.
     */
    private fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle runs the tasks posted while the condition was becoming true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns only the entries this test added to the request log.
     */
    private fun requestLog() = backend.requestLog().drop(logStart)

    /**
     * Keeps only the token endpoint calls, which are used to count refreshes.
     */
    private fun tokenCalls() = requestLog().filter { it.startsWith("POST /auth/oauth/token") }

    @Test
    fun goodCallReachesOnSuccessWithTheParsedBean() {
        val callback = Recorder<UserInfoBean>()
        TokenRefreshHelper.request(ApiClient.retrofit().getUserInfo(), callback, fragment, null)
        await("the answer") { callback.finished }

        // 1000001 is the agent number of the seed user logged in by setUp.
        assertEquals("1000001", callback.model!!.agentNo)
        assertNull(callback.failure)
    }

    @Test
    fun chineseErrorMessageReachesOnFailure() {
        val params = TreeMap<String, String>()
        params["content"] = ""
        params["phoneNo"] = "13800000001"
        val callback = Recorder<JsonObject>()
        TokenRefreshHelper.request(ApiClient.retrofit().sendFeedback(params), callback, fragment, null)
        await("the answer") { callback.finished }

        assertNull(callback.model)
        // A Chinese server message is passed through to onFailure as it is.
        assertEquals("反馈内容不能为空", callback.failure)
    }

    @Test
    fun nonChineseErrorMessageBecomesTheGenericText() {
        // Port 0 picks a free loopback port; the handler answers every path with status 500 and an
        // English message.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val body = "{\"message\":\"Internal Server Error\"}".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            ex.sendResponseHeaders(500, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val callback = Recorder<com.fenvetix.ztk.model.resp.SignStatusBean>()
            val url = "http://127.0.0.1:${server.address.port}/sign/status"
            TokenRefreshHelper.request(ApiClient.retrofit().signOnlineStatus(url), callback, fragment, null)
            await("the answer") { callback.finished }

            assertNull(callback.model)
            // The English message is replaced by the generic network-or-data text.
            assertEquals("网络或数据异常", callback.failure)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun tokenInItsLastTenMinutesIsRefreshedInTheBackground() {
        val user = Session.getUserInfo()
        val oldToken = user.accessToken
        // With 5 minutes left, the token is inside the 10-minute window but not yet expired, so
        // the call goes ahead while a refresh runs beside it.
        user.expiresIn = System.currentTimeMillis() + 5 * 60 * 1000

        val callback = Recorder<UserInfoBean>()
        TokenRefreshHelper.request(ApiClient.retrofit().getUserInfo(), callback, fragment, null)
        // Waits for both results, because the refresh can finish after the answer arrives.
        await("the answer and the new token") { callback.finished && user.accessToken != oldToken }

        assertEquals("1000001", callback.model!!.agentNo)
        assertEquals(1, tokenCalls().size)
        assertNotEquals(oldToken, CacheUtil.getInstance().getProperty<String>("accessToken"))
        // A new deadline more than an hour away shows that expiresIn was recomputed from the
        // refresh answer.
        assertTrue(user.expiresIn - System.currentTimeMillis() > 60 * 60 * 1000)
    }

    @Test
    fun expiredTokenIsRefreshedBeforeTheCall() {
        val user = Session.getUserInfo()
        val oldToken = user.accessToken
        // One second in the past counts as expired.
        user.expiresIn = System.currentTimeMillis() - 1000
        // The server no longer takes the old token either: the call can only pass with a new one.
        backend.state.expireAccessTokens()

        val callback = Recorder<UserInfoBean>()
        TokenRefreshHelper.request(ApiClient.retrofit().getUserInfo(), callback, fragment, null)
        await("the answer") { callback.finished }

        assertEquals("1000001", callback.model!!.agentNo)
        assertNotEquals(oldToken, user.accessToken)
        val log = requestLog()
        val refresh = log.indexOfFirst { it.startsWith("POST /auth/oauth/token") }
        val call = log.indexOfFirst { it.startsWith("GET /api/") }
        // The check passes only if a refresh appears and comes before the first /api/ call; the
        // log text is used as the failure message.
        assertTrue(log.toString(), refresh in 0 until call)
    }

    @Test
    fun refusedRefreshSendsTheUserToLogIn() {
        val user = Session.getUserInfo()
        user.expiresIn = System.currentTimeMillis() - 1000
        // The token endpoint refuses this value, so the refresh fails.
        CacheUtil.getInstance().setProperty("refreshToken", "not-a-refresh-token")

        val callback = Recorder<UserInfoBean>()
        val refreshed = ArrayList<Boolean>()
        TokenRefreshHelper.request(ApiClient.retrofit().getUserInfo(), callback, fragment) { refreshed.add(it) }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity looks without consuming the intent, so nextStartedActivity can
        // still read it below.
        await("the login screen") { app.peekNextStartedActivity() != null }

        assertEquals("登录状态失效,请重新登录", ShadowToast.getTextOfLatestToast())
        val login = app.nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, login.component!!.className)
        assertTrue(login.getBooleanExtra("login", false))
        // The refresh listener hears false exactly once, the callback never finishes and no /api/
        // request is sent.
        assertEquals(listOf(false), refreshed)
        assertFalse(callback.finished)
        assertTrue(requestLog().none { it.contains("/api/") })
    }

    @Test
    fun expiredTokenWithNoRefreshTokenReportsFailure() {
        Session.getUserInfo().expiresIn = System.currentTimeMillis() - 1000
        // With an empty refresh token, the refresh can only fail.
        CacheUtil.getInstance().setProperty("refreshToken", "")

        val refreshed = ArrayList<Boolean>()
        TokenRefreshHelper.request(ApiClient.retrofit().getUserInfo(), Recorder<UserInfoBean>(), fragment) { refreshed.add(it) }
        // Waits on the listener, because this path does not report through the callback.
        await("the refresh answer") { refreshed.isNotEmpty() }

        assertEquals(listOf(false), refreshed)
        assertTrue(requestLog().none { it.contains("/api/") })
    }
}
