/*
 * Declares a POS count query and a template fetch for an order number.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface IProxyCostOut {
    fun posCount(proxyOrderNo: String, max: String,warehouse:String)
    fun posTemplate(proxyOrderNo: String, dialog: LoadingDialog)

}
