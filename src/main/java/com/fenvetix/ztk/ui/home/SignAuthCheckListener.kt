/*
 * Routes the outcome of an auth check. When authed, it shows a non-cancelable sign dialog tied to
 * SignAuthClickListener, but only if the fragment already holds a sign status. A cancel does
 * nothing, and any other status opens IDFragment from the parent fragment.
 */
package com.fenvetix.ztk.ui.home

import com.velrorio.base.callback.AuthCheckCallback
import com.fenvetix.ztk.dialog.SignDialog
import com.fenvetix.ztk.ui.IDFragment
import me.yokeyword.fragmentation.SupportFragment

class SignAuthCheckListener(val fragment: HomeFragment) : AuthCheckCallback {

    override fun onAuthCheckCallback(authStatus: AuthCheckCallback.AuthStatus) {
        when (authStatus) {
            AuthCheckCallback.AuthStatus.AUTHED -> {
                // The bean is read from the fragment at callback time rather than captured when
                // this listener was made.
                if (fragment.mSignStatusBean == null) {
                    return
                }
                val signDialog = SignDialog().setCallBack(SignAuthClickListener(this)).cancelAble(false)
                signDialog.show(fragment.fragmentManager!!, "signDialog")
            }
            AuthCheckCallback.AuthStatus.AUTH_CANCEL -> {
            }
            else -> {
                IDFragment.newInstance(fragment.parentFragment as SupportFragment, null)
            }
        }
    }
}
