/*
 * Every ad uses the same layout: each row is mLayoutId, filled by bindViewListener with the
 * AdvertisBean at its position. No extra or kind-specific rows are added.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.AdvertisBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter

/**
 * Ad images of the DS home.
 */
class DSHomeAddsAdapter(datas: List<AdvertisBean>, mLayoutId: Int, bindViewListener: ItemBinder<AdvertisBean>) : BaseListAdapter<AdvertisBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
