/*
 * One log entry of a terminal's reward-mode change: terminal serial, reward mode, status, change
 * time and message, all plain strings stored as set.
 */
package com.fenvetix.ztk.model.resp;

public class RewardTranferLogBean {
    private String posSn;
    private String rewardMode;
    private String status;
    /**
     * A string, not a parsed time, so any ordering or formatting of entries by time has to parse
     * it first.
     */
    private String changeTime;
    private String message;

    public String getPosSn() {
        return posSn;
    }

    public void setPosSn(String posSn) {
        this.posSn = posSn;
    }

    public String getRewardMode() {
        return rewardMode;
    }

    public void setRewardMode(String rewardMode) {
        this.rewardMode = rewardMode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
