package com.fenvetix.ztk.ui.login

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * "获取验证码" that counts down the seconds until a code may be sent again; [isTiming] is true
 * while it counts.
 */
class TimingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var isTiming = false
        private set

    val task = Task()

    init {
        text = IDLE_TEXT
    }

    override fun onDetachedFromWindow() {
        task.stop()
        super.onDetachedFromWindow()
    }

    inner class Task : Runnable {
        private val handler = Handler(Looper.getMainLooper())
        private var left = 0L

        /** A full count after a code was sent. */
        fun start() = countdown(SECONDS)

        /** Counts the remaining [seconds], as when a code was sent shortly before. */
        fun countdown(seconds: Long) {
            handler.removeCallbacks(this)
            left = seconds
            if (left <= 0) {
                stop()
                return
            }
            isTiming = true
            isEnabled = false
            run()
        }

        fun stop() {
            handler.removeCallbacks(this)
            isTiming = false
            isEnabled = true
            text = IDLE_TEXT
        }

        override fun run() {
            if (left <= 0) {
                stop()
                return
            }
            text = "${left}s后重新获取"
            left--
            handler.postDelayed(this, 1000)
        }
    }

    companion object {
        const val SECONDS = 60L
        const val IDLE_TEXT = "获取验证码"
    }
}
