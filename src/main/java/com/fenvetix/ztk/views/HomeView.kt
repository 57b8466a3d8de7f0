/*
 * Declares callbacks for the home screen's requests: agent base info, protocol check, unread
 * notices, sign-in status, current user info, and two check-in queries. Completion coverage
 * varies: unread notices, user info and the index check-in have success, failure and finish
 * callbacks, while the protocol check and sign-in status declare only success. The sign-in status
 * callback also hands over a FunctionBean and a LoadingDialog. The card check-in success takes a
 * nullable HomeActivityBean and a string map.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.CardSignStatusBean
import com.fenvetix.ztk.model.resp.FunctionBean
import com.fenvetix.ztk.model.resp.HomeActivityBean
import com.fenvetix.ztk.model.resp.HomeAgentBaseBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.SignStatusBean
import com.velrorio.base.dialog.LoadingDialog
import com.velrorio.base.model.UserInfoBean

interface HomeView {
    //查询首页是否绑定工牌
    fun onHomeAgentBaseSucc(homeAgentBaseBean: HomeAgentBaseBean)

    fun onHomeAgentBaseFailed(message: String)

    //协议确认接口
    fun onProtocolCheckSucc(json: JsonObject)

    //获取会员截阅统计
    fun onNoticeInfoUnReadSucc(noticeInfoUnReadBean: NoticeInfoUnReadBean)

    fun onNoticeInfoUnReadFailed(message: String)

    fun onNoticeInfoUnReadFinish()

    //镭豆签到状态查询
    fun onSignOnlineStatusSucc(signStatusBean: SignStatusBean, functionBean: FunctionBean, dialog: LoadingDialog)

    //查询当前用户信息
    fun onUserInfoSucc(userInfoBean: UserInfoBean)

    fun onUserInfoFailed(message: String)

    fun onUserInfoFinish()

    //新版签到
    fun onIndexSucc(signStatusBean: SignStatusBean)

    fun onIndexFailed(message: String)

    fun onIndexFinish()

    //新版签到
    fun onCardSignSucc(cardSignStatusBean: CardSignStatusBean, homeActivityBean: HomeActivityBean?, map: Map<String, String>)

    fun onCardSignFinish()

    /**
     * A finish callback that is not tied to any single request, unlike the other finish callbacks
     * here.
     */
    fun onFinish()
}
