package com.velrorio.base.basic

import android.graphics.Bitmap
import org.json.JSONObject

/**
 * Hands the bitmap loaded by [PicLoadRunnable] back to the fragment on the UI thread.
 */
internal class BitmapUiRunnable(private val picLoadRunnable: PicLoadRunnable, private val bitmap: Bitmap) :
        Runnable {

    /**
     * This runs on the UI thread, posted by PicLoadRunnable. params is cast again, so it must
     * still be a JSONObject.
     */
    override fun run() {
        WebFragment.callShareImage(picLoadRunnable.jsBridge.webFragment, bitmap, picLoadRunnable.params as JSONObject, picLoadRunnable.callback)
    }
}
