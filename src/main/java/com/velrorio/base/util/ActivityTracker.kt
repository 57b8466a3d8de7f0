package com.velrorio.base.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.fenvetix.lib.util.CacheUtil
import me.yokeyword.fragmentation.SupportActivity
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Knows the SupportActivity in front (the Application reports every created and resumed one) and
 * holds the shared background thread pool and a few view helpers.
 */
object ActivityTracker {

    private var activityRef: WeakReference<SupportActivity>? = null

    private val pool: ExecutorService by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun setCurrentActivity(activity: SupportActivity) {
        activityRef = WeakReference(activity)
    }

    @get:JvmName("currentActivityValue")
    @JvmStatic
    val currentActivity: Activity?
        get() = activityRef?.get()

    @JvmStatic
    fun currentActivity(): SupportActivity? = activityRef?.get()

    @JvmStatic
    fun getCurrentActivity(): Activity? = activityRef?.get()

    @JvmStatic
    fun current(): Activity? = activityRef?.get()

    @get:JvmName("topActivityValue")
    @JvmStatic
    val topActivity: SupportActivity?
        get() = activityRef?.get()

    @JvmStatic
    fun topActivity(): SupportActivity? = activityRef?.get()

    @JvmStatic
    fun executor(): Executor = pool

    @JvmStatic
    fun getService(): ExecutorService = pool

    /** Tints the drawable with the colour resource colorRes, in place. */
    @JvmStatic
    fun tint(drawable: Drawable, colorRes: Int) {
        val context: Context = activityRef?.get() ?: return
        DrawableCompat.setTint(DrawableCompat.wrap(drawable).mutate(), ContextCompat.getColor(context, colorRes))
    }

    /** True when the front activity runs in night (dark) mode. */
    @JvmStatic
    fun isNightMode(): Boolean {
        val activity = activityRef?.get() ?: return false
        return activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /** Decorative background pictures are left out in night mode. */
    @JvmStatic
    fun shouldHideBackground(): Boolean = isNightMode()

    /** Natural (unconstrained) height of a view. */
    @JvmStatic
    fun measureHeight(view: View): Int {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    /** Natural (unconstrained) width of a view. */
    @JvmStatic
    fun measureWidth(view: View): Int {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredWidth
    }

    @JvmStatic
    val holder: Holder
        get() = Holder

    @JvmStatic
    val activityHolder: ActivityHolder
        get() = ActivityHolder

    @JvmStatic
    val instance: Style
        get() = Style

    @JvmStatic
    val current: Top
        get() = Top

    object Holder {
        val activity: SupportActivity?
            get() = currentActivity()

        val currentActivity: Activity?
            get() = getCurrentActivity()

        val threadPool: ExecutorService
            get() = pool

        fun current(): Activity = getCurrentActivity()!!

        fun contentHeight(view: View): Int = measureHeight(view)

        fun tint(drawable: Drawable, colorRes: Int) = ActivityTracker.tint(drawable, colorRes)

        fun isDark(): Boolean = isNightMode()

        /** Keeps the phone number across logout and restart, for the login screen to prefill. */
        fun setTelePhone(phone: String) {
            CacheUtil.getInstance().setProperty("telephone", phone)
        }

        fun saveTelePhone(phone: String) = setTelePhone(phone)
    }

    object ActivityHolder {
        @JvmStatic
        fun tint(drawable: Drawable, colorRes: Int) = ActivityTracker.tint(drawable, colorRes)

        fun tintDrawable(drawable: Drawable, colorRes: Int) = ActivityTracker.tint(drawable, colorRes)

        fun getViewHeight(view: View): Int = measureHeight(view)

        fun getViewWidth(view: View): Int = measureWidth(view)
    }

    object Style {
        /** The plain style (no decorative header pictures) is used in night mode. */
        fun isSimpleStyle(): Boolean = isNightMode()
    }

    object Top {
        fun top(): Activity? = getCurrentActivity()
    }
}
