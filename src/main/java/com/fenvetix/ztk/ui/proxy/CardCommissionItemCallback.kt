package com.fenvetix.ztk.ui.proxy

import com.fenvetix.ztk.model.resp.CostWashBean
import com.velrorio.base.adapter.ItemBinder

/**
 * Row binder of the credit-card commission list: InitCardAdapter fills the rows of [fragment].
 */
class CardCommissionItemCallback(val fragment: ProxyExpandOuterFragment) :
    ItemBinder<CostWashBean> by InitCardAdapter<CostWashBean>(fragment)
