/*
 * A response holding a status string and message text, both empty by default.
 */
package com.fenvetix.ztk.model.resp

class AddBankBean {
    var status: String = ""

    //消息返回值
    var message: String = ""
}
