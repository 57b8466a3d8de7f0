/*
 * Presenter contract: OCR submit and result requests plus getThreeElement, each taking string
 * parameters and a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface IUploadBank {
    fun ocrSubmit(state: String, params: Map<String, String>,loadingDialog: LoadingDialog)
    fun ocrResult(params: Map<String, String>,loadingDialog: LoadingDialog)
    fun getThreeElement(params: Map<String, String>,loadingDialog: LoadingDialog)
}
