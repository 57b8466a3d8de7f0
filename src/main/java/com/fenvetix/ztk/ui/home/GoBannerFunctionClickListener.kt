/*
 * When the auth dialog's callback fires, passes the banner bean held by GoBannerFunctionCallback
 * to HomeFragment.authBannerThird.
 */
package com.fenvetix.ztk.ui.home

import com.velrorio.base.callback.ClickCallback as ClickListener

class GoBannerFunctionClickListener(private val callback: GoBannerFunctionCallback):ClickListener {
    override fun onClick() {
        callback.fragment.authBannerThird(callback.functionBean)
    }

}
