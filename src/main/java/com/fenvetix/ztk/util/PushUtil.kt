package com.fenvetix.ztk.util

import com.fenvetix.ztk.HTKApplication
import com.umeng.message.IUmengCallback
import com.umeng.message.PushAgent

/**
 * Switches the receipt of push messages on and off through the push agent.
 */
object PushUtil {
    /**
     * Non-zero while a switch is under way (1 on, 2 off), until the push agent answers; callers
     * switch only at 0, and logout resets it.
     */
    @JvmStatic
    var sPushStatus = 0

    private val answer = object : IUmengCallback {
        override fun onSuccess() {
            sPushStatus = 0
        }

        override fun onFailure(errorCode: String?, errorDesc: String?) {
            sPushStatus = 0
        }
    }

    @JvmStatic
    fun startPush() {
        sPushStatus = 1
        PushAgent.getInstance(HTKApplication.context).enable(answer)
    }

    @JvmStatic
    fun stopPush() {
        sPushStatus = 2
        PushAgent.getInstance(HTKApplication.context).disable(answer)
    }
}
