/*
 * Fetches the picture named by picUrl in params through Glide, blocking until it loads, then hands
 * the bitmap to BitmapUiRunnable on the UI thread; any failure is reported to the JS callback
 * instead.
 */
package com.velrorio.base.basic

import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler
import java.net.URL

/**
 * Loads the picture at "picUrl" synchronously, then continues on the UI thread.
 */
internal class PicLoadRunnable(val jsBridge: WebFragment.JsBridge, val params: Any, val callback: CompletionHandler<Any>) :
        Runnable {

    override fun run() {
        val bitmap = try {
            val url = URL((params as JSONObject).optString("picUrl"))
            // get() blocks, so run must execute off the main thread.
            Glide.with(jsBridge.webFragment.activity!!).load(url).submit().get() as BitmapDrawable
        } catch (e: Exception) {
            callback.complete(JSONObject().put("isSuccess", false).put("reason", e.message ?: ""))
            return
        }
        jsBridge.webFragment.activity?.runOnUiThread(BitmapUiRunnable(this, bitmap.bitmap))
    }
}
