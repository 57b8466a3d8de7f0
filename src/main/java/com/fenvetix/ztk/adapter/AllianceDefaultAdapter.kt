/*
 * Lays out each group's rows by kind. mLayoutId is the row container, and KindLayoutBinder
 * inflates the header, cost row or footer into it before the binder fills it.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.AllianceDefaultBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter
import com.velrorio.base.model.BaseBean

/**
 * Default alliance costs: a header row per group (master, member), its cost rows and a footer.
 */
class AllianceDefaultAdapter(datas: List<AllianceDefaultBean.Values>, mLayoutId: Int, bindViewListener: ItemBinder<AllianceDefaultBean.Values>) :
    BaseListAdapter<AllianceDefaultBean.Values>() {

    object ItemType {
        /**
         * Neither footer constant is matched below, so both footers, full or empty, get
         * item_cost_footer; the binder must tell them apart.
         */
        const val ALLIANCE_EXPAND_FOOTER = 111
        const val ALLIANCE_EXPAND_FOOTER_EMPTY = 112
    }

    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        // HEADER and DEFAULT rows use the alliance layouts; every other itemType falls to the
        // shared footer.
        this.mBindViewListener = KindLayoutBinder({ item ->
            when (item.itemType) {
                BaseBean.ItemType.DEFAULT -> R.layout.item_alliance_cost_row
                BaseBean.ItemType.HEADER -> R.layout.item_alliance_cost_header
                else -> R.layout.item_cost_footer
            }
        }, bindViewListener)
    }
}
