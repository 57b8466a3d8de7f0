/*
 * Binds partner rows of type AgentDataDetaiBean.ContentBean: the constructor stores the list, the
 * row layout and the ItemBinder in BaseAdapter's fields, and the binder fills each row.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.AgentDataDetaiBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.basic.BaseAdapter

/**
 * Partner rows of the partner management list.
 */
class ProxyManageAdapter(datas: List<AgentDataDetaiBean.ContentBean>, mLayoutId: Int, bindViewListener: ItemBinder<AgentDataDetaiBean.ContentBean>) :
    BaseAdapter<AgentDataDetaiBean.ContentBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
