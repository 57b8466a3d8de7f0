/*
 * Declares callbacks for terminal and product selection, dictionary lookups, extraction rate
 * choices and the activity dropdown. Dictionary and activity requests each have success,
 * nullable-message failure and finish callbacks, and the dictionary result carries its key.
 * Terminal and rate requests declare only success.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.FeePosBean
import com.fenvetix.ztk.model.resp.PosFeeRateChooseBean

interface TerminalFeeSelectorView {

    //下拉选择机具编号，产品名称(弹出选择框布局)
    fun onDbproductPosSucc(feePosBean: FeePosBean)

    //字典项
    fun onDictionarySucc(dict: String, beans: MutableList<CSBean>)

    fun onDictionaryFailed(message: String?)

    fun onDictionaryFinish()

    //机具抽取费率和状态的查询，初始化wheelView
    fun onPosFeeRateChooseSucc(posFeeRateChooseBean: PosFeeRateChooseBean)

    //机具活动下拉列表
    fun onPosDictionaryActivitySucc(list: MutableList<CSBean>)

    fun onPosDictionaryActivityFailed(message: String?)

    fun onPosDictionaryActivityFinish()
}
