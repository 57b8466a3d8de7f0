/*
 * Income totals for a summary view: total, company sum, not-yet-withdrawn and obtained income,
 * each a string stored exactly as received.
 */
package com.fenvetix.ztk.model.resp;

public class StandingBookTotalBean {
    /**
     * The amounts are strings, so any sum or comparison across these fields needs parsing first;
     * nothing here checks that they add up.
     */
    private String totalIncome;
    private String companySum;
    private String noWithdrawalIncome;
    private String obtainedIncome;

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getCompanySum() {
        return companySum;
    }

    public void setCompanySum(String companySum) {
        this.companySum = companySum;
    }

    public String getNoWithdrawalIncome() {
        return noWithdrawalIncome;
    }

    public void setNoWithdrawalIncome(String noWithdrawalIncome) {
        this.noWithdrawalIncome = noWithdrawalIncome;
    }

    public String getObtainedIncome() {
        return obtainedIncome;
    }

    public void setObtainedIncome(String obtainedIncome) {
        this.obtainedIncome = obtainedIncome;
    }

}
