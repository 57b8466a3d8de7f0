/*
 * Handles the check of whether a banner activity needs third-party authorization. When isAuth is
 * true, it shows ThirdAuthDialog with GoBannerFunctionClickListener as the callback, which calls
 * HomeFragment.authBannerThird. Otherwise the banner's path opens directly in a WebFragment. The
 * optional loading dialog is dismissed in onFinish.
 */
package com.fenvetix.ztk.ui.home

import android.os.Bundle
import com.fenvetix.ztk.dialog.ThirdAuthDialog
import com.fenvetix.ztk.model.resp.HomeActivityBean
import com.fenvetix.ztk.model.resp.ThirdAuthBean
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.LoadingDialog
import app.auth.ResultCallback
import com.velrorio.base.util.ActivityTracker
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response

/**
 *
 * describe: 点击业务是否需要三方授权的回调
 */
class GoBannerFunctionCallback(
    val fragment: HomeFragment,
    val functionBean: HomeActivityBean,
    private val loadingDialog: LoadingDialog?
) :
    ResultCallback<ThirdAuthBean, Response<ThirdAuthBean>>() {
    override fun onSuccess(model: ThirdAuthBean) {
        if (model.isAuth) {
            val dialog =
                ThirdAuthDialog().setCallBackWithBean(GoBannerFunctionClickListener(this), model,
                    if (functionBean.type == 1) {
                        functionBean.name
                    } else {
                        functionBean.title
                    })
            // fragmentManager is force-unwrapped, so the fragment must still be attached.
            dialog.show(fragment.fragmentManager!!, "thirdAuthDialog")
        }else{
            //广告跳转
            val bundle = Bundle()
            bundle.putString("keyWebUrl", functionBean.path)
            bundle.putString("key_web_title", functionBean.title)
            // Without ext or the flag, the native title bar is shown.
            val needNativeTitle = functionBean.ext?.isNativeBarShow ?: true
            bundle.putBoolean("needTitle", needNativeTitle)
            // The page starts from the tracked top activity's top fragment, which must be a
            // SupportFragment.
            WebFragment.startForResult(ActivityTracker.topActivity!!.topFragment as SupportFragment, bundle)
        }
    }

    override fun onFailure(errCode: String?) {
    }

    override fun onFinish() {
        loadingDialog?.dismiss()
    }

}
