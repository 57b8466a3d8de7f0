/*
 * Declares callbacks for the personal center page: the menu list, user info, unread notice counts,
 * personalized info in standard and electronic signing variants, and the push setting. User info,
 * unread notices and personalized info each have success, failure and finish callbacks. The menu
 * and push requests lack a finish callback, and the electronic signing variant declares only
 * success. The push success callback passes a Boolean flag.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.MenuBean
import com.fenvetix.ztk.model.resp.NoticeInfoUnReadBean
import com.fenvetix.ztk.model.resp.PersonalDetailBean
import com.velrorio.base.model.UserInfoBean

interface PersonalView {
    //我的页面查询
    fun onMenuMySucc(list: List<MenuBean>)

    fun onMenuMyFailed(message: String)

    //获取个人中心头像
    fun onUserInfoSucc(userInfoBean: UserInfoBean)

    fun onUserInfoFailed(message: String)

    fun onUserInfoFinish()


    //获取会员截阅统计
    fun onNoticeInfoUnReadSucc(noticeInfoUnReadBean: NoticeInfoUnReadBean)

    fun onNoticeInfoUnReadFailed(message: String)

    fun onNoticeInfoUnReadFinish()


    //获取个人中心自定义(新版)
    fun onUserEditInfoSucc(personalDetailBean: PersonalDetailBean)

    fun onUserEditInfoFailed(message: String)

    fun onUserEditInfoFinish()

    //获取个人中心自定义(APP电签新版)
    fun onDSUserEditInfoSucc(personalDetailBean: PersonalDetailBean)


    //设置推送
    fun onPushSucc(flag: Boolean)

    fun onPushFailed(message: String)
}
