package com.velrorio.base.callback

/**
 * Result of UserInfo.checkAuth: the user is verified, should go to verification, or cancelled.
 */
interface AuthCheckCallback {
    fun onAuthCheckCallback(authStatus: AuthStatus)

    enum class AuthStatus { AUTHED, AUTH_NO, AUTH_CANCEL }
}
