package com.velrorio.base.callback

/**
 * Tells a caller whether a token refresh (or a request waiting on it) went through.
 */
fun interface RefreshBackListener {
    fun onRefreshBack(b: Boolean)
}
