package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.entity.EnviromentBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter

/**
 * Server environments of the environment dialog; the binder marks the current one.
 */
class EnviromentAdapter(datas: List<EnviromentBean>, mLayoutId: Int, bindViewListener: ItemBinder<EnviromentBean>) : BaseListAdapter<EnviromentBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
