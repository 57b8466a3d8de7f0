/*
 * Declares one callback that receives terminal detail as a list of CSBean entries.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.CSBean

interface TerminalDetailView {

    //机具管理之机具详情
    fun onPosInfoDetailSucc(list: List<CSBean>)
}
