package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.CustomerBean
import app.common.base.adapter.BaseListAdapter
import app.common.base.listener.ItemBinder

/**
 * Items may be null, so the binder has to handle null ContentBean entries.
 */
class MerchantAdapter(datas: List<CustomerBean.ContentBean?>, mLayoutId: Int, bindViewListener: ItemBinder<CustomerBean.ContentBean?>) : BaseListAdapter<CustomerBean.ContentBean?>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
