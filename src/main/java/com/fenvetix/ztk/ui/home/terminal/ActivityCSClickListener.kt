package com.fenvetix.ztk.ui.home.terminal

import android.view.View

import com.fenvetix.ztk.model.resp.CSBean

import com.velrorio.base.basic.BaseAdapter

/**
 * A tap on a business activity in the fee setting drop-down: the activity becomes the one to
 * submit (an empty key is "不变更"), its name is shown and the drop-down closes.
 */
class ActivityCSClickListener(private val fragment: TerminalFeeSettingFragment) : BaseAdapter.OnItemClickListener<CSBean> {

    override fun onItemClick(v: View, x: Int, y: Int, item: CSBean) {
        fragment.mActivityType = item.key ?: ""
        fragment.mBinding.tvSelectorActivity.text = item.value
        if (fragment.mBinding.rvSelectorActivity.height > 0) {
            fragment.startStatusAnim(
                fragment.mBinding.llSelectorActivity, fragment.mBinding.vDown,
                fragment.activityH + fragment.mBinding.llSelectorActivityInner.height
            )
        }
    }

    override fun onItemLongClick(v: View, x: Int, y: Int, item: CSBean): Boolean {
        return false
    }
}
