/*
 * Declares callbacks for month filter, terminal list, transfer total, exchange count and order
 * submission. Only the month filter has a failure callback, taking a nullable message, and all but
 * the terminal list receive raw JSON.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.RewardPosBean

interface RewardModeSelectorView {
    //月份选择筛选
    fun onRewardFilterSucc(json: JsonObject)

    fun onRewardFilterFailed(message: String?)

    //机具列表或设置为阶梯
    fun onRewardPosSucc(rewardPosBean: RewardPosBean)

    //划拨总额查看
    fun onRewardTotalSucc(json: JsonObject)

    //兑换张数输入和展示
    fun onChangeCountSucc(json: JsonObject)

    //提交选择的订单
    fun onChooseSubmitSucc(json: JsonObject)
}
