/*
 * Declares callbacks for partner user info, the partner form query, invoice info and the invoice
 * list. The invoice success callback also passes a type string. The invoice list arrives as raw
 * JsonObject entries and has no failure callback.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.InvoiceBean
import com.velrorio.base.model.UserInfoBean

interface ProxyView {

    //伙伴个人信息
    fun onUserInfoSucc(userInfoBean: UserInfoBean)

    fun onUserInfoFailed(message: String)

    //伙伴表单查询
    fun onUnionSucc(json: JsonObject)

    fun onUnionFailed(message: String)

    fun onInvoiceSucc(invoiceBean: InvoiceBean, type: String)

    fun onInvoiceFailed(message: String)

    //获取用户发票信息列表
    fun onInvoiceListSucc(list: ArrayList<JsonObject>)

}
