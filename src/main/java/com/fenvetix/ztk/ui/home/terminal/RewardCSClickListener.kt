package com.fenvetix.ztk.ui.home.terminal

import android.view.View

import com.fenvetix.ztk.model.resp.CSBean

import com.velrorio.base.basic.BaseAdapter

/**
 * A tap on a reward mode in the fee setting drop-down: the mode becomes the one to submit (an
 * empty key is "不变更"), its name is shown and the drop-down closes.
 */
class RewardCSClickListener(private val fragment: TerminalFeeSettingFragment) : BaseAdapter.OnItemClickListener<CSBean> {

    override fun onItemClick(v: View, x: Int, y: Int, item: CSBean) {
        fragment.mRewardMode = item.key ?: ""
        fragment.mBinding.tvSelectorReward.text = item.value
        if (fragment.mBinding.rvSelectorReward.height > 0) {
            fragment.startStatusAnim(
                fragment.mBinding.llSelectorReward, fragment.mBinding.vDownReward,
                fragment.rewardH + fragment.mBinding.llSelectorRewardInner.height
            )
        }
    }

    override fun onItemLongClick(v: View, x: Int, y: Int, item: CSBean): Boolean {
        return false
    }
}
