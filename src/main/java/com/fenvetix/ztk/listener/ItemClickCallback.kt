package com.fenvetix.ztk.listener

/**
 * item点击事件回调
 */
interface ItemClickCallback {
    /**
     * 点击item回调
     */
    fun onItemClick(position: Int)
}
