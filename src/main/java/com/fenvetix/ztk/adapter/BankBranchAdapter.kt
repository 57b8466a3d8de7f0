package com.fenvetix.ztk.adapter

import com.fenvetix.ztk.model.resp.BankBranchInfoBean

import com.velrorio.base.basic.BaseAdapter
import com.velrorio.base.adapter.ItemBinder

/**
 * Rows of the branch picker; the binder fills each row.
 */
class BankBranchAdapter(datas:List<BankBranchInfoBean>,mLayoutId:Int,bindViewListener: ItemBinder<BankBranchInfoBean>)
    :BaseAdapter<BankBranchInfoBean>(){
    init {
        mDatas = datas
        this.mLayoutId = mLayoutId
        mBindViewListener = bindViewListener
    }
}
