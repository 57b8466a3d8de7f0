/*
 * Renders text as a black-on-white QR code bitmap using ZXing's QRCodeWriter, with UTF-8 text and
 * the highest error correction.
 */
package com.fenvetix.ztk.util

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

object QRCodeUtil {

    /**
     * A black-on-white QR code of content, width x height pixels; null for empty content or
     * content that cannot be encoded.
     */
    @JvmStatic
    fun createQRCodeBitmap(content: String?, width: Int, height: Int): Bitmap? {
        // Empty text or a size that is not positive gives null without trying to encode.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) return null
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        // Level H can recover the most damage; a margin of 1 keeps the quiet zone around the code
        // thin.
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        hints[EncodeHintType.MARGIN] = 1
        return try {
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Pixels are stored row by row: with width 200, the point (3, 1) goes to index
                    // 1*200+3 = 203.
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            // Text that cannot be encoded gives null rather than an exception.
            null
        }
    }
}
