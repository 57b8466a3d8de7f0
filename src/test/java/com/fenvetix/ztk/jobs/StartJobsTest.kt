/*
 * Drives the app through AppDriver under Robolectric to check how it starts and controls access:
 * the agreement, the upgrade notice, logging in, keeping a login, resetting a password, logging
 * out, switching environment and opening pushes. Each test builds its own AppDriver, launches it
 * and polls with waitFor until a screen appears. It acts on views by their id names and then
 * checks views, toasts, CacheUtil properties and the server data read through driver.state.
 * CacheUtil, Session, ApiService.API_SERVER_URL and RxBus are process-wide and outlive a test, so
 * tests that change them set them back (agreement, environment in a finally block, the RxBus
 * field).
 */
package com.fenvetix.ztk.jobs

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ztk.AppDriver
import com.fenvetix.ztk.MainActivity
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.api.Environment
import com.fenvetix.ztk.ui.MainFragment
import com.fenvetix.ztk.ui.MessageWebFragment
import com.fenvetix.ztk.ui.login.LoginFragment
import com.fenvetix.ztk.ui.login.WelcomeActivity
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.util.RxBus
import com.velrorio.base.util.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import java.security.Permission
import java.time.Duration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Start and access jobs: agreement, upgrade notice, log in, stay logged in, forgotten password, log out, environment, push. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    /**
     * Account used by every login here; its server password starts as "ztk123456", which
     * forgottenPassword asserts before changing it.
     */
    private val phone = "13800000001"
    /**
     * A getter, so each use calls CacheUtil.getInstance() again instead of keeping one instance in
     * a field.
     */
    private val cache get() = CacheUtil.getInstance()

    /** Logs in through the login screen (its button is tv_login). */
    private fun AppDriver.logIn(user: String, password: String): AppDriver {
        // Launches with the defaults; the other tests pass agreed = false to get the agreement
        // screen, so here the login screen is expected and is awaited on the next line.
        launch()
        waitFor { find("et_phone") != null }
        type("et_phone", user)
        type("et_pwd", password)
        click("tv_login")
        // Every login in these tests calls passSlider after tv_login; the server answer, good or
        // bad, is only awaited after that step.
        passSlider()
        waitFor { activity is MainActivity }
        // Returns the same driver after 1.5 s of idling so the home screen's requests have run
        // before the caller goes on.
        return idle(1500)
    }

    /**
     * True only when all three hold: WelcomeActivity is current, one of its fragments is a
     * LoginFragment, and the et_phone field can be found.
     */
    private fun AppDriver.onLoginScreen() = activity is WelcomeActivity && fragments().any { it is LoginFragment } && find("et_phone") != null

    /** Taps the view showing [label] without running the looper (the intent it starts stays to be read). */
    private fun AppDriver.tap(label: String) {
        // Roots are searched last-first, so a dialog window on top is searched before the activity
        // below it. first() throws if no TextView shows exactly the label.
        roots().reversed().flatMap { allViews(it) }.first { it is TextView && it.text.toString() == label }.performClick()
    }

    /**
     * Pre-order walk: the view, then each child's subtree in child order; a view that is not a
     * ViewGroup yields just itself.
     */
    private fun allViews(v: android.view.View): List<android.view.View> =
            listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Counts POST requests to the token endpoint in the server's request log, so a test can tell
     * whether a launch fetched or refreshed a token.
     */
    private fun tokenCalls() = AppDriver.server.requestLog().count { it.startsWith("POST /auth/oauth/token") }

    @Test
    fun firstLaunchAgreement() {
        // agreed = false makes the launch show the agreement with its agree and disagree buttons.
        val driver = AppDriver().launch(agreed = false)
        driver.waitFor { driver.find("btn_agree") != null }
        driver.click("btn_agree")
        driver.waitFor { driver.onLoginScreen() }
        // Agreeing stores the "agreement" property as true before the login screen opens.
        assertTrue(cache.getProperty("agreement", false))

        // Refusing ends the process: the exit is caught here so the test JVM lives on.
        val exits = ArrayList<Int>()
        val old = System.getSecurityManager()
        // Clears the stored agreement so the next launch asks again.
        cache.setProperty("agreement", null)
        val refused = AppDriver().launch(agreed = false)
        refused.waitFor { refused.find("btn_dis_agree") != null }
        // The manager is only installed after the screen is up, so the launch itself runs without
        // it. checkPermission is overridden empty so every other permission check passes, and
        // checkExit records the status and throws, which stops System.exit.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) {
                exits.add(status)
                throw SecurityException("exit $status")
            }
        })
        try {
            // The SecurityException thrown by checkExit comes out of performClick and is
            // swallowed. The finally block puts the old manager back whatever happens.
            refused.view("btn_dis_agree").performClick()
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(old)
        }
        // Exactly one exit was requested, with status 0.
        assertEquals(listOf(0), exits)
        assertFalse(cache.getProperty("agreement", false))
    }

    @Test
    fun upgradeNotice() {
        // Forced: the server's oldest allowed version is above ours; only 更新 is offered and it stays.
        val driver = AppDriver()
        // The version data is edited before launch because the check runs while the app starts.
        driver.state.edit { it.getAsJsonObject("version").addProperty("minVersion", "1.0.5") }
        driver.launch()
        driver.waitFor { driver.shows("发现新版本") }
        // No 取消 button: the forced notice can only be answered with 更新.
        assertFalse(driver.shows("取消"))
        driver.tap("更新")
        // Reads the intent that the tap started; tap does not run the looper, so the intent is
        // still queued here.
        val view = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The browser is sent to the download page under the server's root URL.
        assertEquals(AppDriver.server.rootUrl + "h5/download", view.dataString)
        driver.idle(500)
        // After idling, the notice is still shown and no login fragment was added, so a forced
        // update blocks the way in.
        assertTrue(driver.shows("发现新版本"))
        assertTrue(driver.fragments().none { it is LoginFragment })

        // Optional: a newer version exists but ours is still allowed; 取消 goes on to the login screen.
        val optional = AppDriver()
        optional.state.edit { it.getAsJsonObject("version").addProperty("latestVersion", "1.0.6") }
        optional.launch()
        optional.waitFor { optional.shows("发现新版本") }
        // The back key does not dismiss the optional notice either; only 取消 does.
        ShadowDialog.getLatestDialog().onBackPressed()
        assertTrue(optional.shows("发现新版本"))
        optional.clickText("取消")
        optional.waitFor { optional.onLoginScreen() }
    }

    @Test
    fun logInChecksInputThenOpensHome() {
        val driver = AppDriver().launch()
        driver.waitFor { driver.onLoginScreen() }
        // Seven digits fail the local phone check, so the toast comes at once and no slider or
        // request is involved.
        driver.type("et_phone", "1380000")
        driver.type("et_pwd", "ztk123456")
        driver.click("tv_login")
        assertEquals("请输入正确的手机号", driver.lastToast())

        driver.type("et_phone", phone)
        driver.type("et_pwd", "wrong-pass")
        driver.click("tv_login")
        driver.passSlider()
        // The server refuses the wrong password; the app stays on the login screen with its toast.
        driver.waitFor { driver.lastToast() == "用户名或密码错误" }
        assertTrue(driver.onLoginScreen())

        driver.type("et_pwd", "ztk123456")
        driver.click("tv_login")
        driver.passSlider()
        driver.waitFor { driver.activity is MainActivity && driver.find("cv_income") != null }
        driver.idle(1000)
        // Agent number of the logged-in account, read from the Session after home has loaded.
        assertEquals("1000001", Session.userInfo.userInfoModel!!.agentNo)
        assertEquals(true, (driver.view("rb_tab_home") as android.widget.RadioButton).isChecked)
        // The home card shows this month's income from the stand-in's flows.
        val month = SimpleDateFormat("yyyy-MM").apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }.format(Date())
        // Expected income is the sum of this agent's flows created in the current month (yyyy-MM
        // in Asia/Shanghai), counting positive amounts only. For example, flows of 100.5 and 20
        // this month plus one of -30 give 120.50.
        val income = driver.state.snapshot().getAsJsonArray("flows").map { it.asJsonObject }
                .filter { it["agentNo"].asString == "1000001" && it["createTime"].asString.startsWith(month) && it["amount"].asDouble > 0 }
                .sumOf { it["amount"].asDouble }
        // Formatted like the card, with two decimals in the default locale.
        assertEquals(String.format("%.2f", income), driver.text("cv_income"))
        assertEquals(phone, cache.getProperty("telephone"))
    }

    @Test
    fun stayLoggedIn() {
        val driver = AppDriver().logIn(phone, "ztk123456")
        // Token and token-call count from the first login serve as the baseline for the next
        // starts.
        val token = cache.getProperty("accessToken")
        val tokens = tokenCalls()

        // A later start with a good token goes straight to the main screen.
        driver.launch()
        driver.waitFor { driver.activity is MainActivity }
        // No token request was made and the stored token is unchanged.
        assertEquals(tokens, tokenCalls())
        assertEquals(token, cache.getProperty("accessToken"))

        // A token in its last minutes is refreshed on the way, without the login screen.
        cache.setProperty("expireTime", System.currentTimeMillis() + 5 * 60 * 1000)
        driver.launch()
        driver.waitFor { driver.activity is MainActivity && cache.getProperty("accessToken") != token }
        assertTrue(tokenCalls() > tokens)
        assertNotEquals(token, cache.getProperty("accessToken"))
        // The refreshed token's stored expiry lies more than an hour ahead.
        assertTrue(cache.getProperty("expireTime", 0L) - System.currentTimeMillis() > 60 * 60 * 1000)

        // An expired token whose refresh is refused leads to the login screen.
        driver.state.expireAccessTokens()
        driver.state.revokeRefreshTokens(phone)
        cache.setProperty("expireTime", System.currentTimeMillis() - 1000)
        driver.launch()
        driver.waitFor { driver.onLoginScreen() }
        assertEquals(phone, driver.text("et_phone"))
        // The failed refresh clears the stored token to an empty string; the phone number stays
        // filled in.
        assertEquals("", cache.getProperty("accessToken"))
    }

    @Test
    fun forgottenPassword() {
        val driver = AppDriver().launch()
        driver.waitFor { driver.onLoginScreen() }
        driver.click("tv_forgot")
        driver.waitFor { driver.find("tv_timing") != null }
        driver.type("et_phone", phone)
        driver.click("tv_timing")
        driver.waitFor { driver.lastToast() == "短信发送成功" }
        // Reads the code the server issued for this phone; !! fails the test if none was sent.
        val code = driver.state.smsCode(phone)!!

        driver.type("et_sms", code)
        driver.type("et_pwd", "fresh654321")
        driver.type("et_pwd_confirm", "fresh654322")
        driver.click("btn_confirm")
        // The entries differ, so the request is never sent and the server password stays the same.
        assertEquals("两次密码不一致", driver.lastToast())
        assertEquals("ztk123456", driver.state.password(phone))
        // a trailing space is part of the password, so the two entries differ
        driver.type("et_pwd", "fresh654322 ")
        driver.click("btn_confirm").idle(1000)
        assertEquals("ztk123456", driver.state.password(phone))
        driver.type("et_pwd", "fresh654321")

        // A code sure to be wrong: "000000", or "111111" if the real code happens to be "000000".
        driver.type("et_sms", "000000".takeIf { it != code } ?: "111111")
        driver.type("et_pwd_confirm", "fresh654321")
        driver.click("btn_confirm")
        driver.waitFor { driver.lastToast() == "验证码错误或已失效" }

        driver.type("et_sms", code)
        driver.click("btn_confirm")
        // On success the app returns to the login screen, which is where tv_forgot lives.
        driver.waitFor { driver.lastToast() == "密码修改成功" && driver.find("tv_forgot") != null }
        assertEquals("fresh654321", driver.state.password(phone))

        // The old password is now refused and the new one is accepted.
        driver.type("et_phone", phone)
        driver.type("et_pwd", "ztk123456")
        driver.click("tv_login")
        driver.passSlider()
        driver.waitFor { driver.lastToast() == "用户名或密码错误" }
        driver.type("et_pwd", "fresh654321")
        driver.click("tv_login")
        driver.passSlider()
        driver.waitFor { driver.activity is MainActivity }
    }

    @Test
    fun logOut() {
        val driver = AppDriver().logIn(phone, "ztk123456")
        // The push SDK registered this device at start.
        val token = Session.userInfo.deviceToken
        assertTrue(token.isNotEmpty())
        driver.click("rb_tab_personal")
        driver.click("ll_logout")
        driver.waitFor { driver.shows("确定退出账号吗?") }
        // Cancelling the dialog keeps the user on MainActivity.
        driver.clickText("取消")
        assertTrue(driver.activity is MainActivity)

        driver.click("ll_logout")
        driver.waitFor { driver.shows("确定退出账号吗?") }
        driver.clickText("退出登录")
        driver.waitFor { driver.onLoginScreen() }
        assertEquals(phone, driver.text("et_phone"))
        // Logging out clears the token to an empty string and the Session's user model, but keeps
        // the phone number.
        assertEquals("", cache.getProperty("accessToken"))
        assertNull(Session.userInfo.userInfoModel)
        val unbinds = driver.state.snapshot().getAsJsonArray("pushUnbinds").map { it.asJsonObject }
        // The server recorded exactly one unbind, for the token taken at start, with app code
        // "ZTK".
        assertEquals(listOf(token), unbinds.map { it["deviceToken"].asString })
        assertEquals("ZTK", unbinds[0]["appCode"].asString)
    }

    @Test
    fun environmentSwitch() {
        val driver = AppDriver().launch()
        driver.waitFor { driver.onLoginScreen() }
        // API_SERVER_URL and the clients are process-wide; the finally block goes back to PRODUCT
        // and rebuilds them so later tests in this JVM are not affected.
        try {
            // Kept to check by identity that switching builds a new user client.
            val userService = ApiClient.retrofitUser()
            driver.click("tv_mode")
            driver.waitFor { driver.shows("测试环境:") }
            driver.clickText("测试环境:")
            assertEquals(Environment.DEV_OUTER, ApiService.API_SERVER_URL)
            // the user service is rebuilt for the new environment too
            assertNotSame(userService, ApiClient.retrofitUser())
            assertEquals("直拓客:测试", driver.text("tv_mode"))
            assertEquals("dev", cache.getProperty("mode"))

            driver.click("tv_mode")
            driver.waitFor { driver.shows("测试环境:") }
            driver.clickText("测试环境:")
            // Choosing the current environment again only gives this toast.
            assertEquals("当前已经是测试环境", driver.lastToast())

            driver.click("tv_mode")
            driver.waitFor { driver.find("et_local") != null }
            driver.type("et_local", "http://x")
            driver.click("tv_ok")
            assertEquals("请输入正确的地址", driver.lastToast())
            driver.clickText("生产环境:")
            assertEquals(Environment.PRODUCT, ApiService.API_SERVER_URL)
            assertEquals("直拓客:生产", driver.text("tv_mode"))
            assertEquals("pro", cache.getProperty("mode"))
        } finally {
            ApiService.API_SERVER_URL = Environment.PRODUCT
            ApiClient.retrofitCreate()
        }
    }

    /** Opens a push as the device does: its broadcast, then MainActivity (singleTask) gets the new intent. */
    private fun AppDriver.openPush(body: String) {
        val app = RuntimeEnvironment.getApplication()
        // The broadcast carries the push JSON in "body"; idling the looper lets the receiver run
        // and start an activity.
        app.sendBroadcast(Intent("push_message").putExtra("body", body))
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        // Exactly one activity start, aimed at MainActivity.
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertNull(shadowOf(app).nextStartedActivity)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, started)
        // MainFragment handles the push one second later (on the looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        idle(1500)
    }

    @Test
    fun pushOpensItsTarget() {
        // A fresh process: main frames of earlier tests in this JVM no longer listen on the bus.
        RxBus::class.java.getDeclaredField("bus").apply { isAccessible = true }
                .set(RxBus.getInstance(), SerializedSubject<Any, Any>(PublishSubject.create()))
        val driver = AppDriver().logIn(phone, "ztk123456")

        driver.openPush("""{"action":"message_detail","id":"1","type":"SYSTEM"}""")
        driver.waitFor { driver.find("tv_title_web")?.let { (it as TextView).text.toString() } == "系统升级通知" }
        assertEquals("1", driver.fragments().filterIsInstance<MessageWebFragment>().single().arguments!!.getString("messageId"))
        // Opening the detail marks message 1 as read on the server, which may lag behind the page,
        // hence the wait.
        driver.waitFor { driver.state.messagesOf("1000001").first { it["id"].asInt == 1 }["read"].asBoolean }

        driver.openPush("""{"action":"home"}""")
        // A "home" push closes the message page and leaves MainFragment shown.
        assertTrue(driver.fragments().none { it is MessageWebFragment })
        assertTrue(driver.fragments().any { it is MainFragment })

        val banner = AppDriver.server.rootUrl + "h5/activity?id=9"
        driver.openPush("""{"action":"banner","title":"双十二活动","name":"双十二","url":"$banner"}""")
        driver.waitFor { driver.fragments().any { it is WebFragment } }
        assertEquals(banner, driver.fragments().filterIsInstance<WebFragment>().single().arguments!!.getString("keyWebUrl"))
        driver.back()
        driver.waitFor { driver.fragments().none { it is WebFragment } }

        // A "go_url" push restarts MainActivity with the page's address.
        val page = AppDriver.server.rootUrl + "h5/notice?id=3"
        // Built by hand rather than by broadcast, with the two extras the app reads for its web
        // page.
        val intent = Intent(driver.activity, MainActivity::class.java).putExtra("keyWebUrl", page).putExtra("key_web_title", "通知")
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(driver.activity, intent)
        driver.idle(1000)
        val web = driver.fragments().filterIsInstance<WebFragment>().single()
        assertEquals(page, web.arguments!!.getString("keyWebUrl"))
        assertEquals("通知", web.arguments!!.getString("key_web_title"))
    }
}
