/*
 * Holds a transfer result as a count string and a message string. The count is text, so callers
 * parse it before using it as a number.
 */
package com.fenvetix.ztk.model.resp;

public class PosTransferBean {
    private String count;
    private String message;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
