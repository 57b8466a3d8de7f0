package com.velrorio.base.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

/**
 * Underlined text, for labels the user can tap (agreement links, editable cost values).
 */
object TextFormatter {

    @JvmStatic
    fun format(text: String): CharSequence {
        val spannable = SpannableString(text)
        spannable.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}

fun String.formatProxy(): CharSequence = TextFormatter.format(this)
