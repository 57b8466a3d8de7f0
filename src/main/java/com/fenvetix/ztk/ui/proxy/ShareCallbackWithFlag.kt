/*
 * Does the same work as ShareCallback but calls share with true. When called as a dialog callback,
 * it ignores the dialog argument and shows a loading dialog. On a background executor it fetches
 * the host's mShareBean.imgUrl over HttpURLConnection and decodes the response into a bitmap. On
 * success or failure it posts dismissal of the loading dialog to the UI thread when the activity
 * is still attached. The finally block closes the stream and disconnects.
 */
package com.fenvetix.ztk.ui.proxy

import android.graphics.BitmapFactory

import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.LoadingDialogUtil

import com.afollestad.materialdialogs.MaterialDialog

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class ShareCallbackWithFlag(private val owner: ShareMenuAction) : (MaterialDialog)-> Unit{
    override fun invoke(p1: MaterialDialog) {
        val loading = LoadingDialogUtil.showLoading(owner.owner.owner.fragmentManager)
        ActivityTracker.executor().execute{
            var conn: HttpURLConnection? = null
            var inputStream: InputStream? = null
            try {
                // A missing imgUrl makes this constructor throw, which the catch block turns into
                // a silent dismissal.
                val url = URL(owner.owner.owner.mShareBean?.imgUrl)
                conn =   url.openConnection()  as HttpURLConnection
                conn.doInput = true
                conn.connect()
                inputStream = conn.inputStream
                val bitmap = BitmapFactory.decodeStream(inputStream)
                owner.owner.owner.activity?.let {
                    it.runOnUiThread{
                        loading.dismissAllowingStateLoss()
                    }
                }
                // share runs on the executor thread, so it must not assume it is on the UI thread.
                owner.owner.owner.share(bitmap, true)
            } catch (e: Exception) {
                // If the activity is gone, nothing dismisses the loading dialog on this path.
                owner.owner.owner.activity?.let {
                    it.runOnUiThread{
                        loading.dismissAllowingStateLoss()
                    }
                }
            } finally {
                runCatching { inputStream?.close() }
                conn?.disconnect()
            }
        }
    }
}
