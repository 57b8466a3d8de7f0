/*
 * A function object that closes whichever dialog it is invoked with.
 */
package com.fenvetix.ztk.ui.proxy

import com.afollestad.materialdialogs.MaterialDialog

class OnRoleDialogDismiss : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
