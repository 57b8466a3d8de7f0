/*
 * Loads the home screen's data: a standing-book total, an unread-notice result, an advertising
 * list and an app menu. Each is one request handed to TokenRefreshHelper.request with a
 * ResultCallback, which forwards a success model, a non-empty failure message or a finish signal
 * to the matching DSHomeView method. Every request also passes the view cast to BaseFragment and a
 * RefreshBackListener that closes the caller's SmartRefreshLayout. The four methods share no state
 * apart from iView and can be called in any order.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AdvertisBean
import com.fenvetix.ztk.model.resp.DSAppMenuBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.StandingBookTotalBean
import com.fenvetix.ztk.presenter.DSIHome
import com.fenvetix.ztk.views.DSHomeView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response
import java.util.HashMap

class DSHomePresenter : DSIHome {
    /**
     * Set by the constructor and read with !! in every callback, so it must stay non-null while
     * any request can still answer, or that callback throws NullPointerException.
     */
    var iView: DSHomeView? = null

    constructor(view: DSHomeView){
        iView = view
    }

    override fun standingBookTotal(map: Map<String, String>, smartRefreshLayout:SmartRefreshLayout) {
        TokenRefreshHelper.request(ApiClient.retrofit().standingBookTotal(map),
            object : ResultCallback<StandingBookTotalBean, Response<StandingBookTotalBean>>() {
                override fun onSuccess(model: StandingBookTotalBean) {
                    iView!!.onStandingBookTotalSucc(model)
                }

                override fun onFailure(s: String?) {
                    // A null or empty message is dropped, so onStandingBookTotalFailed only ever
                    // receives a non-blank string and is simply not called otherwise.
                    if (!TextUtils.isEmpty(s))  iView!!.onStandingBookTotalFailed(s!!)
                }

                override fun onFinish() {
                    iView!!.onStandingBookTotalFinish()
                }
            }, iView as BaseFragment<*, *>,object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    // finishRefresh(0) closes the pull-to-refresh header with no delay.
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

    override fun getNoticeInfoUnRead(layout: SmartRefreshLayout?) {
        TokenRefreshHelper.request(ApiClient.retrofit().getNoticeInfoUnRead(),
            object : ResultCallback<NoticeInfoUnReadBean, Response<NoticeInfoUnReadBean>>() {
                override fun onSuccess(model: NoticeInfoUnReadBean) {
                    iView!!.onNoticeInfoUnReadSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))  iView!!.onNoticeInfoUnReadFailed(s!!)
                }

                override fun onFinish() {
                    iView!!.onNoticeInfoUnReadFinish()
                }
            }, iView as BaseFragment<*, *>,object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    // The layout parameter may be null here; the safe call then skips closing any
                    // refresh header.
                    layout?.finishRefresh(0)
                }
            })
    }

    override fun advertisingInfoList(smartRefreshLayout: SmartRefreshLayout, recyclerView: LoadMoreRecyclerView) {
        TokenRefreshHelper.request(ApiClient.retrofit().advertisingInfoList(),
            object : ResultCallback<List<AdvertisBean>, Response<List<AdvertisBean>>>() {
                override fun onSuccess(model: List<AdvertisBean>) {
                    // isError follows the last outcome: it is cleared on success and set in
                    // onFailure, so the list can reflect whether its latest load failed.
                    recyclerView.isError = false
                    // toMutableList copies the response into a new mutable list, so the view can
                    // change it without touching the response model.
                    iView!!.onAdvertisingInfoListSucc(model.toMutableList())
                }

                override fun onFailure(s: String?) {
                    recyclerView.isError = true
                    if (!TextUtils.isEmpty(s))  iView!!.onAdvertisingInfoListFailed(s!!)
                }

                override fun onFinish() {
                    iView!!.onAdvertisingInfoListFinish()
                }
            }, iView as BaseFragment<*, *>,object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

    override fun dsAppMenu(smartRefreshLayout: SmartRefreshLayout) {
        val map = HashMap<String, String>()
        // The menu request always sends these two fixed values rather than ones read from the
        // device at run time.
        map["version"] = "1.0.4"
        map["osType"] = "Android"
        TokenRefreshHelper.request(ApiClient.retrofit().dsAppMenu(map),
            object : ResultCallback<List<DSAppMenuBean>, Response<List<DSAppMenuBean>>>() {
                override fun onSuccess(model: List<DSAppMenuBean>) {
                    iView!!.onDSAppMenuSucc(model)
                }

                override fun onFailure(s: String?) {
                    if (!TextUtils.isEmpty(s))  iView!!.onDSAppMenuFailed(s!!)
                }

                override fun onFinish() {
                    iView!!.onDSAppMenuFinish()
                }
            }, iView as BaseFragment<*, *>,object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }
            })
    }

}
