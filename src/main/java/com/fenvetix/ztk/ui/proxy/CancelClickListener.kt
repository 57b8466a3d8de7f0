package com.fenvetix.ztk.ui.proxy

import android.view.View

import g.a.a.d_2

/**
 * Description
 * 1.取消按钮
 *
 */
class CancelClickListener(private val dialog: d_2) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }

}
