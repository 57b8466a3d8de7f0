/*
 * A one-layout list: each row inflates mLayoutId, and bindViewListener fills it with the
 * CompanyBean at that position. There are no row kinds or extra rows.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.CompanyBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter

/**
 * Partner company rows.
 */
class CompaniesAdapter(datas: List<CompanyBean>, mLayoutId: Int, bindViewListener: ItemBinder<CompanyBean>) :
    BaseListAdapter<CompanyBean>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
