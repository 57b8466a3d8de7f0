package com.fenvetix.wtb.router

/**
 * A router that can be registered in RouterUtil.
 */
interface IRouter {
    /**
     * The navigation graph resource this router serves.
     */
    fun getNavGraph(): Int
}
