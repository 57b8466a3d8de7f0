/*
 * Closes the given dialog when its view is clicked; it serves as the cost dialog's cancel button.
 */
package com.fenvetix.ztk.ui.proxy

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Description
 * 1.取消按钮
 *
 */
class CancelClickListener(private val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
