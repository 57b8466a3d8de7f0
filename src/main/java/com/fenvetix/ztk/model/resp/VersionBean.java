/*
 * Describes an app update prompt: title, content text, download URL and whether the update is
 * forced.
 */
package com.fenvetix.ztk.model.resp;

public class VersionBean {
    private String title;
    private String content;
    private String updateUrl;
    /**
     * isForce is a string rather than a boolean, so the caller decides which text means forced;
     * getIsForce returns it unchanged.
     */
    private String isForce;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

}
