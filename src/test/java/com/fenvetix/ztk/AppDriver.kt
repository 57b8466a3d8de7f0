package com.fenvetix.ztk

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fenvetix.lib.util.CacheUtil
import com.fenvetix.ztk.standin.BackendStandIn
import com.fenvetix.ztk.ui.login.WelcomeActivity
import com.velrorio.base.util.Session
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/**
 * Drives the app as a user does, with Robolectric as its host: starts it from the manifest's launcher
 * activity (or MainActivity with a logged-in session), follows the activities it starts, finds views by
 * their id name in the top activity and its dialogs, taps and types, and waits for the backend stand-in's
 * answers. One stand-in serves the whole test JVM; each driver resets its data to the seed.
 */
class AppDriver {

    companion object {
        val server: BackendStandIn by lazy { BackendStandIn().start() }
    }

    val state get() = server.state

    lateinit var activity: Activity
        private set
    private lateinit var controller: ActivityController<out Activity>

    init {
        // The property is the JVM's, while each Robolectric sandbox (graphics mode) has its own stand-in.
        System.setProperty(BackendStandIn.PROPERTY, server.rootUrl)
        server.reset()
        Session.userInfo.clear()
        Session.userInfo.remberPhone = ""
        Session.userInfo.goLogin = false
    }

    /** Starts the app from its launcher activity. */
    fun launch(agreed: Boolean = true): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        CacheUtil.init(app)
        if (agreed) CacheUtil.getInstance().setProperty("agreement", true)
        controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        activity = controller.get()
        return idle(1500)
    }

    /** Logs in through the login screen with a seed user and lands on the main frame. */
    fun login(phone: String, password: String): AppDriver {
        launch()
        waitFor { find("et_phone") != null }
        type("et_phone", phone)
        type("et_pwd", password)
        click("tv_login")
        passSlider()
        waitFor { activity is MainActivity }
        return idle(1500)
    }

    /** The slider captcha is a web page the device shows; here it reports success as the page would. */
    fun passSlider(): AppDriver {
        idle(300)
        val slider = fragments().filterIsInstance<com.fenvetix.ztk.dialog.SliderDialog>().last()
        slider.checkListener!!.checkSucc()
        return idle(500)
    }

    /** Runs the main looper for [ms] while background requests come back. */
    fun idle(ms: Long = 300): AppDriver {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            followStartedActivity()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** Waits until [cond] holds (at most [timeout] ms), running the main looper meanwhile. */
    fun waitFor(timeout: Long = 8000, cond: () -> Boolean): AppDriver {
        val end = System.currentTimeMillis() + timeout
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            followStartedActivity()
            if (runCatching(cond).getOrDefault(false)) return idle(100)
            if (System.currentTimeMillis() > end) throw AssertionError("timed out; screen shows:\n" + dump())
            Thread.sleep(20)
        }
    }

    /** Activities of other apps that the app started (WeChat), which are not run here. */
    val othersStarted = ArrayList<Intent>()

    private fun followStartedActivity() {
        val started: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
        val cls = started.component?.className ?: return
        if (!cls.startsWith("com.fenvetix") && !cls.startsWith("com.baidu") && !cls.startsWith("com.ding")) return run { othersStarted.add(started) }
        @Suppress("UNCHECKED_CAST")
        controller = Robolectric.buildActivity(Class.forName(cls) as Class<Activity>, started).setup()
        activity = controller.get()
    }

    /** Rotates the device: the top activity is destroyed and created again from its saved state. */
    fun recreate(): AppDriver {
        controller.recreate()
        activity = controller.get()
        return idle(1500)
    }

    /** The root views a user sees: the top activity and its shown dialogs. */
    fun roots(): List<View> {
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing && it.window != null }
        return listOf(activity.window.decorView) + dialogs.map { it.window!!.decorView }
    }

    fun fragments(): List<Fragment> {
        val out = ArrayList<Fragment>()
        fun walk(list: List<Fragment>) {
            for (f in list) {
                out.add(f)
                if (f.isAdded) walk(f.childFragmentManager.fragments)
            }
        }
        (activity as? FragmentActivity)?.let { walk(it.supportFragmentManager.fragments) }
        return out
    }

    /** The visible view with this id name, last dialog first. */
    fun find(idName: String): View? {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        if (id == 0) return null
        for (root in roots().reversed()) {
            val v = visible(root).firstOrNull { it.id == id }
            if (v != null) return v
        }
        return null
    }

    fun view(idName: String): View = find(idName) ?: throw AssertionError("no visible view $idName; screen shows:\n" + dump())

    fun click(idName: String): AppDriver {
        view(idName).performClick()
        return idle()
    }

    /** Taps the visible view that shows exactly [text]. */
    fun clickText(text: String): AppDriver {
        val v = roots().reversed().flatMap { visible(it) }.firstOrNull { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no visible text $text; screen shows:\n" + dump())
        var clickable: View? = v
        while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
        (clickable ?: v).performClick()
        return idle()
    }

    fun type(idName: String, text: String): AppDriver {
        (view(idName) as EditText).setText(text)
        return idle(50)
    }

    fun text(idName: String): String = (view(idName) as TextView).text.toString()

    /** Every text the user sees now. */
    fun texts(): List<String> = roots().flatMap { visible(it) }.filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    fun shows(text: String): Boolean = texts().any { it.contains(text) }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    fun back(): AppDriver {
        activity.onBackPressed()
        return idle()
    }

    private fun visible(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** One line a visible view: class, id, text, and enabled/checked state where it matters. */
    fun dump(): String = buildString {
        for (root in roots()) {
            for (v in visible(root)) {
                val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                if (id == null && text == null) continue
                append(v.javaClass.simpleName)
                if (id != null) append(" #").append(id)
                if (text != null) append(" \"").append(text.replace('\n', ' ')).append('"')
                if (!v.isEnabled) append(" [disabled]")
                if (v is Checkable) append(if (v.isChecked) " [checked]" else " [unchecked]")
                append('\n')
            }
        }
    }

    /** Draws the top activity (and its dialogs) into a PNG. */
    fun screenshot(file: File) {
        val root = activity.window.decorView
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (r in roots()) {
            // A dialog's window sits in the middle of the screen.
            canvas.save()
            canvas.translate(((w - r.width) / 2).toFloat(), ((h - r.height) / 2).toFloat())
            r.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
