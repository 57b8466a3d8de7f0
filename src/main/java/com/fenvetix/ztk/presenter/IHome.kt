/*
 * Declares the home screen's requests: protocol check, user info, agent base, index by user id,
 * unread notices, online signing and banner status. Layouts typed as nullable may be passed as
 * null.
 */
package com.fenvetix.ztk.presenter

import com.fenvetix.ztk.model.resp.FunctionBean
import com.fenvetix.ztk.model.resp.HomeActivityBean
import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IHome {
    fun protocolCheck(dialog: LoadingDialog)
    fun getUserInfo(layout: SmartRefreshLayout?)
    fun getHomeAgentBase(refresh: SmartRefreshLayout)
    fun index(userId: String)
    fun getNoticeInfoUnRead(smartRefreshLayout: SmartRefreshLayout?)
    fun signOnlineStatus(userId: String, functionBean: FunctionBean, dialog: LoadingDialog)
    /**
     * Both homeActivityBean and loadingDialog are nullable, so callers may omit either one, but
     * params is required.
     */
    fun bannerStatusV2(params: Map<String, String>, homeActivityBean: HomeActivityBean?, loadingDialog: LoadingDialog?)
}
