/*
 * Holds a sign status and a sign URL as plain strings; the status is not mapped to any fixed set
 * of values here.
 */
package com.fenvetix.ztk.model.resp;

public class CardSignStatusBean {
    private String signStatus;
    private String signUrl;

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignUrl() {
        return signUrl;
    }

    public void setSignUrl(String signUrl) {
        this.signUrl = signUrl;
    }

}
