/*
 * Binds the two row kinds of one alliance member's cost list and reads the editing state from the
 * owning fragment (mEditAble, mList). Default rows show the title, the allowed range and the
 * value; editable rows are highlighted and open the input through EditCostClickListener. The
 * footer row toggles editing through ToggleEditClickListener and saves through SaveClickListener.
 * Rows of any other type are left unchanged.
 */
package com.fenvetix.ztk.ui.proxy

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.fenvetix.ztk.R
import com.fenvetix.ztk.adapter.AllianceCostAdapter
import com.fenvetix.ztk.model.resp.CostAllianceBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.model.BaseBean
import com.velrorio.base.util.TextFormatter

/**
 * Rows of one alliance member's costs: a cost row opens the input dialog while editing, and the
 * footer switches editing and saves.
 */
class AllianceCostAdapterListener(val fragment: AllianceCostFragment) : ItemBinder<CostAllianceBean> {
    override fun onBindView(data: CostAllianceBean, view: View, position: Int) {
        if (data.itemType == BaseBean.ItemType.DEFAULT) {
            val tvProject = view.findViewById<TextView>(R.id.tv_project)
            val tvProxy = view.findViewById<TextView>(R.id.tv_proxy)
            val tvArea = view.findViewById<TextView>(R.id.tv_area)
            tvProject.text = data.title
            // Built from the bounds and the unit, e.g. minValue 0.5, maxValue 1.0, unit "%" gives
            // "0.5-1.0(%)".
            tvArea.text = "${data.minValue}-${data.maxValue}(${data.unit})"
            // editAble is read per row; the else branch clears the listener and the colour so a
            // reused view does not keep the edit state of an earlier row.
            if (data.editAble) {
                tvArea.visibility = View.VISIBLE
                tvProxy.setTextColor(Color.parseColor("#FC4C8C"))
                tvProxy.text = TextFormatter.format(data.value + "(" + data.unit + ")")
                tvProxy.setOnClickListener(EditCostClickListener(this, data, tvProxy))
            } else {
                tvArea.visibility = View.GONE
                tvProxy.setOnClickListener(null)
                tvProxy.setTextColor(fragment.resources.getColor(R.color.gray_6))
                tvProxy.text = "${data.value}(${data.unit})"
            }
        } else if (data.itemType == AllianceCostAdapter.ItemType.ALLIANCE_COST_FOOTER) {
            val tvModify = view.findViewById<TextView>(R.id.tv_modify)
            val tvExpand = view.findViewById<TextView>(R.id.tv_expand)
            // Enabled only while mList holds more than one item.
            tvModify.isEnabled = fragment.mList.size > 1
            tvModify.text = if (fragment.mEditAble) "关闭" else "修改"
            tvModify.setOnClickListener(ToggleEditClickListener(this))
            // The save button is visible only while editing.
            tvExpand.visibility = if (fragment.mEditAble) View.VISIBLE else View.GONE
            tvExpand.setOnClickListener(SaveClickListener(this))
        }
    }
}
