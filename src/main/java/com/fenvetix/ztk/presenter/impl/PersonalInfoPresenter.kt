/*
 * Loads the personal edit details for a personal-info screen from one of two endpoints and hands
 * the result to the view. Each method passes a Retrofit call to TokenRefreshHelper.request
 * together with a result callback, the view cast to BaseFragment, and a RefreshBackListener. A
 * successful model goes to a view callback, and a non-empty error message becomes an error toast.
 * Both onFinish and onRefreshBack close the pull-to-refresh layout.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.PersonalDetailBean
import com.fenvetix.ztk.presenter.IPersonalInfo
import com.fenvetix.ztk.views.PersonalInfoView
import com.velrorio.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response

class PersonalInfoPresenter(view: PersonalInfoView) : IPersonalInfo {

    /**
     * The object passed in must also be a BaseFragment, because each request casts it; setting
     * this to null makes the !! in onSuccess throw.
     */
    var iView: PersonalInfoView? = view


    override fun getDSUserEditInfo(smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getDSUserEditInfo(),
                object : ResultCallback<PersonalDetailBean, Response<PersonalDetailBean>>() {
                    override fun onSuccess(model: PersonalDetailBean) {
                        iView!!.onDSUserEditInfoSucc(model)
                    }

                    override fun onFinish() {
                        // finishRefresh(0) closes the refresh with no delay; it is also called
                        // from onRefreshBack, so the spinner closes on either path.
                        smartRefreshLayout.finishRefresh(0)
                    }

                    override fun onFailure(errorMsg: String?) {
                        // TextUtils.isEmpty is true for both null and "", so the !! below never
                        // sees null, and an empty message shows no toast.
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.toastError(errorMsg!!)
                        }
                    }
                },
                fragment,
                object : RefreshBackListener {
                    override fun onRefreshBack(refreshed: Boolean) {
                        smartRefreshLayout?.finishRefresh(0)
                    }
                }

        )
    }

    override fun getUserEditInfo(smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getUserEditInfo(),
                object : ResultCallback<PersonalDetailBean, Response<PersonalDetailBean>>() {
                    override fun onSuccess(model: PersonalDetailBean) {
                        // This method uses the plain endpoint and reports through
                        // onUserEditInfoSucc, while the method above reports through
                        // onDSUserEditInfoSucc.
                        iView!!.onUserEditInfoSucc(model)
                    }

                    override fun onFinish() {
                        smartRefreshLayout.finishRefresh(0)
                    }

                    override fun onFailure(errorMsg: String?) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.toastError(errorMsg!!)
                        }
                    }
                },
                fragment,
                object : RefreshBackListener {
                    override fun onRefreshBack(refreshed: Boolean) {
                        smartRefreshLayout?.finishRefresh(0)
                    }
                }
        )

    }
}
