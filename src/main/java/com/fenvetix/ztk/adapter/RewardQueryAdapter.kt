package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.RewardTranferLogBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of reward mode change records; each row's content comes from bindViewListener.
 */
class RewardQueryAdapter(datas: List<RewardTranferLogBean>, mLayoutId: Int, bindViewListener: ItemBinder<RewardTranferLogBean>)
    : BaseAdapter<RewardTranferLogBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
