/*
 * Empties a tip TextView after any change to the watched text, so a validation message disappears
 * once the user edits the input.
 */
package com.fenvetix.ztk.ui.proxy

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Description
 * 1.输入变化后清空提示文字
 *
 */
class ClearTipWatcher(private val tvTip: TextView) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        tvTip.text = ""
    }

}
