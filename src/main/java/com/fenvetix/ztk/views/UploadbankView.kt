/*
 * Callbacks for OCR results, OCR submission and three-element checks; both OCR callbacks also pass
 * along the LoadingDialog in use.
 */
package com.fenvetix.ztk.views

import com.fenvetix.ztk.model.resp.OcrBean
import com.fenvetix.ztk.model.resp.ThreeEleMentBean
import com.velrorio.base.dialog.LoadingDialog

interface UploadbankView {
    fun onOcrResultSucc(bean: OcrBean, dialog: LoadingDialog)
    fun onOcrSubmitSucc(id: String, ocrBean: OcrBean, dialog: LoadingDialog)
    fun onThreeElementSucc(bean: ThreeEleMentBean)
}
