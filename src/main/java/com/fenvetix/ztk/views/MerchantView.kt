/*
 * Declares callbacks for merchant screens: resubmitting review data, dictionary lookup, merchant
 * info, status dropdown options and deleting a merchant. Each of the first four has a success
 * callback and a failure callback that carries a message string. Deletion declares only success
 * and receives raw JSON.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.CSBean
import com.fenvetix.ztk.model.resp.CustomerBean
import com.fenvetix.ztk.model.resp.DictionaryBean

interface MerchantView {

    //重新提交商户审核信息
    fun onreconsiderSubmitSucc(json: JsonObject)

    fun onreconsiderSubmitFailed(message: String)

    //字典表查询
    fun onDictionarySucc(list: List<DictionaryBean>)

    fun onDictionaryFailed(message: String)

    //商户信息查询
    fun onCustomerSucc(customerBean: CustomerBean)

    fun onCustomerFailed(message: String)

    //商户状态下拉列表
    fun onCustomerStatusSucc(list: List<CSBean>)

    fun onCustomerStatusFailed(message: String)

    //删除商户
    fun onDeleteCustomerSucc(json: JsonObject)
}
