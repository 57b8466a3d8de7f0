/*
 * Handles the audit-status request that starts the home screen load. On success it stores
 * auditStatus in the session, sets finishCount, and then fires the home data requests. On failure
 * it stops the refresh and shows a blocking dialog that either retries through versionAudit or
 * finishes the activity.
 */
package com.fenvetix.ztk.ui.home

import app.auth.ResultCallback
import com.velrorio.base.util.DensityUtil
import com.velrorio.base.util.Session
import com.velrorio.base.util.TextColorUtils
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonObject
import com.fenvetix.ztk.R
import com.fenvetix.ztk.api.ApiService
import com.fenvetix.ztk.ui.MainFragment
import retrofit2.Response

class VersionAuditCallback(private val fragment: HomeFragment) :
    ResultCallback<JsonObject, Response<JsonObject>>() {

    override fun onFailure(errorMessage: String?) {
        // finishRefresh(0) ends the pull-to-refresh with no delay, so the layout leaves its
        // loading state before the dialog appears.
        fragment.mBinding.swipeLayout.finishRefresh(0)
        MaterialDialog(fragment.context!!).apply {
            title(null, "提示")
            message(null, "网络环境异常，请检查网络后重试")
            positiveButton(null, TextColorUtils.toSpannableString("重试", fragment.resources.getColor(
                R.color.blue_3A75F3))) {
                fragment.versionAudit()
            }
            negativeButton(null, TextColorUtils.toSpannableString("退出", fragment.resources.getColor(
                R.color.blue_3A75F3))) {
                fragment.activity?.finish()
            }
            cornerRadius(DensityUtil.dip2px(2), null)
            // With cancelable(false), the two buttons are the only way to leave the dialog.
            cancelable(false)
            show()
        }
    }

    override fun onFinish() {

    }

    override fun onSuccess(model: JsonObject) {
        // auditStatus must be present in the response, because it is read without a null check.
        val isAudit = model["auditStatus"].asString
        Session.saveAuditStatus(isAudit)
        // finishCount is set before any request starts. It becomes 8 when needPadSign() is true,
        // and the extra 1 goes with the index request that is made only in that same case.
        fragment.finishCount = 7
        if (fragment.needPadSign()) {
            fragment.finishCount += 1
        }
        (fragment.parentFragment as MainFragment).getPushStatus()
        fragment.getNotice()
        fragment.getAgentAppMenu()
        fragment.getHomeActivities()
        fragment.getHomeActivity()
        fragment.mPresenter!!.getNoticeInfoUnRead(fragment.mBinding.swipeLayout)
        fragment.mPresenter!!.getUserInfo(fragment.mBinding.swipeLayout)
        fragment.mPresenter!!.getHomeAgentBase(fragment.mBinding.swipeLayout)
        if (fragment.needPadSign()) {
            fragment.mPresenter!!.index(
                "${ApiService.API_SERVER_URL.tkApi}htkuser/agent/sign/protocol/sign/online/status/V2?businessCode=TPAD"
            )
        }
    }
}
