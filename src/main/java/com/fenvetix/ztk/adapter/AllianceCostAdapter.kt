/*
 * Gives each row a container of mLayoutId. KindLayoutBinder inflates the layout for the item's
 * kind into that container, then the given binder fills it.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.CostAllianceBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter
import com.velrorio.base.model.BaseBean

/**
 * One alliance member's cost rates, with the edit and save footer at the end.
 */
class AllianceCostAdapter(datas: List<CostAllianceBean>, mLayoutId: Int, bindViewListener: ItemBinder<CostAllianceBean>) :
    BaseListAdapter<CostAllianceBean>() {

    object ItemType {
        const val ALLIANCE_COST_FOOTER = 121
    }

    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        // DEFAULT rows get the cost row, ALLIANCE_COST_FOOTER rows get the alliance footer, and
        // any other itemType gets the shared cost footer. A recycled container is refilled only
        // when its kind's layout changes.
        this.mBindViewListener = KindLayoutBinder({ item ->
            when (item.itemType) {
                BaseBean.ItemType.DEFAULT -> R.layout.item_alliance_cost_row
                ItemType.ALLIANCE_COST_FOOTER -> R.layout.item_alliance_cost_footer
                else -> R.layout.item_cost_footer
            }
        }, bindViewListener)
    }
}
