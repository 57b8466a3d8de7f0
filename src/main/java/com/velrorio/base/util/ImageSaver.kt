/*
 * Creates a JPEG entry in the external MediaStore images collection, then writes the bitmap into
 * it at quality 100. Every outcome, including a missing context and any exception, reaches the
 * callback exactly once as a string.
 */
package com.velrorio.base.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import com.fenvetix.wtb.listener.HandleCallBack

/**
 * Saves a picture to the gallery (Pictures). The callback gets "true" on success, otherwise the
 * reason.
 */
object ImageSaver {

    @JvmStatic
    fun save(context: Context?, bitmap: Bitmap, name: String, callBack: HandleCallBack) {
        if (context == null) {
            callBack.onHandle("保存失败")
            return
        }
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpg")
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            val resolver = context.contentResolver
            // A null uri means no entry was created, so there is nothing to write into.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri == null) {
                callBack.onHandle("保存失败")
                return
            }
            resolver.openOutputStream(uri).use { out ->
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    callBack.onHandle("保存失败")
                    // This return leaves save itself, and use closes the stream on the way out.
                    return
                }
            }
            callBack.onHandle("true")
        } catch (e: Exception) {
            // Any exception thrown by the insert or the write ends here, with its message appended
            // to the failure text.
            callBack.onHandle("保存失败：" + e.message)
        }
    }
}
