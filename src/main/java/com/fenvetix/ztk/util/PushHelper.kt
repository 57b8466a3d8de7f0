package com.fenvetix.ztk.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.velrorio.base.util.Session

/**
 * Push set-up: preInit (every process, at start) pre-initialises the common SDK; init (main
 * process, after the agreement) initialises it and registers this device for push.
 */
object PushHelper {

    /**
     * True when this process is the app's main process (named after the package); push service
     * processes have other names.
     */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        return currentProcessName(context) == context.packageName
    }

    @JvmStatic
    fun preInit(context: Context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "NONE")
    }

    @JvmStatic
    fun init(context: Context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "NONE", UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_MESSAGE_SECRET")
        PushAgent.getInstance(context).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                // Stored where logout reads it to unbind this device.
                Session.session.deviceToken = deviceToken ?: ""
                Session.session.U_PUSH_REGISTER = true
                if (!Session.session.INIT_ALIAS && !TextUtils.isEmpty(Session.session.AGENT_NO)) {
                    Session.session.addAlias()
                    Session.session.addTags()
                }
            }

            override fun onFailure(errorCode: String?, errorDesc: String?) {}
        })
    }

    private fun currentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
