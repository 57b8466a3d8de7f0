/*
 * Declares partner base info and extension card checks, each into a refresh layout.
 */
package com.fenvetix.ztk.presenter

import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IProxyTab {
    fun getPartnerBaseInfo(refresh: SmartRefreshLayout)
    fun isExtensionCard(refresh: SmartRefreshLayout)

}
