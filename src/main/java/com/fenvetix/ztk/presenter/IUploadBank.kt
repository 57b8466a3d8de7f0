package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

/**
 * Bank upload contract. Every call takes a LoadingDialog.
 */
interface IUploadBank {
    /**
     * state is passed alongside the submit parameters.
     */
    fun ocrSubmit(idCardSide: String, params: MutableMap<String, String>, loadingDialog: LoadingDialog)
    fun ocrResult(params: MutableMap<String, String>, loadingDialog: LoadingDialog)
    fun getThreeElement(params: MutableMap<String, String>, loadingDialog: LoadingDialog)
}
