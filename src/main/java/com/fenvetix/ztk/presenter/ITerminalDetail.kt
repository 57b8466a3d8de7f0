/*
 * Declares fetching POS info detail by a string map into a refresh layout.
 */
package com.fenvetix.ztk.presenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface ITerminalDetail {
    fun getPosInfoDetail(map: Map<String, String>,refresh: SmartRefreshLayout)

}
