/*
 * Declares success callbacks for transferring terminals back by number segment and by interval.
 * Two interval callbacks take PosTransferBean, while the segment callback takes ProductPosBean.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.PosTransferBean
import com.fenvetix.ztk.model.resp.ProductPosBean

interface TerminalTransferbackAreaView {
    //按号段回拨
    fun onPosCallbackAllSucc(productPosBean: ProductPosBean)

    //区间回拨
    fun onPosCallbackIntervalSucc(posTransferBean: PosTransferBean)

    fun onPostPosCallbackIntervalSucc(posTransferBean: PosTransferBean)
}
