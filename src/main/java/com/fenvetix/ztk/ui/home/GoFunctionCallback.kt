/*
 * Handles the third-party authorization check for a home function item. If isAuth is true,
 * ThirdAuthDialog is shown with GoFunctionClickListener as the callback, which calls
 * HomeFragment.authThird. Otherwise an analytics event is sent and the item's htmlUrl opens in a
 * WebFragment. onFinish dismisses the optional loading dialog.
 */
package com.fenvetix.ztk.ui.home

import android.os.Bundle
import com.fenvetix.ztk.dialog.ThirdAuthDialog
import com.fenvetix.ztk.model.resp.FunctionBean
import com.fenvetix.ztk.model.resp.ThirdAuthBean
import com.velrorio.base.basic.WebFragment
import com.velrorio.base.dialog.LoadingDialog
import com.umeng.analytics.MobclickAgent
import app.auth.ResultCallback
import me.yokeyword.fragmentation.SupportFragment
import retrofit2.Response

/**
 *
 * describe:点击业务是否需要三方授权的回调
 */
class GoFunctionCallback(
    val fragment: HomeFragment,
    val functionBean: FunctionBean,
    private val dialog: LoadingDialog?
) : ResultCallback<ThirdAuthBean, Response<ThirdAuthBean>>() {
    override fun onSuccess(model: ThirdAuthBean) {
        if (model.isAuth) {
            val dialog =
                ThirdAuthDialog().setCallBackWithBean(GoFunctionClickListener(this), model,functionBean.menuName)
            dialog.show(fragment.fragmentManager!!, "thirdAuthDialog")
        }else{
            // Logs htkPageEvent with the item's tag and name before the page opens.
            val map = mutableMapOf<String, String>()
            map["htkHomeItemTag"] = functionBean.menuTag
            map["htkHomeItemName"] = functionBean.menuName
            MobclickAgent.onEvent(fragment.context, "htkPageEvent", map)
            //加载H5
            val bundle = Bundle()
            bundle.putString("keyWebUrl", functionBean.htmlUrl)
            bundle.putString("key_web_title", functionBean.menuName)
            // Unlike the banner flow, this page starts from the home fragment's parent, which must
            // be a SupportFragment.
            WebFragment.startForResult(fragment.parentFragment as SupportFragment, bundle)
        }
    }

    override fun onFailure(errCode: String?) {

    }

    override fun onFinish() {
       dialog?.dismiss()
    }
}
