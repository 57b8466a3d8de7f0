package com.fenvetix.ztk.presenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IPersonal {
    fun getUserInfo(refresh: SmartRefreshLayout)

    /**
     * pushReception takes only a Boolean, and menuMy takes no arguments at all.
     */
    fun pushReception(checked: Boolean)

    fun getNoticeInfoUnRead(refresh: SmartRefreshLayout)

    fun getUserEditInfo(refresh: SmartRefreshLayout)

    fun getDSUserEditInfo(refreshDs: SmartRefreshLayout)

    fun menuMy()

}
