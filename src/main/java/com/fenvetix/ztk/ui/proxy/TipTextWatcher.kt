/*
 * Text watcher that clears a tip TextView after each edit.
 */
package com.fenvetix.ztk.ui.proxy

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

class TipTextWatcher(private val tvTip: TextView) : TextWatcher {


    override fun afterTextChanged(s: Editable?) {
        //只要在输入，就清空提示语
        tvTip.text = ""
    }

    /**
     * Only afterTextChanged acts; TextWatcher requires these two callbacks, which stay empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
