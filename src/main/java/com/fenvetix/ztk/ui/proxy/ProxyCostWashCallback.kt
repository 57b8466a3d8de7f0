package com.fenvetix.ztk.ui.proxy

import com.fenvetix.ztk.model.resp.CostWashBean
import com.velrorio.base.adapter.ItemBinder

/**
 * Row binder of the expansion cost list: ProxyExpandBinder fills the rows of [fragment].
 */
class ProxyCostWashCallback(val fragment: ProxyExpandFragment) :
    ItemBinder<CostWashBean> by ProxyExpandBinder(fragment)
