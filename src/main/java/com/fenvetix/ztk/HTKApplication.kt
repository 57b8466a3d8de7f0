/*
 * Application class that prepares the process before any activity runs. attachBaseContext stores
 * the base context in the companion and initialises multidex and the cache. In the main process
 * only, onCreate then registers the app router and tracks the current SupportActivity, before push
 * pre-initialisation and SDK setup. Third-party SDKs start only when the cached "agreement" flag
 * is true and the process is the main one; until then they stay uninitialised.
 */
package com.fenvetix.ztk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.wtb.router.RouterUtil
import com.fenvetix.ztk.router.AppRouter
import com.fenvetix.ztk.ui.service.UPushService
import com.fenvetix.ztk.util.PushHelper
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.smtt.sdk.QbSdk
import com.umeng.message.PushAgent

import androidx.multidex.MultiDex

import com.velrorio.base.util.ActivityTracker

import me.yokeyword.fragmentation.SupportActivity

class HTKApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Stored first so getContext works from here on; it holds the base context, not the
        // Application itself.
        context = base
        MultiDex.install(this)
        // The cache must be ready here because initSdk reads the "agreement" flag from it during
        // onCreate.
        CacheUtil.init(this)

    }

    override fun onCreate() {
        super.onCreate()
        if (PushHelper.isMainProcess(this)) {
            registerRouter()
            registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    // The tracker is updated on both create and resume so it follows the
                    // SupportActivity in front; other activity types are ignored.
                    if (activity is SupportActivity) ActivityTracker.setCurrentActivity(activity)
                }

                override fun onActivityStarted(activity: Activity) {

                }

                override fun onActivityResumed(activity: Activity) {
                    if (activity is SupportActivity) ActivityTracker.setCurrentActivity(activity)
                }

                override fun onActivityPaused(activity: Activity) {

                }

                override fun onActivityStopped(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

                }

                override fun onActivityDestroyed(activity: Activity) {

                }

            })
        }
        // Runs in every process, unlike the router and lifecycle registration above.
        PushHelper.preInit(this)
        initSdk()
    }

    private fun initSdk() {
        /**程序初始化执行*/
        if (CacheUtil.getInstance().getProperty("agreement", false) && PushHelper.isMainProcess(this)) {
            // Push initialisation runs on a background thread, so it may still be running when the
            // intent service class is set just after.
            Thread(Runnable {
                PushHelper.init(this@HTKApplication)
            }).start()
            PushAgent.getInstance(this).setPushIntentServiceClass(UPushService::class.java)
            initThirdSdk()
        }
    }


    private fun initThirdSdk() {
        //  Bugly (崩溃汇报与动态补丁)
        Beta.autoCheckUpgrade = false
        // Automatic upgrade checks are switched off before init, so upgrades are checked only by
        // explicit Beta.checkUpgrade calls, as in MainActivity.
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
        Bugly.setAppChannel(applicationContext, "NONE")
        // Makes web content use the system WebView.
        QbSdk.forceSysWebView()
    }

    private fun registerRouter() {
        RouterUtil.add(AppRouter())
    }

    companion object {


        /**全局上下文对象*/
        @get:JvmName("context") var context: Context? = null

        /**
         * Throws NullPointerException if called before attachBaseContext has set the context.
         */
        fun getContext(): Context = context!!
    }
}
