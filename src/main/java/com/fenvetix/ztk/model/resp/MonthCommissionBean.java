/*
 * Holds one month's commission row as strings for date, amount and commission, plus a loading
 * flag.
 */
package com.fenvetix.ztk.model.resp;

public class MonthCommissionBean {
    /**
     * Not linked to the other fields; it defaults to false, changes only through setLoading, and
     * both getLoading and isLoading return it.
     */
    private boolean loading;
    private String countDate;
    private String amountStr;
    private String commission;

    public String getCountDate() {
        return countDate;
    }

    public void setCountDate(String countDate) {
        this.countDate = countDate;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public boolean getLoading() {
        return loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

}
