/*
 * Entry screen that loads the cached login tokens into the shared session, then hosts either a
 * welcome fragment or a login fragment in R.id.wel_layout. onCreate styles the system bars, copies
 * cached properties into Session.sessionHolder.userInfo and chooses the root fragment from the
 * "login" extra. Back presses and home presses are then routed through the fragment stack.
 */
package com.fenvetix.ztk.ui.login

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.WindowManager
import android.view.animation.AlphaAnimation

import androidx.fragment.app.FragmentManager

import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ztk.R
import com.fenvetix.ztk.ui.WelcomeFragment
import com.velrorio.base.BaseActivity

import com.velrorio.base.util.Session

import kotlin.system.exitProcess

import me.yokeyword.fragmentation.SupportFragment

class WelcomeActivity : BaseActivity() {

    var animation: AlphaAnimation? = null

    override fun onBackPressedSupport() {
        val fragmentManager: FragmentManager = supportFragmentManager
        val count: Int = fragmentManager.backStackEntryCount
        // With one entry or none on the back stack, the default back handling runs and then the
        // whole process exits with status 0. Backing out of this root screen therefore ends the
        // app instead of returning to an earlier task.
        if (count <= 1) {
            super.onBackPressedSupport()
            exitProcess(0)
        } else {
            // When login is on top of a deeper stack, the activity closes instead of popping back
            // to the fragment under it.
            if (getTopFragment() is LoginFragment) {
                finish()
            } else {
                pop()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initEnvironment() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // This bitwise test checks the launch flags. If the activity was brought to the front of
        // an existing task, it finishes at once, so no layout or session loading below runs.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        // On API 21 and above, translucent and fullscreen flags are cleared and the window draws
        // its own system bar backgrounds, with both bars set transparent.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.navigationBarColor = Color.TRANSPARENT

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        setContentView(R.layout.activity_welcome)

        // The tokens and phone number read from these CacheUtil keys overwrite whatever the
        // session held before.
        Session.sessionHolder.userInfo.accessToken = CacheUtil.getInstance().getProperty("accessToken")
        Session.sessionHolder.userInfo.refreshToken = CacheUtil.getInstance().getProperty("refreshToken")
        Session.sessionHolder.userInfo.telePhone = CacheUtil.getInstance().getProperty("telephone")
        // The remembered phone is only filled when it is empty, so an existing value wins over the
        // cached telephone.
        if (TextUtils.isEmpty(Session.sessionHolder.userInfo.remberPhone)) {
            Session.sessionHolder.userInfo.remberPhone = Session.sessionHolder.userInfo.telePhone
        }
        // Expiry is only read when an access token exists. It falls back to 0L if no cached value
        // is stored.
        if (!TextUtils.isEmpty(Session.sessionHolder.userInfo.accessToken)) {
            Session.sessionHolder.userInfo.expiresIn = CacheUtil.getInstance().getProperty("expireTime", 0L)
        }
        // An absent "login" extra counts as false, which shows WelcomeFragment.
        if (!intent.getBooleanExtra("login", false)) {
            loadRootFragment(R.id.wel_layout, WelcomeFragment())
        } else {
            loadRootFragment(R.id.wel_layout, LoginFragment())
        }

        setFragmentAnimator(me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator())

        initEnvironment()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Home/up presses are handed to the top fragment. The cast requires that fragment to
            // be a SupportFragment.
            return (getTopFragment() as SupportFragment).onOptionsItemSelected(item)
        }
        return super.onOptionsItemSelected(item)
    }

}
