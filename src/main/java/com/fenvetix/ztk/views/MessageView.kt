/*
 * Declares callbacks for loading messages and deleting one; the delete result carries a position
 * alongside the JSON response.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.NoticeInfoMyBean

interface MessageView {

    //消息
    fun onMessageSucc(noticeInfoMyBean: NoticeInfoMyBean)

    //删除
    fun onNoticeInfoDeleteSucc(position: Int, json: JsonObject)
}
