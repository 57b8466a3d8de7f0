/*
 * Declares loading edit info in two variants, each into a refresh layout.
 */
package com.fenvetix.ztk.presenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IPersonalInfo {
    fun getUserEditInfo(refresh: SmartRefreshLayout)
    fun getDSUserEditInfo(refreshDs: SmartRefreshLayout)

}
