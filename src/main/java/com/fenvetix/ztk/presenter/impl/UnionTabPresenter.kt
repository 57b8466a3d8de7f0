/*
 * Presenter for the union tab. It loads the union detail through TokenRefreshHelper.request, using
 * the view cast to BaseFragment, and hands the UnionDetailBean to the UnionTabView.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.UnionDetailBean
import com.fenvetix.ztk.presenter.IUnionTab
import com.fenvetix.ztk.views.UnionTabView
import com.velrorio.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response

class UnionTabPresenter(view: UnionTabView) : IUnionTab {

    /**
     * This field is nullable but dereferenced with !! on success, so it must still be set when the
     * detail arrives.
     */
    var iView: UnionTabView? = view

    /**
     * The refresh layout is finished with zero delay both in onFinish and on the refresh-back
     * path. A failure only toasts a non-empty tip and does not notify the view.
     */
    override fun getUnionDetail(smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().unionDetail,
            object :ResultCallback<UnionDetailBean, Response<UnionDetailBean>>() {
                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFailure(tip: String?) {
                    if (!TextUtils.isEmpty(tip)) ToastUtil.toastError(tip!!)
                }

                override fun onSuccess(model: UnionDetailBean) {
                    iView!!.onUnionDetail(model)
                }
            }, fragment,object : RefreshBackListener{
                override fun onRefreshBack(isLogin: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })

    }

}
