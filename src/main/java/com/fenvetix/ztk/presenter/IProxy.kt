/*
 * Declares user, union and invoice fetches, one invoice by order and id.
 */
package com.fenvetix.ztk.presenter

interface IProxy {
    fun getUserInfo()
    fun getUnion()
    fun getInvoiceList()
    fun getInvoiceInfo(proxyOrderNo:String,id: String)
}
