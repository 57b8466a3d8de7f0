/*
 * Declares a protocol check run with a loading dialog, and an agent account fetch keyed by a model
 * code.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

interface IAccount {
    fun protocolCheck(dialog: LoadingDialog)
    fun getAgentAccount(refresh: SmartRefreshLayout,model_code: String)
}
