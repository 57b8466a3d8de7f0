package com.fenvetix.ztk.ui.proxy

import com.fenvetix.ztk.model.resp.AllianceDefaultBean
import com.velrorio.base.adapter.ItemBinder

/**
 * Row binder of the default alliance costs: AllianceDefaultBinder fills the rows of [fragment].
 */
class AllianceDefaultItemListener(val fragment: AllianceDefaultFragment) :
    ItemBinder<AllianceDefaultBean.Values> by AllianceDefaultBinder<AllianceDefaultBean.Values>(fragment)
