package com.fenvetix.ztk.ui.proxy

import g.a.a.d_2

/**
 * A function-typed callback that only dismisses the dialog passed to it.
 */
class OnRoleDialogDismiss : (d_2) -> Unit {
    override fun invoke(dialog: d_2) {
        dialog.dismiss()
    }
}
