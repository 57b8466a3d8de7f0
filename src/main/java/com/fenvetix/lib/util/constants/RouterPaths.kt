package com.fenvetix.lib.util.constants

/**
 * Keys under which routers are registered in RouterUtil. RouterUtil keys a router by its class
 * name, so each key is the name of the router class.
 */
object RouterPaths {
    const val CLASS_APP = "com.fenvetix.ztk.router.AppRouter"
}
