/*
 * AppRouter supplies the app's server paths, client identity and version values, and carries out
 * navigation and forced-logout flows through the IAppRouter interface. The two goLogin overloads
 * share state in Session.holder.session and act on the activity held by ActivityTracker. They
 * first wipe the session and set its goLogin flag. They then either swap a LoginFragment into
 * WelcomeActivity or hand off to requestLogout. requestLogout stops push and badges and restarts
 * WelcomeActivity as a fresh task. When a device token exists, it first unbinds that token on the
 * server and does the teardown only after that request finishes.
 */
package com.fenvetix.ztk.router

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.baidu.android.pushservice.PushManager
import com.google.gson.JsonObject
import com.fenvetix.wtb.router.IAppRouter
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.HTKApplication
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.dialog.AdDialog
import com.fenvetix.ztk.ui.MainFragment
import com.fenvetix.ztk.ui.WelcomeFragment
import com.fenvetix.ztk.ui.home.merchant.MerchantFragment
import com.fenvetix.ztk.ui.home.terminal.TerminalQueryFragment
import com.fenvetix.ztk.ui.login.LoginFragment
import com.fenvetix.ztk.ui.login.WelcomeActivity
import com.fenvetix.ztk.util.BadgerManger
import com.fenvetix.ztk.util.PathUtil
import com.fenvetix.ztk.util.PushUtil
import com.velrorio.base.BaseActivity

import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.Session

import retrofit2.Response

import me.yokeyword.fragmentation.SupportFragment

class AppRouter : IAppRouter {

    /**
     * Each of api, webApi and registerApi reads a different path field of the same
     * ApiService.API_SERVER_URL value.
     */
    override val api: String get() {
        return ApiService.API_SERVER_URL.path
    }

    override val webApi: String get() {
        return ApiService.API_SERVER_URL.webPath
    }

    override val registerApi: String get() {
        return ApiService.API_SERVER_URL.registerPath
    }

    override val auth2Api: String get() {
        return ApiService.API_OAUTH_2
    }

    override val context: Context get() {
        return HTKApplication.getContext()
    }

    /**
     * Always asks ApiClient for the client built with true, so it gives the same result as
     * getApiClient(true).
     */
    override val apiClient: Any? get() {
        return ApiClient.getClient(true)
    }


    override fun getApiClient(isTestEnv: Boolean): Any {
        return ApiClient.getClient(isTestEnv)
    }

    override val clientId: String get() {
        return "YOUR_CLIENT_ID"
    }

    override val secret: String get() {
        return "YOUR_CLIENT_SECRET"
    }

    override val channel: String get() {
        return "NONE"
    }

    override val versionName: String get() {
        return "1.0.4"
    }

    /**
     * Passes the url and map straight to PathUtil.parse, including a null map.
     */
    override fun parseUrl(url: String, map: MutableMap<String, String>?): String {
        return PathUtil.parse(url, map)
    }


    override fun getNavGraph(): Int {
        return 1
    }

    /**
     * The cast needs a SupportFragment; a plain Fragment throws ClassCastException here.
     */
    override fun goToTerminalQuery(fragment: Fragment) {
        (fragment as SupportFragment).let {
            TerminalQueryFragment.newInstance(it, null)
        }
    }

    override fun goLogin(msg: String) {
        // Returns at once after an earlier call has set goLogin, so repeated triggers give only
        // one redirect.
        if (Session.holder.session.goLogin) return
        AdDialog.sHasShowAnim = false
        Session.holder.session.delAlias()
        // The phone number is copied to ActivityTracker before clear() runs, so it outlives the
        // session reset.
        ActivityTracker.holder.setTelePhone(Session.holder.session.telePhone)
        Session.holder.session.clear()
        // The flag is set after clear(), so the reset cannot undo it.
        Session.holder.session.goLogin = true
        // Inside WelcomeActivity no restart is needed, and LoginFragment is shown in place. With
        // no top fragment it is loaded as root. A WelcomeFragment on top is removed first and
        // login is loaded as root. Any other top fragment gets login started on top of it.
        if (ActivityTracker.holder.activity!! is WelcomeActivity) {
            ActivityTracker.holder.activity!!.getTopFragment().let {
                if (it == null) {
                    ActivityTracker.holder.activity!!.loadRootFragment(
                        R.id.wel_layout,
                        LoginFragment()
                    )
                } else if (it is WelcomeFragment) {
                    val fm: FragmentManager = ActivityTracker.holder.activity!!.supportFragmentManager
                    val transaction = fm.beginTransaction()
                    // Removing the WelcomeFragment before loadRootFragment keeps it from staying
                    // under the new root in wel_layout.
                    transaction.remove(ActivityTracker.holder.activity!!.getTopFragment()!! as SupportFragment).commit()
                    ActivityTracker.holder.activity!!.loadRootFragment(
                        R.id.wel_layout,
                        LoginFragment()
                    )
                } else {
                    ActivityTracker.holder.activity!!.getTopFragment()!!
                        .let { (it as SupportFragment).start(LoginFragment()) }
                }
            }
            // Skips the toast and logout, because the login screen is already shown in this
            // activity.
            return
        }
        // Outside WelcomeActivity the message is shown first, then the full logout runs.
        ToastUtil.toastError(msg)
        requestLogout()
    }

