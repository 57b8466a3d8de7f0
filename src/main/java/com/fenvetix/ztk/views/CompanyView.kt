/*
 * Declares callbacks for listing, deleting and inserting subordinate companies; only the list
 * request has a failure callback, and it receives a message string.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.CompanyBean

interface CompanyView {

    //下属公司管理
    fun onCustomerCompanySucc(list: List<CompanyBean>)

    fun onCustomerCompanyFailed(message: String)

    fun onCustomerCompanyDelSucc(json: JsonObject)

    fun onCustomerCompanyInsertSucc(json: JsonObject)
}
