/*
 * Plain Gson data holder for the user info response. Each field is a String or a list filled by
 * name from the JSON and has a matching getter and setter, with no logic or checks. Fields missing
 * from the response stay null, so readers must check for null before using them.
 */
package com.velrorio.base.model;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The agent's user info as the server returns it (Gson bean). Java, so Kotlin callers can read it
 * both as properties and through getX().
 */
public class UserInfoBean {

    /**
     * Gson matches each field to the JSON key with the same name, so renaming a field without a
     * serialized-name annotation leaves that field null.
     */
    private String agentNo;
    private String agencyNo;
    private String parentAgentNo;
    private String level;
    private String invoice;
    private String hotLine;
    /**
     * Flags and statuses such as this one are kept as text, so checks on them compare strings.
     */
    private String isPush;
    private String role;
    private String realNameStatus;
    private String settleStatus;
    private String phoneNo;
    /**
     * An amount kept as the String the server sent; parse it before doing any arithmetic.
     */
    private String dsTotalIncome;
    private List<String> businessCode;
    /**
     * Each entry stays a raw Gson JsonObject that holds whatever keys the server sent, so its
     * fields are read by key.
     */
    private List<JsonObject> businessCodeSign;

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getAgencyNo() {
        return agencyNo;
    }

    public void setAgencyNo(String agencyNo) {
        this.agencyNo = agencyNo;
    }

    public String getParentAgentNo() {
        return parentAgentNo;
    }

    public void setParentAgentNo(String parentAgentNo) {
        this.parentAgentNo = parentAgentNo;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getHotLine() {
        return hotLine;
    }

    public void setHotLine(String hotLine) {
        this.hotLine = hotLine;
    }

    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getDsTotalIncome() {
        return dsTotalIncome;
    }

    public void setDsTotalIncome(String dsTotalIncome) {
        this.dsTotalIncome = dsTotalIncome;
    }

    public List<String> getBusinessCode() {
        // Returns the stored list itself, so changes a caller makes to it show up in this bean.
        return businessCode;
    }

    public void setBusinessCode(List<String> businessCode) {
        // The list is kept by reference, not copied.
        this.businessCode = businessCode;
    }

    public List<JsonObject> getBusinessCodeSign() {
        return businessCodeSign;
    }

    public void setBusinessCodeSign(List<JsonObject> businessCodeSign) {
        this.businessCodeSign = businessCodeSign;
    }
}
