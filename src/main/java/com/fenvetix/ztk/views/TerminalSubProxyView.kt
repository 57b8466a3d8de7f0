/*
 * Declares success and finish callbacks for terminal sub-totals, which reuse PosTotalTotalBean,
 * and for the monthly sub-total list; no failure callbacks are declared.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.PosTotalSubTotalMonthBean
import com.fenvetix.ztk.model.resp.PosTotalTotalBean

interface TerminalSubProxyView {
    //机具统计总和显示
    fun onPosTotalSubTotalSucc(posTotalTotalBean: PosTotalTotalBean)

    fun onPosTotalSubTotalFinish()


    //机具统计列表
    fun onPosTotalSubTotalMonthSucc(posTotalSubTotalMonthBean: PosTotalSubTotalMonthBean)

    fun onPosTotalSubTotalMonthFinish()
}
