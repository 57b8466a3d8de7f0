/*
 * Loads income detail rows as a list of KVBean and passes them to an IncomeDetailView. The
 * pull-to-refresh layout is ended both in onFinish and in the refresh-back listener, so it stops
 * on either path.
 */
package com.fenvetix.ztk.presenter.impl

import android.text.TextUtils
import com.fenvetix.wtb.util.ToastUtil
import com.fenvetix.ztk.api.ApiClient
import com.fenvetix.ztk.model.resp.KVBean
import com.fenvetix.ztk.presenter.IIncomeDetail
import com.fenvetix.ztk.views.IncomeDetailView
import com.velrorio.base.BaseFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.auth.ResultCallback
import app.auth.TokenRefreshHelper
import com.velrorio.base.callback.RefreshBackListener
import retrofit2.Response
import java.util.TreeMap

class IIncomeDetailPresenter(view: IncomeDetailView) : IIncomeDetail {

    /**
     * Every callback dereferences this with !!, and each request casts it to BaseFragment.
     */
    var iView: IncomeDetailView? = view

    /**
     * A TreeMap keeps the query parameters sorted by key before they are handed to
     * getIncomeDetail.
     */
    override fun getIncomeDetail(
        params: TreeMap<String, String>,
        smartRefreshLayout: SmartRefreshLayout
    ) {
        TokenRefreshHelper.execute(
            ApiClient.retrofit().getIncomeDetail(params),
            object : ResultCallback<List<KVBean>, Response<List<KVBean>>>() {
                override fun onSuccess(model: List<KVBean>) {
                    // toMutableList gives the view a new mutable list, separate from the
                    // response's list.
                    iView!!.onIncomeDetailSucc((model.toMutableList()))
                }

                override fun onFailure(msg: String?) {
                    // Both the toast and onIncomeDetailFailed are skipped when the message is null
                    // or empty.
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtil.toastError(msg!!)
                        iView!!.onIncomeDetailFailed(msg)
                    }
                }

                override fun onFinish() {
                    smartRefreshLayout.finishRefresh(0)
                }
            }, (iView as BaseFragment<*, *>), object : RefreshBackListener {
                override fun onRefreshBack(isRefresh: Boolean) {
                    smartRefreshLayout.finishRefresh(0)
                }

            })
    }
}
