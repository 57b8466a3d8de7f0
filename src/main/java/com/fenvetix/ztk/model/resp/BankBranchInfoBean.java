/*
 * Holds one bank branch as a name and a number, both stored as set. Neither is checked, so either
 * may be null.
 */
package com.fenvetix.ztk.model.resp;

public class BankBranchInfoBean {
    private String branchBankName;
    private String branchBankNo;

    public String getBranchBankName() {
        return branchBankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public String getBranchBankNo() {
        return branchBankNo;
    }

    public void setBranchBankNo(String branchBankNo) {
        this.branchBankNo = branchBankNo;
    }

}
