/*
 * Single-method callback through which an implementer receives one result string.
 */
package com.fenvetix.ztk.util.listener

/**
 * 认证回调接口
 */
interface AuthCallback {
    fun onAuthCallback(result : String)
}
