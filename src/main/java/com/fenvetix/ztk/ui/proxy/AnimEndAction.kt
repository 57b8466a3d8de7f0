package com.fenvetix.ztk.ui.proxy

/**
 * Holds the expansion cost page whose rows CostInputClickListener and EditToggleClickListener
 * change.
 */
class AnimEndAction(val owner: ProxyExpandFragment)
