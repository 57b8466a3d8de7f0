package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.entity.EnviromentBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * The server environments listed in EnvironmentDialog; bindViewListener fills each row.
 */
class EnviromentAdapter(datas: List<EnviromentBean>, mLayoutId: Int, bindViewListener: ItemBinder<EnviromentBean>) :
    BaseAdapter<EnviromentBean>() {
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
