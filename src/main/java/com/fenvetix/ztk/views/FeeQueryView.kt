/*
 * Declares callbacks for the fee change log and for dictionary lookups; the dictionary result
 * carries a dictId alongside its entries.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.FeeLogBean

interface FeeQueryView {

    //机具费率变动记录
    fun onFeeChangeLogSucc(feeLogBean: FeeLogBean)

    fun onFeeChangeLogFinish()

    //字典表
    fun onDictionarySucc(dictId: String, dictionaryBeans: MutableList<DictionaryBean>)

    /**
     * The error text is nullable, so implementers must handle a null message.
     */
    fun onDictionaryFailed(error: String?)

    fun onDictionaryFinish()
}
