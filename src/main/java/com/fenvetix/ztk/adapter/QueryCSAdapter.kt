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
 * itself, keeps one option checked and hands the tapped row on to the listener.
 */
class QueryCSAdapter<T : CSBean?>(datas: List<T>, mLayoutId: Int, bindViewListener: ItemBinder<T>)
    : BaseAdapter<T>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }

    constructor(datas: List<T>, mLayoutId: Int, clickListener: BaseAdapter.OnItemClickListener<T>)
            : this(datas, mLayoutId, CheckBinder<T>()) {
        setOnItemClickListener(CheckClickListener(datas, clickListener))
    }

    /**
     * Shows the label (or the value when there is no label) and marks the checked option.
     */
    private class CheckBinder<T : CSBean?> : ItemBinder<T> {
        override fun onBindView(item: T, view: View, position: Int) {
            val bean = item ?: return
            view.findViewById<TextView>(R.id.tv_filter).text =
                if (TextUtils.isEmpty(bean.label)) bean.value else bean.label
            view.setBackgroundColor(Color.TRANSPARENT)
            showChecked(view, bean.checked)
        }
    }

    /**
     * A tap unchecks every option and checks the tapped one before the listener gets it; the
     * other rows are redrawn by the list's owner when the drop-down closes.
     */
    private class CheckClickListener<T : CSBean?>(
        private val datas: List<T>,
        private val clickListener: BaseAdapter.OnItemClickListener<T>
    ) : BaseAdapter.OnItemClickListener<T> {

        override fun onItemClick(v: View, x: Int, y: Int, item: T) {
            for (option in datas) {
                option?.checked = false
            }
            item?.checked = true
            showChecked(v, true)
            clickListener.onItemClick(v, x, y, item)
        }

        override fun onItemLongClick(v: View, x: Int, y: Int, item: T): Boolean {
            return clickListener.onItemLongClick(v, x, y, item)
        }
    }

    companion object {
        private fun showChecked(row: View, checked: Boolean) {
            val tvFilter = row.findViewById<TextView>(R.id.tv_filter)
            val ivSelected = row.findViewById<ImageView>(R.id.iv_selected)
            if (checked) {
                tvFilter.setTextColor(row.resources.getColor(R.color.blue_3A75F3))
                ivSelected.setImageResource(R.mipmap.icon_success)
            } else {
                tvFilter.setTextColor(row.resources.getColor(R.color.gray_6))
                ivSelected.setImageDrawable(null)
            }
        }
    }
}
