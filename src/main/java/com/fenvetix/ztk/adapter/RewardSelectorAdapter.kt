package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.RewardPosBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of terminals whose reward mode can change; each row's content comes from
 * bindViewListener.
 */
class RewardSelectorAdapter(datas: List<RewardPosBean.ContentBean>, mLayoutId: Int, bindViewListener: ItemBinder<RewardPosBean.ContentBean>)
    : BaseAdapter<RewardPosBean.ContentBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
