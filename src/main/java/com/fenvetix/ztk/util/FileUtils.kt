package com.fenvetix.ztk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

object FileUtils {
    /** Longest side, in pixels, of a bitmap read by getimage. */
    private const val MAX_SIDE = 1280

    /**
     * The image at path, read at a reduced sample size so that neither side exceeds 1280 pixels;
     * null when the file is not a readable image.
     */
    @JvmStatic
    fun getimage(path: String): Bitmap? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        while (bounds.outWidth / sampleSize > MAX_SIDE || bounds.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * Where the camera screen writes the bank-card photo.
     */
    @JvmStatic
    fun getSaveFileBank(context: Context?): File {
        return File(context!!.filesDir, "pic_bank.jpg")
    }
}
