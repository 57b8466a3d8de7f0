package com.fenvetix.ztk.ui.proxy

import com.afollestad.materialdialogs.MaterialDialog

/**
 * "好友": sends the invitation to a WeChat chat.
 */
class FriendShareListener(private val listener: ProxyExpandBinder.ExpandClickListener) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        ShareCallback(ShareMenuAction(listener.binder)).invoke(dialog)
    }
}
