/*
 * Declares callbacks for the transfer log query and for a dictionary lookup, which alone has a
 * failure callback taking a message.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.TransferLogBean

interface TerminalTransferQueryView {

    //按机具型号划扣时间查询
    fun onTransferLogSucc(transferLogBean: TransferLogBean)

    fun onDictionarySucc(list: List<DictionaryBean>)

    fun onDictionaryFailed(message: String)
}
