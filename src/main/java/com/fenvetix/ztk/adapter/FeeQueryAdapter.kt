package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.FeeLogBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of fee change records; each row's content comes from bindViewListener.
 */
class FeeQueryAdapter(datas: List<FeeLogBean.ContentBean>, mLayoutId: Int, bindViewListener: ItemBinder<FeeLogBean.ContentBean>)
    : BaseAdapter<FeeLogBean.ContentBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
