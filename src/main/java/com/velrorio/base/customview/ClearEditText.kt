/*
 * Watches focus and text changes to add or remove the end compound drawable. A touch release that
 * lands on that drawable's strip clears the text. Each rewrite of the end slot keeps the start,
 * top and bottom drawables already set.
 */
package com.velrorio.base.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An EditText with a clear button at its end, shown while it has focus and text; tapping the
 * button empties the field.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val clearDrawable: Drawable? =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)?.also {
            // The drawable is a square 1.2 times the text size in pixels, so 40px text gives 48px.
            // setCompoundDrawablesRelative needs the bounds already set.
            val size = (textSize * 1.2f).toInt()
            it.setBounds(0, 0, size, size)
        }

    init {
        setOnFocusChangeListener { _, _ -> updateClearButton() }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateClearButton()
            }
        })
        // Runs once at creation, so the button starts hidden until the view has both focus and
        // text.
        updateClearButton()
    }

    private fun updateClearButton() {
        val show = hasFocus() && !text.isNullOrEmpty()
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearDrawable else null, drawables[3])
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val drawable = compoundDrawablesRelative[2]
        // Only a release whose x lies between width - totalPaddingEnd and width - paddingEnd
        // clears the text. That strip holds the end drawable and its gap. Any other touch falls
        // through to normal editing.
        if (drawable != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - totalPaddingEnd && event.x <= width - paddingEnd) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
