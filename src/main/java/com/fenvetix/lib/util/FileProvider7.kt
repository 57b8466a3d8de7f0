package com.fenvetix.lib.util

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * File URIs that other apps (camera, gallery) may open. From Android 7 on a file:// URI may not
 * leave the app, so a content:// URI of the app's FileProvider ("<package>.fileprovider",
 * declared in the manifest) is used there.
 */
object FileProvider7 {

    @JvmStatic
    fun getUriForFile(context: Context?, file: File?): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context!!, context.packageName + ".fileprovider", file!!)
        } else {
            Uri.fromFile(file!!)
        }
    }
}
