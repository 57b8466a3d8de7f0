/*
 * Declares success callbacks for loading terminals with their fee rates and for the available
 * extraction rate intervals.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.FeePosBean
import com.fenvetix.ztk.model.resp.PosFeeRateChooseBean

interface TerminalFeeAreaView {

    //选择机具和机具费率
    fun onDbproductPosSucc(feePosBean: FeePosBean)

    //查询所有抽取区间选项(隐藏自定义区间)
    fun onPosFeeRateIntervalSucc(posFeeRateChooseBean: PosFeeRateChooseBean)
}
