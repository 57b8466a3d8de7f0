/*
 * Sets up the shared list adapter for nullable CustomerBean.ContentBean entries, passing the list,
 * item layout id and binder to the base class in init.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.CustomerBean
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter
import com.velrorio.base.adapter.ItemBinder

class MerchantAdapter(datas: List<CustomerBean.ContentBean?>, mLayoutId: Int, bindViewListener: ItemBinder<CustomerBean.ContentBean?>) : BaseListAdapter<CustomerBean.ContentBean?>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
