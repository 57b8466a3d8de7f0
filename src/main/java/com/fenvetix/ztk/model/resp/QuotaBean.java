/*
 * Holds a withdrawal quota and the time window it belongs to, all three as strings kept exactly as
 * set, so parsing dates or amounts is left to whoever reads them.
 */
package com.fenvetix.ztk.model.resp;

public class QuotaBean {
    private String startTime;
    private String endTime;
    private String withdrawQuota;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWithdrawQuota() {
        return withdrawQuota;
    }

    public void setWithdrawQuota(String withdrawQuota) {
        this.withdrawQuota = withdrawQuota;
    }

}
