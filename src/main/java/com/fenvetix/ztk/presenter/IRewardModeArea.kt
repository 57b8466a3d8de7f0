/*
 * Declares reward totals, a range query by two strings, a change count, and submitting a range as
 * JSON.
 */
package com.fenvetix.ztk.presenter

import com.google.gson.JsonObject
import com.velrorio.base.dialog.LoadingDialog

interface IRewardModeArea {
    fun rewardTotal()
    fun rewardRange(first: String,second: String,dialog: LoadingDialog)
    fun changeCount(dialog: LoadingDialog)
    fun rewardRangeSubmit(json: JsonObject,dialog: LoadingDialog)

}
