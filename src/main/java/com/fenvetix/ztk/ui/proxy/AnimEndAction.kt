package com.fenvetix.ztk.ui.proxy

/**
 * Holds the expansion binder whose cost rows CostInputClickListener and EditToggleClickListener
 * change; owner.owner is its ProxyExpandFragment.
 */
class AnimEndAction(val owner: ProxyExpandBinder)

val ProxyExpandBinder.owner: ProxyExpandFragment
    get() = fragment
