/*
 * Declares success callbacks for range query, transfer total, count change and range submission,
 * and all of them receive raw JSON.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject

interface RewardModeAreaView {
    //奖励模式区间查询
    fun onRewardRangeSucc(json: JsonObject)

    //划拨总额查询
    fun onRewardTotalSucc(json: JsonObject)

    //更改区间
    fun onChangeCountSucc(json: JsonObject)

    //设置区间提交
    fun onRewardRangeSubmitSucc(json: JsonObject)
}
