/*
 * When a real-name check says none is needed, shows a cancelable sign dialog whose click opens the
 * sign page; nothing is shown if no sign status was supplied.
 */
package com.fenvetix.ztk.ui.home

import com.fenvetix.ztk.dialog.SignDialog
import com.fenvetix.ztk.model.resp.SignStatusBean
import com.fenvetix.ztk.util.listener.RealNameCheckCallback

class RealNameSignListener(
    val fragment: HomeFragment,
    val signStatusBean: SignStatusBean?,
) : RealNameCheckCallback {
    override fun onNotNeedRealNameCallback() {
        if (signStatusBean == null) {
            return
        }
        val callDialog = SignDialog(true).setCallBack(RealNameSignClickListener(this)).cancelAble(true)
        callDialog.show(fragment.fragmentManager!!, "signDialog")
    }
}
