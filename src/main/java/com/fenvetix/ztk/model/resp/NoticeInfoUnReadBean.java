/*
 * Holds an unread count as a string, not a number, so callers must parse it.
 */
package com.fenvetix.ztk.model.resp;

public class NoticeInfoUnReadBean {
    private String unRead;

    public String getUnRead() {
        return unRead;
    }

    public void setUnRead(String unRead) {
        this.unRead = unRead;
    }

}
