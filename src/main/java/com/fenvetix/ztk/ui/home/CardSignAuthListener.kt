package com.fenvetix.ztk.ui.home

import android.os.Bundle
import com.fenvetix.ztk.ui.IDFragment
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.callback.AuthCheckCallback as AuthCheckListener
import me.yokeyword.fragmentation.SupportFragment

/**
 *
 * describe:签约时先进行身份验证
 */
class CardSignAuthListener(private val callback: CardSignClickListener) : AuthCheckListener {
    override fun onAuthCheckCallback(authStatus: AuthCheckListener.AuthStatus) {
        // There are three outcomes: AUTHED goes to signing, AUTH_CANCEL does nothing, and any
        // other status goes to IDFragment.
        if (authStatus == AuthCheckListener.AuthStatus.AUTHED) {
            //已经实名验证通过了，开始去签约
            val bundle = Bundle()
            bundle.putString("keyWebUrl", callback.signStatusBean.signUrl)
            bundle.putString("key_web_title", "签约")
            bundle.putBoolean("sign", true)
            // The home fragment's parent must be a SupportFragment, or this cast throws.
            WebFragment.startForResult(callback.fragment.parentFragment as SupportFragment, bundle)
        } else if (authStatus != AuthCheckListener.AuthStatus.AUTH_CANCEL) {
            //实名验证未通过
            IDFragment.newInstance(callback.fragment.parentFragment as SupportFragment, null)
        }
    }
}
