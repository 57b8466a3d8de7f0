/*
 * Presenter for the union management screen. It fetches the alliance list and two lookup lists
 * through TokenRefreshHelper.request and hands each result to the UnionManageView. Every request
 * casts the view to BaseFragment, so the view must be one. getAlliance drives the refresh layout
 * and the list's error flag. The two lookup methods pass no RefreshBackListener and forward the
 * caller's show flag unchanged to the view alongside the list.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.AllianceBean
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.presenter.IUnionManage
import com.fenvetix.ztk.views.UnionManageView
import com.velrorio.base.BaseFragment
import com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.Response
import java.util.TreeMap

class UnionManagePresenter(view: UnionManageView) : IUnionManage {

    /**
     * This field is nullable but dereferenced with !! in each success handler, so it must still be
     * set when a result arrives.
     */
    var iView: UnionManageView? = view

    /**
     * params is a TreeMap, so its entries are iterated in sorted key order when the API call is
     * built.
     */
    override fun getAlliance(params: TreeMap<String, Any?>, smartRefreshLayout: SmartRefreshLayout, loadMoreRecyclerView: LoadMoreRecyclerView) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(ApiClient.retrofit().getAlliance(
                params),
            object :ResultCallback<AllianceBean, Response<AllianceBean>>() {
                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                }

                override fun onFailure(tip: String?) {
                    if (!TextUtils.isEmpty(tip)) ToastUtil.toastError(tip!!)
                    // The footer error flag is set on failure and cleared on success. Unlike
                    // TransferToPresenter.getAgentInfoSubPage, scrollLoadComplete is never called
                    // here.
                    loadMoreRecyclerView.setError(true)
                }

                override fun onSuccess(model: AllianceBean) {
                    loadMoreRecyclerView.setError(false)
                    iView!!.onAllianceSucc(model)
                }
            }, fragment,object : RefreshBackListener{
                override fun onRefreshBack(isLogin: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })

    }

    /**
     * The request itself does not use show. The flag is only passed back with the result to
     * onAllianceTypeSucc for the view to act on.
     */
    override fun getAllianceType(show: Boolean) {
        val fragment = iView as BaseFragment<*, *>
        // The listener argument is null and onFinish is empty, so this request releases no widget.
        TokenRefreshHelper.request(
            ApiClient.retrofit().allianceType,
            object :ResultCallback<List<CSBean>, Any?>() {
                override fun onFinish() {

                }

                override fun onFailure(tip: String?) {
                    if (!TextUtils.isEmpty(tip)) ToastUtil.toastError(tip!!)
                }

                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onAllianceTypeSucc(model, show)
                }
            }, fragment,null)

    }

    /**
     * This mirrors getAllianceType for the agentDataDetailStatus list. It reports through
     * onStatusSucc with the same show flag.
     */
    override fun getStatus(show: Boolean) {
        val fragment = iView as BaseFragment<*, *>
        TokenRefreshHelper.request(
            ApiClient.retrofit().agentDataDetailStatus,
            object :ResultCallback<List<CSBean>, Any?>() {
                override fun onFinish() {

                }

                override fun onFailure(tip: String?) {
                    if (!TextUtils.isEmpty(tip)) ToastUtil.toastError(tip!!)
                }

                override fun onSuccess(model: List<CSBean>) {
                    iView!!.onStatusSucc(model, show)
                }
            }, fragment,null)

    }

}
