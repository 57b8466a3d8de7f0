package com.fenvetix.ztk.ui.home

import lib.core.app.listener.ClickListener

class GoBannerFunctionClickListener(private val callback: GoBannerFunctionCallback):ClickListener {
    /**
     * The user agreed to the third-party authorization, so the banner's authorization request
     * starts.
     */
    override fun onClick() {
        callback.fragment.authBannerThird(callback.functionBean)
    }

}
