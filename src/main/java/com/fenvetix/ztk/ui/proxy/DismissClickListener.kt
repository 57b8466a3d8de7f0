package com.fenvetix.ztk.ui.proxy

import android.view.View
import g.a.a.d_2

/**
 * Any click on the view it is attached to dismisses the dialog passed in at construction.
 */
class DismissClickListener(private val dialog: d_2): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
