/*
 * Declares callbacks for choosing terminals and quantities, progress updates, the brand list,
 * terminals and channels under activities, and dictionary lookups. Brand and dictionary requests
 * each have success, nullable-message failure and finish callbacks, and the dictionary result
 * carries a code with its entries. The other three declare only success.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosBillUpdateBean
import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.ProductPosBean

interface TerminalTransferSelectorView {
    //选择机具和数量
    fun onProductPosSucc(productPosBean: ProductPosBean)

    //进度条
    fun onPosDataSucc(posBillUpdateBean: PosBillUpdateBean)

    //品牌列表
    fun onPosDictionaryActivitySucc(list: List<CSBean>)

    fun onPosDictionaryActivityFailed(error: String?)

    fun onPosDictionaryActivityFinish()

    //查询所有活动下具体机具和微信通道
    fun onPosTransferChoiceSucc(posTransferBean: PosTransferBean)

    //选择机具字典
    fun onDictionarySucc(code: String, list: List<CSBean>)

    fun onDictionaryFailed(error: String?)

    fun onDictionaryFinish()
}
