package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.NoticeInfoMyBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of the system and personal message lists; the binder fills title, time and content.
 */
class MessageAdapter(datas:List<NoticeInfoMyBean.ContentBean>,mLayoutId:Int,bindViewListener: ItemBinder<NoticeInfoMyBean.ContentBean>)
    :BaseAdapter<NoticeInfoMyBean.ContentBean>(){
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
