/*
 * Holds one company record: an id, full and short names and a create time, all kept as strings,
 * plus an edit flag that only setEdit changes.
 */
package com.fenvetix.ztk.model.resp;

public class CompanyBean {
    /**
     * The id is stored as a string and is never converted to a number here.
     */
    private String id;
    private String companyName;
    private String shortCompanyName;
    private String createTime;
    /**
     * Starts false; getEdit and isEdit both return this field.
     */
    private boolean edit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getShortCompanyName() {
        return shortCompanyName;
    }

    public void setShortCompanyName(String shortCompanyName) {
        this.shortCompanyName = shortCompanyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean getEdit() {
        return edit;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

}
