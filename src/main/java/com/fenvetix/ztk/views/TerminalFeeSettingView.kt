/*
 * Declares callbacks for submitting the extraction rate choice and step interval, querying
 * activity rates, dictionary lookup and brand list. The dictionary and brand results each pass a
 * Boolean flag, first in one signature and last in the other.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.PosActivityFeeBean

interface TerminalFeeSettingView {

    //设置机具房抽取费率提交按钮
    fun onPosActivityChoiceSucc(json: JsonObject)

    //机具抽取费率提交阶梯间隔数(选择模块)
    fun onPosActivityIntervalSucc(json: JsonObject)

    //机具活动抽取费率查询
    fun onPosActivityFeeSucc(list: List<PosActivityFeeBean>)

    fun onDictionarySucc(flag: Boolean, list: List<CSBean>)

    fun onDictionaryFailed(str: String?)

    //品牌列表
    fun onActivitiesSucc(list: List<CSBean>, flag: Boolean)

}
