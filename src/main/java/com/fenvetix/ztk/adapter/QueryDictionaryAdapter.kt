package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.DictionaryBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of dictionary entries (status or role filters); each row's content comes from
 * bindViewListener.
 */
class QueryDictionaryAdapter(datas: List<DictionaryBean>, mLayoutId: Int, bindViewListener: ItemBinder<DictionaryBean>)
    : BaseAdapter<DictionaryBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
