/*
 * Holds only the parent's phone number, stored and returned as a string.
 */
package com.fenvetix.ztk.model.resp;

public class PartnerBaseInfoBean {
    private String parentPhoneNo;

    public String getParentPhoneNo() {
        return parentPhoneNo;
    }

    public void setParentPhoneNo(String parentPhoneNo) {
        this.parentPhoneNo = parentPhoneNo;
    }

}
