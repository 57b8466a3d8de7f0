/*
 * Wraps a string in a SpannableString that carries one ForegroundColorSpan. Every public function
 * ends in colorRange: the range forms call it directly, and the whole-text forms go through
 * colorText, which passes 0 and text.length. The span, instance and colorizer properties return
 * the object itself, so callers that go through them reach the same functions and share no state.
 */
package com.velrorio.base.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Coloured text for dialog titles, messages and buttons. Every (text, color) form colours the
 * whole text; the range forms colour [start, end) only.
 */
object TextColorUtils {

    /** Self references for callers that go through `span`, `instance` or `colorizer`. */
    @JvmStatic
    val span: TextColorUtils
        get() = this

    /**
     * Same object as span and colorizer; reading it has no effect.
     */
    @JvmStatic
    val instance: TextColorUtils
        get() = this

    @JvmStatic
    val colorizer: TextColorUtils
        get() = this

    /**
     * Whole-text form: for "OK" the span covers [0, 2), so every character takes the color.
     */
    @JvmStatic
    fun colorText(text: String, @ColorInt color: Int): CharSequence = colorRange(text, color, 0, text.length)

    @JvmStatic
    fun colorText(text: String, @ColorInt color: Int, start: Int, end: Int): CharSequence = colorRange(text, color, start, end)

    /**
     * Builds a new SpannableString on each call, so the returned text never shares spans with an
     * earlier result.
     */
    @JvmStatic
    fun colorRange(text: String, @ColorInt color: Int, start: Int, end: Int): CharSequence {
        val spannable = SpannableString(text)
        // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncoloured; for "Hello"
        // with start 1 and end 3, only "el" is coloured. setSpan rejects indices outside the text
        // or a start above the end.
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    @JvmStatic
    fun spanRange(text: String, @ColorInt color: Int, start: Int, end: Int): CharSequence = colorRange(text, color, start, end)

    @JvmStatic
    fun getRangeColorText(text: String, @ColorInt color: Int, start: Int, end: Int): CharSequence = colorRange(text, color, start, end)

    /**
     * Each (text, color) alias from here to the end delegates to colorText, so each one colours
     * the full string exactly as colorText does.
     */
    @JvmStatic
    fun colorize(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun getColoredText(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun span(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun getTextColor(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun colored(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun getColorText(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun coloredText(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun plainText(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun styled(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun toSpannableString(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun setTextColor(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)

    @JvmStatic
    fun color(text: String, @ColorInt color: Int): CharSequence = colorText(text, color)
}
