/*
 * Host activity that loads one of two root fragments and passes system events to whichever
 * fragment is on top. On creation it clears the session's goLogin flag. It then loads
 * DSMainFragment when the stored user's business code contains "DSBX", and MainFragment otherwise,
 * including when no user is stored. Back presses pop the stack while it holds more than one entry,
 * subject to the top fragment's canBack; at the root, two presses within two seconds end the
 * process.
 */
package com.fenvetix.ztk

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.ui.DSMainFragment
import com.fenvetix.ztk.ui.MainFragment
import com.velrorio.base.BaseActivity
import com.velrorio.base.BaseFragment
import com.velrorio.base.basic.WebFragment
import com.tencent.bugly.beta.Beta

import com.velrorio.base.util.Session

import me.yokeyword.fragmentation.SupportFragment

class MainActivity : BaseActivity() {
    /**
     * Time of the last back press at the root, in milliseconds; zero until the first such press.
     */
    private var mLastTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        Session.SessionHolder.getInstance().goLogin = false
        initEnv()

        if (Session.SessionHolder.getInstance().userInfoModel != null) {
            val userInfoModel = Session.SessionHolder.getInstance().userInfoModel

            val proCodeString = userInfoModel!!.businessCode
            if (proCodeString != null && proCodeString.isNotEmpty()) {
                val length = proCodeString.size
                // With its dots removed the version string gives 104, which is below 300, so the
                // upgrade check runs whenever the business code has a size above 1.
                if (length > 1 && Integer.parseInt("1.0.4".replace(".", "")) < 300) {
                    Beta.checkUpgrade()
                }
            }
            // This check does not depend on the upgrade branch above; a null business code leads
            // to MainFragment.
            if ((proCodeString != null) && proCodeString.contains("DSBX")) {
                loadRootFragment(R.id.host_fragment, DSMainFragment())
            } else {
                loadRootFragment(R.id.host_fragment, MainFragment())
            }
        } else {
            loadRootFragment(R.id.host_fragment, MainFragment())

        }
        setFragmentAnimator(me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator())
    }

    private fun initEnv() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            (getTopFragment() as SupportFragment).onOptionsItemSelected(item)
        } else super.onOptionsItemSelected(item)

    }

    override fun onBackPressedSupport() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            val fragment = getTopFragment() as BaseFragment<*, *>
            // When canBack returns false the press does nothing, so the fragment stays on screen.
            if (fragment.canBack()) {
                pop()
            }
        } else {
            // Example: presses at 10,000 ms and 11,500 ms are 1,500 ms apart, under 2,000, so the
            // process exits; a slower second press only shows the toast again and resets the time.
            if (System.currentTimeMillis() - mLastTime < 2 * 1000) {
                System.exit(0)
            } else {
                ToastUtil.toastWaring("再点一次退出")
                mLastTime = System.currentTimeMillis()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = getTopFragment() as SupportFragment
        // Only the top fragment receives the result.
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the one that
        // launched the activity.
        setIntent(intent)
        if (intent != null && intent.hasExtra("keyWebUrl")) {
            val fragment = getTopFragment()!! as SupportFragment
            // Opens the web page from the intent's extras, with the current top fragment as the
            // starting fragment.
            WebFragment.start(fragment, intent.extras!!)
        }
    }
}
