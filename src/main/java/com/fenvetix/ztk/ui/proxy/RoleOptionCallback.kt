package com.fenvetix.ztk.ui.proxy

import androidx.recyclerview.widget.RecyclerView
import com.fenvetix.ztk.model.resp.ExpandRoleBean
import com.velrorio.base.adapter.ItemBinder

/**
 * Row binder of the role dialog: OnRoleAdapter shows each option and keeps one checked.
 */
class RoleOptionCallback(val fragment: ProxyExpandOuterFragment, val recyclerView: RecyclerView) :
    ItemBinder<ExpandRoleBean.Options?> by OnRoleAdapter<ExpandRoleBean.Options>(fragment, recyclerView)
