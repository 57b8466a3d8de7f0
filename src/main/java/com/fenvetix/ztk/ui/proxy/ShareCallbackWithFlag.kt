package com.fenvetix.ztk.ui.proxy

import android.graphics.BitmapFactory

import com.velrorio.base.util.ActivityTracker
import com.velrorio.base.util.LoadingDialogUtil

import g.a.a.d_2

import java.net.HttpURLConnection
import java.net.URL

class ShareCallbackWithFlag(private val owner: ShareMenuAction) : (d_2)-> Unit{
    override fun invoke(p1: d_2) {
        val loading = LoadingDialogUtil.showLoading(owner.owner.owner.fragmentManager)
        ActivityTracker.executor().execute{
            val url = URL(owner.owner.owner.mShareBean?.imgUrl)
            val conn =   url.openConnection()  as HttpURLConnection
            conn.doInput = true
            conn.connect()
            val inputStream = conn.inputStream
            val bitmap = BitmapFactory.decodeStream(inputStream)
            owner.owner.owner.activity?.let {
                it.runOnUiThread{
                    loading.dismissAllowingStateLoss()
                }
            }
            // This is the same flow as ShareCallback, except that share receives true.
            owner.owner.owner.share(bitmap, true)
            inputStream.close()
        }
    }
}
