package com.fenvetix.ztk.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenvetix.ztk.R
import com.fenvetix.ztk.model.resp.CSBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of CSBean filter options. With an ItemBinder the caller fills each row. With an
 * OnItemClickListener (the item_filter_check drop-down lists) the adapter shows each option
 * itself, keeps one option checked and hands the tapped row to the listener.
 */
class QueryCSAdapter<T : CSBean?>(datas: List<T>, mLayoutId: Int, bindViewListener: ItemBinder<T>)
    : BaseAdapter<T>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }

    constructor(datas: List<T>, mLayoutId: Int, clickListener: BaseAdapter.OnItemClickListener<T>)
            : this(datas, mLayoutId, CheckBinder(datas, clickListener))

    /**
     * Shows the label (or the value when there is no label) and marks the checked option. A tap
     * unchecks every option, checks the tapped one and passes it on; the list is redrawn by its
     * owner when the drop-down closes.
     */
    private class CheckBinder<T : CSBean?>(
        private val datas: List<T>,
        private val clickListener: BaseAdapter.OnItemClickListener<T>
    ) : ItemBinder<T> {

        override fun onBindView(item: T, view: View, position: Int) {
            val bean = item ?: return
            val tvFilter = view.findViewById<TextView>(R.id.tv_filter)
            val ivSelected = view.findViewById<ImageView>(R.id.iv_selected)
            tvFilter.text = if (TextUtils.isEmpty(bean.label)) bean.value else bean.label
            view.setBackgroundColor(Color.TRANSPARENT)
            showChecked(tvFilter, ivSelected, bean.checked)
            view.setOnClickListener {
                for (option in datas) {
                    option?.checked = false
                }
                bean.checked = true
                showChecked(tvFilter, ivSelected, true)
                clickListener.onItemClick(it, position, position, item)
            }
        }

        private fun showChecked(tvFilter: TextView, ivSelected: ImageView, checked: Boolean) {
            if (checked) {
                tvFilter.setTextColor(tvFilter.resources.getColor(R.color.blue_3A75F3))
                ivSelected.setImageResource(R.mipmap.icon_success)
            } else {
                tvFilter.setTextColor(tvFilter.resources.getColor(R.color.gray_6))
                ivSelected.setImageDrawable(null)
            }
        }
    }
}
