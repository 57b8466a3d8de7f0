/*
 * Presenter contract for withdrawals: bank card and account lookups tied to a refresh layout, a
 * quota request, a protocol check, and two withdraw calls taking a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IWithdraw {
    fun getBankCardInfo(smartRefreshLayout: SmartRefreshLayout)
    /**
     * The dialog is nullable here, unlike the other dialog-taking methods.
     */
    fun getAgentAccount(businessCode: String, smartRefreshLayout: SmartRefreshLayout, dialog: LoadingDialog?)
    fun quota(params: Map<String, String>,smartRefreshLayout: SmartRefreshLayout)
    fun protocolCheck(params: Map<String, String>,loadingDialog: LoadingDialog)
    fun withDraw1( params: Map<String, String>,loadingDialog: LoadingDialog)
    fun withDraw(params: Map<String, String>,loadingDialog: LoadingDialog)
}
