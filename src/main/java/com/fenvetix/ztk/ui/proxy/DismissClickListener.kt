/*
 * Click listener that dismisses the dialog it was built with.
 */
package com.fenvetix.ztk.ui.proxy

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class DismissClickListener(private val dialog: MaterialDialog): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
