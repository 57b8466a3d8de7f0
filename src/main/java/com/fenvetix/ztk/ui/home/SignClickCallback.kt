/*
 * On click, asks Session for the auth status. AUTHED opens WebFragment for a result, with signUrl,
 * the title 签约 and a sign flag. AUTH_CANCEL does nothing, and any other status calls
 * IDFragment.newInstance.
 */
package com.fenvetix.ztk.ui.home

import android.os.Bundle
import com.fenvetix.ztk.model.resp.SignStatusBean
import com.fenvetix.ztk.ui.IDFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.callback.AuthCheckCallback
import com.velrorio.base.callback.ClickCallback
import com.velrorio.base.util.Session
import me.yokeyword.fragmentation.SupportFragment

class SignClickCallback(private val fragment: HomeFragment, private val signStatusBean: SignStatusBean) :
    ClickCallback {
    override fun onClick() {
        Session.instance.checkAuth(object : AuthCheckCallback {
            override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
                // Every status other than AUTHED and AUTH_CANCEL leads to IDFragment, not only
                // AUTH_NO.
                if (authStatus == AuthCheckCallback.AuthStatus.AUTHED) {
                    val bundle = Bundle()
                    bundle.putString(
                        "keyWebUrl",
                        signStatusBean.signUrl
                    )
                    bundle.putString("key_web_title", "签约")
                    bundle.putBoolean("sign", true)
                    // parentFragment is cast to SupportFragment here and below, so HomeFragment
                    // needs such a parent or the cast throws.
                    WebFragment.startForResult(fragment.parentFragment as SupportFragment, bundle)
                } else if (authStatus == AuthCheckCallback.AuthStatus.AUTH_CANCEL) {
                } else {
                    IDFragment.newInstance(fragment.parentFragment as SupportFragment, null)
                }
            }
        })
    }
}
