/*
 * Declares one callback that receives the raw JSON response after feedback is submitted.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject

interface FeedbackView {

    //意见反馈提交
    fun onSendFeedbackSucc(json: JsonObject)
}
