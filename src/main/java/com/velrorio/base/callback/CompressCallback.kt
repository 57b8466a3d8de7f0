/*
 * Hands a finished Bitmap to its receiver through a single method.
 */
package com.velrorio.base.callback

import android.graphics.Bitmap

interface CompressCallback {
    fun onCompressCallback(bmp: Bitmap)
}
