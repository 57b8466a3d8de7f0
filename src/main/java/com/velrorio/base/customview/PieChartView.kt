package com.velrorio.base.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * One slice of a [PieChartView]: its value, its label (drawn at the end of the indicator line
 * when not empty) and its colour.
 */
class PieEntry(val value: Float, val label: String, val color: Int)

/**
 * A pie chart: one slice per [PieEntry], sized by its share of the total, with an optional white
 * hole, a translucent ring around the hole and indicator lines from each slice. Setters take
 * effect on [refresh].
 */
class PieChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mEntries: List<PieEntry> = emptyList()
    private var mShowLineSp = false
    private var mShowLineRaw = false
    private var mHoleRadiusPercent = 0f
    private var mTransparentCircleRadiusPercent = 0f

    private val mSlicePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val mHolePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.WHITE }
    private val mRingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = Color.WHITE; alpha = 100 }
    private val mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mOval = RectF()

    fun setPieEntries(entries: List<PieEntry>) {
        mEntries = ArrayList(entries)
    }

    /** Indicator lines drawn as straight segments with a horizontal tail. */
    fun setShowLineSp(show: Boolean) {
        mShowLineSp = show
    }

    /** Indicator lines drawn as plain radial segments. */
    fun setShowLineRaw(show: Boolean) {
        mShowLineRaw = show
    }

    /** Radius of the white centre as a share (0..1) of the pie's radius. */
    fun setHoleRadiusPercent(percent: Float) {
        mHoleRadiusPercent = percent
    }

    /** Radius of the translucent ring around the hole as a share (0..1) of the pie's radius. */
    fun setTransparentCircleRadiusPercent(percent: Float) {
        mTransparentCircleRadiusPercent = percent
    }

    fun refresh() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = mEntries.fold(0f) { sum, entry -> sum + entry.value }
        if (total <= 0f) {
            return
        }
        val density = resources.displayMetrics.density
        val showLines = mShowLineSp || mShowLineRaw
        val lineLength = if (showLines) 10 * density else 0f
        val width = (width - paddingLeft - paddingRight).toFloat()
        val height = (height - paddingTop - paddingBottom).toFloat()
        val radius = min(width, height) / 2 - lineLength
        if (radius <= 0f) {
            return
        }
        val cx = paddingLeft + width / 2
        val cy = paddingTop + height / 2
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius)

        var start = -90f
        for (entry in mEntries) {
            val sweep = entry.value / total * 360f
            mSlicePaint.color = entry.color
            canvas.drawArc(mOval, start, sweep, true, mSlicePaint)
            if (showLines && sweep > 0f) {
                drawIndicator(canvas, entry, cx, cy, radius, start + sweep / 2, lineLength, density)
            }
            start += sweep
        }
        if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent, mRingPaint)
        }
        if (mHoleRadiusPercent > 0f) {
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent, mHolePaint)
        }
    }

    private fun drawIndicator(
        canvas: Canvas, entry: PieEntry, cx: Float, cy: Float, radius: Float,
        angle: Float, lineLength: Float, density: Float
    ) {
        val rad = Math.toRadians(angle.toDouble())
        val startX = cx + (radius * cos(rad)).toFloat()
        val startY = cy + (radius * sin(rad)).toFloat()
        val endX = cx + ((radius + lineLength) * cos(rad)).toFloat()
        val endY = cy + ((radius + lineLength) * sin(rad)).toFloat()
        mLinePaint.color = entry.color
        mLinePaint.strokeWidth = density
        canvas.drawLine(startX, startY, endX, endY, mLinePaint)
        var textX = endX
        if (mShowLineSp) {
            val tailX = if (endX >= cx) endX + lineLength else endX - lineLength
            canvas.drawLine(endX, endY, tailX, endY, mLinePaint)
            textX = tailX
        }
        if (entry.label.isNotEmpty()) {
            mTextPaint.color = entry.color
            mTextPaint.textSize = 10 * density
            mTextPaint.textAlign = if (endX >= cx) Paint.Align.LEFT else Paint.Align.RIGHT
            canvas.drawText(entry.label, textX, endY, mTextPaint)
        }
    }
}
