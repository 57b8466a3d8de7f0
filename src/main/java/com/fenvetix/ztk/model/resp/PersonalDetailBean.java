/*
 * Holds a phone number and an agent number, both as strings with no format checks.
 */
package com.fenvetix.ztk.model.resp;

public class PersonalDetailBean {
    private String phoneNo;
    private String agentNo;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

}
