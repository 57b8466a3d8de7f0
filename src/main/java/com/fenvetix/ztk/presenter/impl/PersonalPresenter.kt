/*
 * Drives the personal screen: it loads edit details from two endpoints, unread-notice info, user
 * info and the "my" menu, and it switches push messages on or off. Every method passes its
 * Retrofit call to TokenRefreshHelper.request with the view cast to BaseFragment, and it forwards
 * success and finish to matching view callbacks. Loads tied to a SmartRefreshLayout close it from
 * a RefreshBackListener, while menuMy and pushReception pass null for that listener. A failure
 * becomes a toast, a view failure callback, or both, depending on the method.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.MenuBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.PersonalDetailBean
import com.fenvetix.ztk.presenter.IPersonal
import com.fenvetix.ztk.views.PersonalView
import com.velrorio.base.BaseFragment
import com.velrorio.base.model.UserInfoBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class PersonalPresenter(view: PersonalView) : IPersonal {

    /**
     * The object passed in must also be a BaseFragment, since every method casts it; each callback
     * dereferences this with !!, so it must stay non-null while requests are in flight.
     */
    var iView: PersonalView? = view

    /**
     * The results land in onUserEditInfoSucc and onUserEditInfoFinish, the same view callbacks
     * that getUserEditInfo uses; this method alone also closes the layout in onFinish.
     */
    override fun getDSUserEditInfo(smartRefreshLayout: SmartRefreshLayout) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getDSUserEditInfo(),
                object : ResultCallback<PersonalDetailBean, Response<PersonalDetailBean>>() {
                    override fun onSuccess(model: PersonalDetailBean) {
                        iView!!.onUserEditInfoSucc(model)
                    }

                    override fun onFinish() {
                        // The view's finish callback runs first, and then the refresh is closed
                        // with no delay.
                        iView!!.onUserEditInfoFinish()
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

    /**
     * The layout may be null; it is only touched through ?. in onRefreshBack, so a null layout
     * means there is nothing to close.
     */
    override fun getNoticeInfoUnRead(layout: SmartRefreshLayout?) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getNoticeInfoUnRead(),
                object : ResultCallback<NoticeInfoUnReadBean, Response<NoticeInfoUnReadBean>>() {
                    override fun onSuccess(model: NoticeInfoUnReadBean) {
                        iView!!.onNoticeInfoUnReadSucc(model)
                    }

                    override fun onFinish() {
                        // Here onFinish only notifies the view and does not close the layout; only
                        // onRefreshBack does that.
                        iView!!.onNoticeInfoUnReadFinish()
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
                        layout?.finishRefresh(0)
                    }
                }
        )
    }

    /**
     * This method differs from getDSUserEditInfo in the endpoint and in leaving the layout open in
     * onFinish.
     */
    override fun getUserEditInfo(layout: SmartRefreshLayout?) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getUserEditInfo(),
                object : ResultCallback<PersonalDetailBean, Response<PersonalDetailBean>>() {
                    override fun onSuccess(model: PersonalDetailBean) {
                        iView!!.onUserEditInfoSucc(model)
                    }

                    override fun onFinish() {
                        iView!!.onUserEditInfoFinish()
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
                        layout?.finishRefresh(0)
                    }
                }
        )
    }

    override fun getUserInfo(layout: SmartRefreshLayout?) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getUserInfo(),
                object : ResultCallback<UserInfoBean, Response<UserInfoBean>>() {
                    // UserInfoBean comes from the base module, unlike the other response models
                    // here.
                    override fun onSuccess(model: UserInfoBean) {
                        iView!!.onUserInfoSucc(model)
                    }

                    override fun onFinish() {
                        iView!!.onUserInfoFinish()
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
                        layout?.finishRefresh(0)
                    }
                }
        )
    }

    /**
     * This method has no refresh layout, passes null for the refresh listener, and does nothing in
     * onFinish.
     */
    override fun menuMy() {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().menuMy(),
                object : ResultCallback<List<MenuBean>, Response<List<MenuBean>>>() {
                    override fun onSuccess(model: List<MenuBean>) {
                        iView!!.onMenuMySucc(model)
                    }

                    override fun onFinish() {
                        // ignore
                    }

                    override fun onFailure(errorMsg: String?) {
                        // A null or empty message is turned into "", so the view always gets a
                        // non-null String and no toast is shown; for example, null becomes
                        // onMenuMyFailed("").
                        iView!!.onMenuMyFailed(if (TextUtils.isEmpty(errorMsg)) "" else errorMsg!!)
                    }
                },
                fragment, null
        )
    }

    override fun pushReception(checked: Boolean) {
        val fragment = iView as BaseFragment<*, *>
        // A TreeMap keeps its keys sorted, so the map iterates "name" before "onOff".
        val map = TreeMap<String, Any>()
        map["name"] = "PUSH_MESSAGE"
        map["onOff"] = checked
        // This request is built from ApiClient.recreateUser() instead of retrofit(), and it
        // expects a Unit body, so success carries no data.
        TokenRefreshHelper.request(ApiClient.recreateUser().functionSwitch(map),
                object : ResultCallback<Unit, Response<Unit>>() {

                    override fun onFinish() {
                        // ignore
                    }

                    override fun onSuccess(model: Unit) {
                        // This reports the checked value the caller asked for, not a value read
                        // back from the server.
                        iView!!.onPushSucc(checked)
                    }

                    override fun onFailure(errorMsg: String?) {

                        // A failure both toasts (when the message is non-empty) and calls
                        // onPushFailed; for example, a null message shows no toast and calls
                        // onPushFailed("").
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.toastError(errorMsg!!)
                        }
                        iView!!.onPushFailed(if (TextUtils.isEmpty(errorMsg)) "" else errorMsg!!)
                    }
                },
                fragment, null
        )
    }
}
