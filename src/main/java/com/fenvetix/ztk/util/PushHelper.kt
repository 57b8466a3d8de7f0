package com.fenvetix.ztk.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Push set-up. Push is a plain stand-in here: no push service is contacted, so preInit (every
 * process, at start) and init (main process, after the agreement) have nothing to do.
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
    }

    @JvmStatic
    fun init(context: Context) {
    }

    private fun currentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
