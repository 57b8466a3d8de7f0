/*
 * Declares fetching bank card information into the given refresh layout.
 */
package com.fenvetix.ztk.presenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IBank {
    fun getBankCardInfo(refresh: SmartRefreshLayout)
}
