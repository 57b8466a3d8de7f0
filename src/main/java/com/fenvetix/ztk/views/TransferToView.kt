/*
 * Callbacks for an implementer receiving a mutable DictionaryBean list, agent activity and POS
 * transfer results; only the dictionary failure callback takes a nullable message.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.DictionaryBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.TransferUserActivityBean

interface TransferToView {
    fun onDictionarySucc(dictionaryBeans: MutableList<DictionaryBean>)
    fun onDictionaryFailed(msg: String?)
    fun onAgentInfoSubPageSucc(bean: TransferUserActivityBean)
    fun onPosTransferIntervalSucc(bean: PosTransferBean)
    fun onPostPosTransferchoiceSucc(bean: PosTransferBean)
}
