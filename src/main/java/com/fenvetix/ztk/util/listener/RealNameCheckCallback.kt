/*
 * No-argument callback signalling that no real-name check is needed.
 */
package com.fenvetix.ztk.util.listener

/**
 * 实名认证检查接口
 */
interface RealNameCheckCallback {
    fun onNotNeedRealNameCallback()
}
