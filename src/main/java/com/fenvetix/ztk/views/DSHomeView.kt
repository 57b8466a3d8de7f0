/*
 * Declares callbacks for four home screen requests: advertising info, unread notices, the app
 * menu, and transaction and ledger totals. Each request has the same three callbacks: a success
 * callback with its typed result, a failure callback with a message string, and a parameterless
 * finish callback. An implementer must therefore handle twelve separate entry points.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.AdvertisBean
import com.fenvetix.ztk.model.resp.DSAppMenuBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.StandingBookTotalBean

interface DSHomeView {
    //广告信息查询
    fun onAdvertisingInfoListSucc(list: MutableList<AdvertisBean>)

    fun onAdvertisingInfoListFailed(message: String)

    fun onAdvertisingInfoListFinish()

    //消息查询
    fun onNoticeInfoUnReadSucc(noticeInfoUnReadBean: NoticeInfoUnReadBean)

    fun onNoticeInfoUnReadFailed(message: String)

    fun onNoticeInfoUnReadFinish()

    //dsAppMenu
    fun onDSAppMenuSucc(list: List<DSAppMenuBean>)

    fun onDSAppMenuFailed(message: String)

    fun onDSAppMenuFinish()

    //ds交易查询和台账统计
    fun onStandingBookTotalSucc(standingBookTotalBean: StandingBookTotalBean)

    fun onStandingBookTotalFailed(message: String)

    fun onStandingBookTotalFinish()
}
