/*
 * Declares adding a bank card from a string map with a loading dialog.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

interface IBankModify {
    fun addBankCard(map: Map<String, String>,dialog: LoadingDialog)
}
