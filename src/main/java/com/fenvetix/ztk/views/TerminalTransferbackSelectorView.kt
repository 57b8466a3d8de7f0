/*
 * Declares the callbacks an implementer receives with dictionary lists, POS activity lists and POS
 * transfer results; both failure callbacks take a nullable message, and the finish callback
 * carries no data.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.ProductPosBean

interface TerminalTransferbackSelectorView {
    fun onDictionaryFailed(msg: String?)
    fun onDictionarySucc(dict: String, list: List<CSBean>)
    fun onPosDictionaryActivitySucc(list: List<CSBean>)
    fun onPosDictionaryActivityFailed(msg: String?)
    fun onPosDictionaryActivityFinish()
    fun onPosCallbackAllSucc(bean: ProductPosBean)
    fun onPosCallbackChoiceSucc(bean: PosTransferBean)
    fun onPostPosCallbackChoiceSucc(bean: PosTransferBean)
}
