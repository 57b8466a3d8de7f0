/*
 * Declares fetching overall POS data totals into a refresh layout.
 */
package com.fenvetix.ztk.presenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface ITerminal {
    fun getPosDataTotalAll(refresh: SmartRefreshLayout)
}
