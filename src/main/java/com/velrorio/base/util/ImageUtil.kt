package com.velrorio.base.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.velrorio.base.callback.CompressCallback
import java.io.ByteArrayOutputStream

/**
 * Bitmap helpers for uploads and shares. compress runs on the shared thread pool and calls back
 * there, so callers switch to the UI thread themselves.
 */
object ImageUtil {

    /**
     * Lowers the JPEG quality until the picture is at most maxKb kilobytes (or the quality reaches
     * 10) and hands the re-decoded picture to the callback. A null bitmap gives no callback.
     */
    @JvmStatic
    fun compress(bitmap: Bitmap?, maxKb: Int, callback: CompressCallback) {
        if (bitmap == null) return
        ActivityTracker.executor().execute {
            val bytes = compressToJpeg(bitmap, maxKb)
            callback.onCompressCallback(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
    }

    @JvmStatic
    fun compressFile(bitmap: Bitmap?, maxKb: Int, callback: CompressCallback) = compress(bitmap, maxKb, callback)

    /** JPEG, quality 100, Base64 without line breaks. */
    @JvmStatic
    fun bitmapToBase64(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    /** Scales down so that the longer side is at most maxSize pixels; smaller pictures are kept. */
    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val longer = Math.max(bitmap.width, bitmap.height)
        if (longer <= maxSize) return bitmap
        val ratio = maxSize.toFloat() / longer
        val width = Math.max(1, Math.round(bitmap.width * ratio))
        val height = Math.max(1, Math.round(bitmap.height * ratio))
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    @JvmStatic
    fun scale(bitmap: Bitmap, maxSize: Int): Bitmap = scaleBitmap(bitmap, maxSize)

    internal fun compressToJpeg(bitmap: Bitmap, maxKb: Int): ByteArray {
        val out = ByteArrayOutputStream()
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        return out.toByteArray()
    }
}
