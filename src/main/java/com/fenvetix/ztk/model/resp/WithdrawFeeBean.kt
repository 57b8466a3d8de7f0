/*
 * Holds withdrawal, income and service fee amounts as strings that start empty.
 */
package com.fenvetix.ztk.model.resp

class WithdrawFeeBean {

    var withdraw:String = ""
    var income:String = ""
    var serviceFee:String = ""

}
