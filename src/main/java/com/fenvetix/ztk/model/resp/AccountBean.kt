/*
 * Holds account money figures as strings that default to empty, covering the balance, frozen, debt
 * and withdrawable amounts by source.
 */
package com.fenvetix.ztk.model.resp

class AccountBean {
    //冻结金额
    var freeze = ""

    //可提现余额
    var withdraw = ""

    //余额
    var balance = ""

    var activeRewardWithdraw = ""

    var activeZtkWithdraw = ""

    //激活补贴
    var activeSubsidyWithdraw = ""

    var debt = ""

    //返利
    var rebateWithdraw = ""

    var getCardWithdraw = ""

    //分润
    var profitWithdraw = ""

    var retCardWithdraw = ""
}
