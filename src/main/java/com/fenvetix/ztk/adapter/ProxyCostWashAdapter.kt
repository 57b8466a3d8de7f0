/*
 * Picks each row's layout from its itemType and type through KindLayoutBinder, inside a container
 * of mLayoutId. The table depends on mLayoutId: item_proxy_card_cost selects the card table and
 * adds one blank row at the top. That blank row shifts data positions by lead in item count, view
 * type and binding. Any other layout uses the cost table with no extra row.
 */
package com.fenvetix.ztk.adapter

import android.view.View
import android.view.ViewGroup
import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.CostWashBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter
import com.velrorio.base.model.BaseBean

/**
 * Cost rows of a partner or of the expansion templates (item_proxy_cost) and the credit-card
 * commission rows (item_proxy_card_cost). Each row shows the layout of its type.
 */
class ProxyCostWashAdapter(datas: List<CostWashBean>, mLayoutId: Int, bindViewListener: ItemBinder<CostWashBean>) :
    BaseListAdapter<CostWashBean>() {

    object ItemType {
        /**
         * PROXY_COST_FOOTER and PROXY_COST_FOOTER_EMPTY are not matched by name below, so they
         * fall to item_cost_footer. PROXY_EXPAND_FOOTER has its own layout only in cost lists.
         */
        const val PROXY_COST_FOOTER = 101
        const val PROXY_COST_FOOTER_EMPTY = 102
        const val PROXY_EXPAND_FOOTER = 103
    }

    /** The card list has one empty row above its data: its listeners notify list index + 1. */
    private val lead = if (mLayoutId == R.layout.item_proxy_card_cost) 1 else 0

    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        // lead is declared above this block, so it is already set here. If lead were declared
        // below the block, it would still be 0 here and every list would use the cost table.
        val card = lead == 1
        this.mBindViewListener = KindLayoutBinder({ item -> if (card) cardLayout(item) else costLayout(item) }, bindViewListener)
    }

    /**
     * For example, five card items give six positions, while cost lists keep the data count.
     */
    override fun getItemCount(): Int = super.getItemCount() + lead

    /**
     * Only the blank leading row gets view type 1; every data row reports 0.
     */
    override fun getItemViewType(position: Int): Int = if (position < lead) 1 else 0

    /**
     * The blank row is a bare View and never reaches a binder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        if (viewType == 1) ViewHolder(View(parent.context)) else super.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 of a card list is skipped, and card position 3 is passed to the base as 2.
        if (position >= lead) super.onBindViewHolder(holder, position - lead)
    }

    /**
     * In a cost list, an unlisted type shows as a range row, not a footer.
     */
    private fun costLayout(item: CostWashBean): Int = when (item.itemType) {
        BaseBean.ItemType.DEFAULT -> when (item.type) {
            CostWashBean.TITLE -> R.layout.item_proxy_cost_title
            CostWashBean.TOTAL -> R.layout.item_proxy_cost_total
            CostWashBean.HEADER -> R.layout.item_proxy_cost_header
            CostWashBean.POWER -> R.layout.item_proxy_cost_power
            else -> R.layout.item_proxy_cost_range
        }
        ItemType.PROXY_EXPAND_FOOTER -> R.layout.item_proxy_expand_footer
        else -> R.layout.item_cost_footer
    }

    /**
     * In card lists, TITLE, POWER and any other unlisted type get item_cost_footer, as does every
     * non-DEFAULT itemType.
     */
    private fun cardLayout(item: CostWashBean): Int = when (item.itemType) {
        BaseBean.ItemType.DEFAULT -> when (item.type) {
            CostWashBean.TOTAL -> R.layout.item_proxy_cost_total
            CostWashBean.HEADER -> R.layout.item_proxy_card_cost_header
            CostWashBean.RANGE -> R.layout.item_proxy_card_cost_range
            else -> R.layout.item_cost_footer
        }
        else -> R.layout.item_cost_footer
    }
}
