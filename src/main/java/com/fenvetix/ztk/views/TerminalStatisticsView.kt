/*
 * Declares success and finish callbacks for terminal statistics totals and for the statistics
 * list; neither request has a failure callback.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.PosTotalSubListBean
import com.fenvetix.ztk.model.resp.PosTotalTotalBean

interface TerminalStatisticsView {

    //机具统计总和显示
    fun onPosTotalTotalSucc(posTotalTotalBean: PosTotalTotalBean)

    fun onPosTotalTotalFinish()

    //机具统计列表
    fun onPosTotalSubListSucc(posTotalSubListBean: PosTotalSubListBean)

    fun onPosTotalSubListFinish()
}
