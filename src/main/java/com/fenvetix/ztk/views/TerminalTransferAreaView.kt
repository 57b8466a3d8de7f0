/*
 * Declares callbacks for validating terminal serial numbers by number segment for transfer, and
 * for progress updates.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.PosBillUpdateBean
import com.fenvetix.ztk.model.resp.PosTransferBean

interface TerminalTransferAreaView {
    //按号段传输机具
    fun onPosTransferValidatePosSn(posTransferBean: PosTransferBean)

    //进度条
    fun onPosDataSucc(posBillUpdateBean: PosBillUpdateBean)

}
