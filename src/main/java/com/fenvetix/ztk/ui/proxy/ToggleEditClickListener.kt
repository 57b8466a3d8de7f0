/*
 * Switches the fragment between view and edit mode: every row takes the new state, each row with
 * an originValue is reset to it (discarding unsaved edits), and the list is redrawn.
 */
package com.fenvetix.ztk.ui.proxy

import android.text.TextUtils
import android.view.View

/**
 * Description
 * 1.切换编辑状态监听
 *
 */
class ToggleEditClickListener(private val listener: AllianceCostAdapterListener) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        listener.fragment.mList.forEach { t ->
            t.editAble = !listener.fragment.mEditAble
            if (!TextUtils.isEmpty(t.originValue)) {
                t.value = t.originValue
            }
        }
        listener.fragment.mEditAble = !listener.fragment.mEditAble
        listener.fragment.binding.recyclerView.apply {
            adapter!!.notifyDataSetChanged()
        }
    }
}
