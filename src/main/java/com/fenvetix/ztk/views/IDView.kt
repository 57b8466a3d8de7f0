/*
 * Declares OCR recognition and submission callbacks; each passes the OcrBean and a LoadingDialog,
 * and submission adds a code string.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.OcrBean
import com.velrorio.base.dialog.LoadingDialog

interface IDView {

    //身份信息上传之OCR识别
    fun onOcrResultSucc(ocrBean: OcrBean, dialog: LoadingDialog)

    //提交OCR信息
    fun onOcrSubmitSucc(code: String, ocrBean: OcrBean, dialog: LoadingDialog)
}
