package com.fenvetix.ztk.listener

/**
 * 切换环境回调
 */
interface EnviromentCallback {
    /**
     * 切换环境回调
     */
    fun onEnviromentCallback()
}
