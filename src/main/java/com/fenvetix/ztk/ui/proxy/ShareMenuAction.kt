package com.fenvetix.ztk.ui.proxy

/**
 * The share menu of the expansion footer; owner.owner is the ProxyExpandFragment that holds the
 * share bean and sends to WeChat.
 */
class ShareMenuAction(val owner: ProxyExpandBinder)

val ProxyExpandBinder.owner: ProxyExpandFragment
    get() = fragment
