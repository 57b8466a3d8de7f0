/*
 * Runs as a dialog callback, and the dialog argument is not used. It shows a loading dialog, then
 * downloads the host's mShareBean.imgUrl on a background executor and decodes it into a bitmap. It
 * then hands the bitmap to share with false. The loading dialog is dismissed on the UI thread
 * whether the download succeeds or fails.
 */
package com.fenvetix.ztk.ui.proxy

import android.graphics.BitmapFactory

import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.LoadingDialogUtil

import com.afollestad.materialdialogs.MaterialDialog

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ShareCallback(private val owner: ShareMenuAction) : (MaterialDialog)-> Unit{
    override fun invoke(dialog:MaterialDialog) {
        val loading = LoadingDialogUtil.showLoading(owner.owner.owner.fragmentManager)
        ActivityTracker.executor().execute{
            var conn: HttpURLConnection? = null
            var inputStream: InputStream? = null
            try {
            // A null imgUrl makes URL construction throw, and the catch below handles it.
            val url = URL(owner.owner.owner.mShareBean?.imgUrl)
            conn =   url.openConnection()  as HttpURLConnection
            conn.doInput = true
            conn.connect()
            inputStream = conn.inputStream
            val bitmap = BitmapFactory.decodeStream(inputStream)
            owner.owner.owner.activity?.let {
                it.runOnUiThread{
                    // dismissAllowingStateLoss avoids an exception if the host's state has already
                    // been saved.
                    loading.dismissAllowingStateLoss()
                }
            }
            // share is called on the background thread, after the dismissal has only been posted
            // to the UI thread.
            owner.owner.owner.share(bitmap, false)
            } catch (e: Exception) {
                owner.owner.owner.activity?.runOnUiThread { loading.dismissAllowingStateLoss() }
            } finally {
                // The stream and the connection are released on both paths, and any error from
                // close is swallowed.
                runCatching { inputStream?.close() }
                conn?.disconnect()
            }
        }
    }
}
