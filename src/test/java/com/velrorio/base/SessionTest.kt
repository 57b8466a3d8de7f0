/*
 * Tests Session and its user record against a real CacheUtil and a tracked current activity. setUp
 * runs before each test because saving tokens writes to CacheUtil and checkAuth shows
 * MaterialDialogs over the current activity. The first test saves an OAuth token response, reads
 * it back from memory and cache, then logs out with clear. The second steps through checkAuth for
 * each verification status and answers its dialogs. The Session accessors used here
 * (holder.current(), sessionHolder.userInfo, current(), getInstance(), session) are all expected
 * to show the same state.
 */
package com.velrorio.base

import android.os.Bundle
import android.os.Looper
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.wtb.auth2.OAuthResponse
import com.velrorio.base.callback.AuthCheckCallback
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.Session
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The session's tokens are kept in the cache the next start reads, logout keeps only the phone
 * number, and the verification check answers by the user's verification status.
 */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    class Host : SupportActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Before
    fun setUp() {
        CacheUtil.init(RuntimeEnvironment.getApplication())
        // The dialogs from checkAuth need a live current activity to attach to.
        ActivityTracker.setCurrentActivity(Robolectric.buildActivity(Host::class.java).setup().get())
    }

    @Test
    fun tokensAreKeptForTheNextStartAndLogoutKeepsOnlyThePhone() {
        val before = System.currentTimeMillis()
        // expires_in is in seconds. It is saved as an absolute expiry time in milliseconds: the
        // moment of saving + 7200 × 1000.
        Session.getUserInfo().save(OAuthResponse(200,
            "{\"access_token\":\"A1\",\"refresh_token\":\"R1\",\"expires_in\":7200}", "application/json"))

        val user = Session.holder.current()
        assertEquals("A1", user.accessToken)
        assertEquals("R1", Session.sessionHolder.userInfo.refreshToken)
        // The exact moment of saving is unknown, so the expiry must fall between before +
        // 7,200,000 and now + 7,200,000.
        assertTrue(user.expiresIn >= before + 7_200_000 && user.expiresIn <= System.currentTimeMillis() + 7_200_000)
        assertEquals("A1", CacheUtil.getInstance().getProperty<String>("accessToken"))
        assertEquals("R1", CacheUtil.getInstance().getProperty<String>("refreshToken"))
        // The cache keeps the same absolute expiry under "expireTime".
        assertEquals(user.expiresIn, CacheUtil.getInstance().getProperty("expireTime", 0L))

        user.telePhone = "13800000001"
        // The phone is set before clear, so it must outlive the logout as remberPhone.
        ActivityTracker.holder.setTelePhone(user.telePhone)
        // clear nulls both tokens, sets expiry to 0 and blanks telePhone, but keeps the remembered
        // phone.
        Session.instance.clear()
        assertNull(Session.current().accessToken)
        assertNull(Session.getInstance().refreshToken)
        assertEquals(0L, Session.session.expiresIn)
        assertEquals("", Session.current().telePhone)
        assertEquals("13800000001", Session.current().remberPhone)
        // The next start finds no token, so it does not log in by itself, but knows the phone.
        assertEquals("", CacheUtil.getInstance().getProperty<String>("accessToken"))
        assertEquals("13800000001", CacheUtil.getInstance().getProperty<String>("telephone"))
    }

    @Test
    fun verificationCheckAnswersByStatus() {
        val answers = ArrayList<AuthCheckCallback.AuthStatus>()
        val callback = object : AuthCheckCallback {
            override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                answers.add(authStatus)
            }
        }
        val user = Session.getUserInfo()

        // SUCCESS answers AUTHED at once, with no dialog.
        user.USER_IS_AUTH = "SUCCESS"
        user.checkAuth(callback)
        assertEquals(listOf(AuthCheckCallback.AuthStatus.AUTHED), answers)

        answers.clear()
        user.USER_IS_AUTH = "WAIT_AUDIT"
        user.checkAuth(callback)
        // WAIT_AUDIT answers AUTH_CANCEL at once but also shows a dialog, which is dismissed
        // before the next case.
        assertEquals(listOf(AuthCheckCallback.AuthStatus.AUTH_CANCEL), answers)
        (ShadowDialog.getLatestDialog() as MaterialDialog).dismiss()

        answers.clear()
        user.USER_IS_AUTH = "REJECT"
        user.checkAuth(callback)
        // REJECT answers nothing until the dialog's positive button is pressed, and then it
        // answers AUTH_NO.
        assertTrue(answers.isEmpty())
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        // Idling runs any work the click posted before the answer is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AuthCheckCallback.AuthStatus.AUTH_NO), answers)

        answers.clear()
        user.USER_IS_AUTH = "INIT"
        user.checkAuth(callback)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // INIT answers AUTH_CANCEL once its dialog's negative button is pressed.
        assertEquals(listOf(AuthCheckCallback.AuthStatus.AUTH_CANCEL), answers)

        answers.clear()
        user.USER_IS_AUTH = ""
        user.checkAuth(callback)
        // An empty status answers nothing.
        assertTrue(answers.isEmpty())
    }
}
