/*
 * Hands AllianceBean.ContentBean rows, their item layout id and the ItemBinder to BaseAdapter's
 * inherited fields at construction and adds nothing else.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.AllianceBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

class UnionManageAdapter(datas:List<AllianceBean.ContentBean>,mLayoutId:Int,bindViewListener: ItemBinder<AllianceBean.ContentBean>)
    :BaseAdapter<AllianceBean.ContentBean>(){
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
