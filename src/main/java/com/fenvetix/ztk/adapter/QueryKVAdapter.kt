package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.KVBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Key/value rows of a detail page; the binder sets each title and value.
 */
class QueryKVAdapter(datas:List<KVBean>,mLayoutId:Int,bindViewListener: ItemBinder<KVBean>)
    :BaseAdapter<KVBean>(){
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
