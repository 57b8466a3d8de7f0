package com.velrorio.base.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps an amount input to at most `decimals` digits after the point: extra digits are cut,
 * a leading "." becomes "0." and a leading zero cannot be followed by another digit.
 */
class DecimalInputWatcher(private val et: EditText, private val decimals: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        val text = s.toString()
        var fixed = text
        if (fixed.startsWith(".")) {
            fixed = "0$fixed"
        }
        if (fixed.length > 1 && fixed.startsWith("0") && fixed[1] != '.') {
            fixed = fixed.substring(1)
        }
        val point = fixed.indexOf('.')
        if (point >= 0) {
            if (decimals <= 0) {
                fixed = fixed.substring(0, point)
            } else if (fixed.length - point - 1 > decimals) {
                fixed = fixed.substring(0, point + decimals + 1)
            }
        }
        if (fixed != text) {
            et.removeTextChangedListener(this)
            et.setText(fixed)
            et.setSelection(fixed.length)
            et.addTextChangedListener(this)
        }
    }
}
