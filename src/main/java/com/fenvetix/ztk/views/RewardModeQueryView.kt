/*
 * Declares callbacks for the transfer change log and for dictionary lookups; the dictionary result
 * carries a code with its entries, and the failure message is nullable.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.RewardTranferLogBean

interface RewardModeQueryView {
    //划拨额变更记录
    fun onRewardChangeLogSucc(list: List<RewardTranferLogBean>)

    fun onRewardChangeLogFinish()

    //划拨变动字段
    fun onDictionarySucc(code: String, list: List<DictionaryBean>)

    fun onDictionaryFailed(msg: String?)

    fun onDictionaryFinish()
}
