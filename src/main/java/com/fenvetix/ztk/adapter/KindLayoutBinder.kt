package com.fenvetix.ztk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velrorio.base.adapter.ItemBinder
import java.util.WeakHashMap

/**
 * Rows of one list that take different layouts (title, header, cost, footer): the row's container
 * gets the layout of its item's kind inflated into it, then the binder fills it.
 */
internal class KindLayoutBinder<T>(
    private val layoutOf: (T) -> Int,
    private val binder: ItemBinder<T>
) : ItemBinder<T> {

    private val shown = WeakHashMap<View, Int>()

    override fun onBindView(item: T, view: View, position: Int) {
        val layout = layoutOf(item)
        if (shown[view] != layout) {
            val group = view as ViewGroup
            group.removeAllViews()
            if (layout != 0) LayoutInflater.from(group.context).inflate(layout, group, true)
            shown[view] = layout
        }
        binder.onBindView(item, view, position)
    }
}
