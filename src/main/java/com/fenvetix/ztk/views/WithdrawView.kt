/*
 * Callbacks for withdrawal steps: a protocol check returning the raw JsonObject with the request
 * params and LoadingDialog, then quota, bank-card and account lookups, each with a data-free
 * finish callback, the withdrawal itself and a fee result.
 */
package com.fenvetix.ztk.views

import com.google.gson.JsonObject
import com.fenvetix.ztk.model.resp.AccountBean
import com.fenvetix.ztk.model.resp.BankCardInfoBean
import com.fenvetix.ztk.model.resp.QuotaBean
import com.fenvetix.ztk.model.resp.WithdrawFeeBean
import com.velrorio.base.dialog.LoadingDialog

interface WithdrawView {
    fun onProtocolCheckSucc(jsonObject: JsonObject, params: Map<String, String>, loadingDialog: LoadingDialog)
    fun onQuotaSucc(bean: QuotaBean)
    fun onQuotaFinish()
    fun onBankCardInfoSucc(bean: BankCardInfoBean)
    fun onBankCardInfoFinish()
    fun onWithDrawSucc(bean: JsonObject)
    fun onAgentAccountSucc(bean: AccountBean, accountType: String)
    fun onAgentAccountFinish()
    fun onWithDraw1Succ(bean: WithdrawFeeBean)
}
