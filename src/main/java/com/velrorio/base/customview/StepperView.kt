/*
 * setup() sets the bounds, the number of decimals, the unit and the starting text, and keeps the
 * watcher from reporting that first write. After that, the text watcher is the one path that
 * reports values. The buttons and the correction paths all write through show(), which triggers
 * the watcher again, so the corrected text is what gets reported. Values stay in BigDecimal
 * throughout, so steps such as 0.01 do not drift.
 */
package com.velrorio.base.customview

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.fenvetix.wtb.listener.HandleCallBack
import com.velrorio.base.R
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A number input between "-" and "+" buttons. Each button moves the value by one step of the last
 * decimal place (point 2: 0.01) within [min, max]; a typed value above max is set back to max.
 * Every valid value is reported to the callback as text with `point` decimals.
 */
class StepperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val etInput: EditText
    private val tvUnit: TextView
    private var min = BigDecimal.ZERO
    private var max = BigDecimal.ZERO
    private var point = 0
    private var callBack: HandleCallBack? = null
    /**
     * True only while setup() writes the starting text. show() leaves it false, so its writes do
     * reach the watcher.
     */
    private var updating = false

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.base_view_stepper, this, true)
        etInput = findViewById(R.id.et_input)
        tvUnit = findViewById(R.id.base_tv_unit)
        findViewById<TextView>(R.id.base_tv_minus).setOnClickListener { step(-1) }
        findViewById<TextView>(R.id.base_tv_plus).setOnClickListener { step(1) }
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (updating) return
                // Text that does not parse, such as an empty field, a lone "-" or a lone ".", is
                // ignored and not reported.
                val value = s.toString().toBigDecimalOrNull() ?: return
                // With max 100, typing 150 rewrites the field to 100 (100.00 at point 2), and that
                // rewrite is then reported. Typed values below min are not changed here; only the
                // buttons clamp to min.
                if (value > max) {
                    show(max)
                    return
                }
                // Extra decimals are cut, not rounded: at point 2, 1.239 becomes 1.23.
                if (value.scale() > point) {
                    show(value.setScale(point, RoundingMode.DOWN))
                    return
                }
                callBack?.onHandle(value.setScale(point, RoundingMode.HALF_UP).toPlainString())
            }
        })
    }

    fun setup(value: Float, min: Float, max: Float, point: Int, unit: String, callBack: HandleCallBack) {
        // The floats go through toString, so 0.1f becomes 0.1 rather than its exact binary value.
        this.min = BigDecimal(min.toString())
        this.max = BigDecimal(max.toString())
        this.point = point
        this.callBack = callBack
        etInput.inputType = if (point > 0) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL else InputType.TYPE_CLASS_NUMBER
        tvUnit.text = unit
        updating = true
        etInput.setText(BigDecimal(value.toString()).setScale(point, RoundingMode.HALF_UP).toPlainString())
        etInput.setSelection(etInput.text.length)
        updating = false
    }

    private fun step(direction: Int) {
        // An empty or unparsable field steps from min.
        val current = etInput.text.toString().toBigDecimalOrNull() ?: min
        // point 2 gives a step of 0.01, and point 0 gives a step of 1.
        val stepSize = BigDecimal.ONE.movePointLeft(point)
        var next = current.add(stepSize.multiply(BigDecimal(direction)))
        if (next < min) next = min
        if (next > max) next = max
        show(next.setScale(point, RoundingMode.HALF_UP))
    }

    private fun show(value: BigDecimal) {
        val text = value.setScale(point, RoundingMode.HALF_UP).toPlainString()
        etInput.setText(text)
        etInput.setSelection(text.length)
    }
}
