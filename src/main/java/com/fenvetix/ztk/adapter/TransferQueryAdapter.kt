/*
 * Feeds TransferLogBean.ContentBean rows to BaseAdapter by setting its list, item layout id and
 * ItemBinder at construction; this.mLayoutId is needed because the parameter shadows that field.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.TransferLogBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

class TransferQueryAdapter(datas:List<TransferLogBean.ContentBean> , mLayoutId:Int , bindViewListener: ItemBinder<TransferLogBean.ContentBean> )
        : BaseAdapter<TransferLogBean.ContentBean>(){
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
