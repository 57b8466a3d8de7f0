/*
 * Declares submitting an OCR request for an order number with side parameters, and reading its
 * result by an id map.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface ID {
    fun ocrSubmit(proxy_order_no: String, side: Map<String, String>,loadingDialog: LoadingDialog)
    fun ocrResult(ocrId: Map<String, String>,loadingDialog: LoadingDialog)

}