    private fun requestLogout() {
        // With an empty device token there is nothing to unbind on the server, so the local
        // teardown runs at once.
        if (TextUtils.isEmpty(Session.holder.session.deviceToken)) {
            // 登出
            BadgerManger.badgerRemoveAll(ActivityTracker.holder.activity)
            PushUtil.sPushStatus = 0
            PushManager.stopWork(ActivityTracker.holder.activity)
            ActivityTracker.holder.activity!!.run {
                val intent = Intent(this, WelcomeActivity::class.java)
                intent.putExtra("login", true)
                // CLEAR_TASK combined with NEW_TASK starts WelcomeActivity as a fresh task and
                // drops every existing activity. The "login" extra is set to true, and the current
                // activity is finished.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
        } else {
            val observable = ApiClient.recreateTKPush().pushUnBind(
                "ZTK",
                Session.holder.session.deviceToken
            )
            val callback: ResultCallback<JsonObject, Response<JsonObject>> =
                object : ResultCallback<JsonObject, Response<JsonObject>>() {
                    // The local logout sits in onFinish rather than onSuccess, and both onSuccess
                    // and onFailure are empty. The teardown therefore does not read the unbind
                    // response.
                    override fun onFinish() {
                        // 登出
                        BadgerManger.badgerRemoveAll(ActivityTracker.holder.activity)
                        PushUtil.sPushStatus = 0
                        PushManager.stopWork(ActivityTracker.holder.activity)
                        ActivityTracker.holder.activity!!.run {
                            val intent = Intent(this, WelcomeActivity::class.java)
                            intent.putExtra("login", true)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                            finish()
                        }
                    }

                    override fun onSuccess(model: JsonObject) {}
                    override fun onFailure(s: String?) {}
                }

            // The current activity must be a BaseActivity, or the cast throws ClassCastException.
            TokenRefreshHelper.executeWithActivity(
                observable, callback, ActivityTracker.holder.activity!! as BaseActivity, null
            )
        }
    }

    override fun goLogin() {
        // Unlike goLogin(msg), this overload does nothing while WelcomeActivity is current, and it
        // never shows a toast.
        if (ActivityTracker.holder.activity!! is WelcomeActivity) return
        if (Session.holder.session.goLogin) return
        AdDialog.sHasShowAnim = false
        Session.holder.session.delAlias()

        ActivityTracker.holder.setTelePhone(Session.holder.session.telePhone)

        Session.holder.session.clear()
        Session.holder.session.goLogin = true
        if (ActivityTracker.holder.activity!! is WelcomeActivity) {
            ActivityTracker.holder.activity!!.getTopFragment().let {
                if (it == null) {
                    ActivityTracker.holder.activity!!.loadRootFragment(
                        R.id.wel_layout,
                        LoginFragment()
                    )
                } else if (it is WelcomeFragment) {
                    val fm: FragmentManager = ActivityTracker.holder.activity!!.supportFragmentManager
                    val transaction = fm.beginTransaction()
                    transaction.remove(ActivityTracker.holder.activity!!.getTopFragment()!! as SupportFragment).commit()
                    ActivityTracker.holder.activity!!.loadRootFragment(
                        R.id.wel_layout,
                        LoginFragment()
                    )
                } else {
                    ActivityTracker.holder.activity!!.getTopFragment()!!
                        .let { (it as SupportFragment).start(LoginFragment()) }
                }
            }

            return
        }

        // Reached only from an activity other than WelcomeActivity, so the full logout and task
        // restart always follow.
        requestLogout()
    }

    /**
     * With false, popTo keeps MainFragment itself and pops only the fragments above it.
     */
    override fun popToHome(fragment: Fragment) {
        (fragment as SupportFragment).popTo(MainFragment::class.java, false)
    }

    override fun popToMerchantQuery(fragment: Fragment) {
        (fragment as SupportFragment).popTo(MainFragment::class.java, false)
        // MerchantFragment is opened from the given fragment after the stack is back at
        // MainFragment.
        MerchantFragment.newInstance(fragment, null)
    }
}
