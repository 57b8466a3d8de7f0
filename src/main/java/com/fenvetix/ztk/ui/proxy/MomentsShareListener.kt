/*
 * Moments option: hands the dialog to ShareCallbackWithFlag, built on the binder's
 * ShareMenuAction.
 */
package com.fenvetix.ztk.ui.proxy

import com.afollestad.materialdialogs.MaterialDialog

/**
 * "朋友圈": posts the invitation to WeChat Moments.
 */
class MomentsShareListener(private val listener: ProxyExpandBinder.ExpandClickListener) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        ShareCallbackWithFlag(ShareMenuAction(listener.binder)).invoke(dialog)
    }
}
