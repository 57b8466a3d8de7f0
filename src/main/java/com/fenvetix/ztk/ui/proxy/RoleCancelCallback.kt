package com.fenvetix.ztk.ui.proxy

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Negative button of the role dialog: closes it and keeps the current role.
 */
class RoleCancelCallback : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        dialog.dismiss()
    }
}
