/*
 * Declares two success callbacks for user info edit results, one standard and one for the
 * electronic signing app, and both take a PersonalDetailBean.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.PersonalDetailBean

interface PersonalInfoView {

    //用户个人信息修改
    fun onUserEditInfoSucc(personalDetailBean: PersonalDetailBean)

    //用户个人信息修改(APP电签)
    fun onDSUserEditInfoSucc(personalDetailBean: PersonalDetailBean)
}
