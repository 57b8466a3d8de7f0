/*
 * Like SignAuthCheckListener, but works from a sign status captured at construction. Authed with a
 * bean shows the dialog, AUTH_NO opens IDFragment from the parent fragment, and a cancel does
 * nothing.
 */
package com.fenvetix.ztk.ui.home

import com.velrorio.base.callback.AuthCheckCallback
import com.fenvetix.ztk.dialog.SignDialog
import com.fenvetix.ztk.model.resp.SignStatusBean
import com.fenvetix.ztk.ui.IDFragment
import me.yokeyword.fragmentation.SupportFragment

class SignAuthWithBeanListener(
    val fragment: HomeFragment,
    val signStatusBean: SignStatusBean?,
) : AuthCheckCallback {
    override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
        when (authStatus) {
            AuthCheckCallback.AuthStatus.AUTHED -> {
                if (signStatusBean == null) {
                    return
                }
                // cancelAble(true) lets the user dismiss this dialog, unlike the non-cancelable
                // one SignAuthCheckListener shows.
                val signDialog =
                    SignDialog(true).setCallBack(SignAuthWithBeanClickListener(this)).cancelAble(true)
                signDialog.show(fragment.fragmentManager!!, "signDialog")
            }
            AuthCheckCallback.AuthStatus.AUTH_NO -> {
                IDFragment.newInstance(fragment.parentFragment as SupportFragment, null)
            }
            AuthCheckCallback.AuthStatus.AUTH_CANCEL -> {}
        }
    }
}
