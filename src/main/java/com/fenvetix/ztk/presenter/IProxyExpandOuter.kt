/*
 * Declares expansion requests: share QR code, card profit flag, card commission, role, POS
 * template and card cost update. The QR code and cost update calls take sorted TreeMap parameters.
 */
package com.fenvetix.ztk.presenter

import com.velrorio.base.dialog.LoadingDialog

import java.util.TreeMap

interface IProxyExpandOuter {
    fun getPartnerShareQRCode(treeMap: TreeMap<String, String>)

    fun isCardProfit()
    fun cardCommission(operMerCode: String)
    fun expandRole()

    fun expandPosTemplate(loadDialog: LoadingDialog)

    fun putCardCost(treeMap: TreeMap<String, String>)
}
