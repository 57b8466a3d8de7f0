package com.fenvetix.ztk

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app as Android starts it (the manifest's Application and launcher
 * activity) under Robolectric, with the backend stand-in running. It prints the visible views and writes
 * target/start.png. -Dsteps="click:id,text:label,type:id=value,slider,back,rotate,wait:ms" taps and types first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val driver = AppDriver().launch(agreed = false)
        for (step in System.getProperty("steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "click" -> driver.click(arg)
                "text" -> driver.clickText(arg)
                "type" -> driver.type(arg.substringBefore('='), arg.substringAfter('='))
                "slider" -> driver.passSlider()
                "back" -> driver.back()
                "rotate" -> driver.recreate()
                "wait" -> driver.idle(arg.toLong())
                else -> throw IllegalArgumentException("unknown step $step")
            }
            driver.idle(1000)
        }
        println("---- ${driver.activity.javaClass.simpleName} ----")
        print(driver.dump())
        driver.screenshot(File("target/start.png"))
        println("screenshot: target/start.png")
    }
}
