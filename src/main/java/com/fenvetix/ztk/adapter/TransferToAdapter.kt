/*
 * Works the same way for TransferUserActivityBean.ContentBean rows: the init block stores the
 * given list, item layout id and ItemBinder in BaseAdapter's inherited fields and adds no other
 * behavior.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.TransferUserActivityBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

class TransferToAdapter(datas:List<TransferUserActivityBean.ContentBean>,mLayoutId:Int,bindViewListener: ItemBinder<TransferUserActivityBean.ContentBean>)
    :BaseAdapter<TransferUserActivityBean.ContentBean>(){
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
