package com.fenvetix.ztk.util

/**
 * Switches the receipt of push messages on and off. Push is a plain stand-in here: nothing remote
 * is contacted, so a switch completes at once.
 */
object PushUtil {
    /**
     * Non-zero while a switch is under way; callers switch only at 0, and logout resets it.
     */
    @JvmStatic
    var sPushStatus = 0

    @JvmStatic
    fun startPush() {
    }

    @JvmStatic
    fun stopPush() {
    }
}
