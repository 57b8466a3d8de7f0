/*
 * Holds two strings, change and unChange, stored as given. No rule here relates one to the other.
 */
package com.fenvetix.ztk.model.resp;

public class PosFeeRateChooseBean {
    private String change;
    private String unChange;

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getUnChange() {
        return unChange;
    }

    public void setUnChange(String unChange) {
        this.unChange = unChange;
    }

}
