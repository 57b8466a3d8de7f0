/*
 * Toggles edit mode for every item in the host list, resets each item's value to its non-empty
 * originValue, flips the host flag and then redraws the whole list.
 */
package com.fenvetix.ztk.ui.proxy

import android.text.TextUtils
import android.view.View

class EditToggleClickListener(val owner: AnimEndAction) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.owner.mList.forEach {
            // Items get the negated flag before the host flag itself flips, so they already hold
            // the new state.
            it.editAble = !owner.owner.mEditAble
            if (!TextUtils.isEmpty(it.originValue)){
                it.value = it.originValue
            }
        }

        owner.owner.mEditAble = !owner.owner.mEditAble
        owner.owner.mBinding.recyclerView.adapter!!.notifyDataSetChanged()
    }
}
