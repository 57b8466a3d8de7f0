/*
 * Every option row uses mLayoutId and is filled by bindViewListener. The list may hold null
 * options, which are passed to the binder as they are.
 */
package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.ExpandRoleBean
import com.velrorio.base.adapter.ItemBinder
import com.velrorio.base.basic.BaseAdapter as BaseListAdapter

/**
 * Role options of the invitation role dialog.
 */
class DialogRoleAdapter(datas: List<ExpandRoleBean.Options?>, mLayoutId: Int, bindViewListener: ItemBinder<ExpandRoleBean.Options?>) :
    BaseListAdapter<ExpandRoleBean.Options?>() {
    init {
        this.mDatas = datas
        this.mLayoutId = mLayoutId
        this.mBindViewListener = bindViewListener
    }
}
