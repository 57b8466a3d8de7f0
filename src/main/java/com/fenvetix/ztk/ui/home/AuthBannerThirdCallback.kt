/*
 * Once a banner's third-party authorization request succeeds, opens the banner's path in a
 * WebFragment with its title. The loading dialog passed in is dismissed in onFinish.
 */
package com.fenvetix.ztk.ui.home

import android.os.Bundle
import com.fenvetix.ztk.model.resp.HomeActivityBean
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.LoadingDialog
import app.auth.ResultCallback
import com.velrorio.base.util.ActivityTracker
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response

/**
 *
 * describe: 轮播图三方授权请求成功后打开对应网页的callback
 */
class AuthBannerThirdCallback(
    private val functionBean: HomeActivityBean,
    private val dialog: LoadingDialog
) : ResultCallback<Any, Response<Any>>() {
    override fun onSuccess(model: Any) {
        val bundle = Bundle()
        bundle.putString("keyWebUrl", functionBean.path)
        bundle.putString("key_web_title", functionBean.title)
        // A missing ext or a null flag defaults to showing the native title bar.
        val needNativeTitle = functionBean.ext?.isNativeBarShow ?: true
        bundle.putBoolean("needTitle", needNativeTitle)
        // The page starts from the top fragment of the tracked top activity, so that activity must
        // exist and its top fragment must be a SupportFragment.
        WebFragment.startForResult(ActivityTracker.topActivity!!.topFragment as SupportFragment, bundle)
    }

    override fun onFailure(errCode: String?) {}

    override fun onFinish() {
        dialog.dismiss()
    }
}
