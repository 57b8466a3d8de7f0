/*
 * Declares personal-page requests: user info, a push reception toggle, unread notices, two
 * edit-info variants and the my-menu. Only getDSUserEditInfo requires a non-null layout.
 */
package com.fenvetix.ztk.presenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IPersonal {
    fun getUserInfo(smartRefreshLayout: SmartRefreshLayout?)

    fun pushReception(checked: Boolean)

    fun getNoticeInfoUnRead(layout: SmartRefreshLayout?)

    fun getUserEditInfo(layout: SmartRefreshLayout?)

    fun getDSUserEditInfo(refreshDs: SmartRefreshLayout)

    fun menuMy()

}
