/*
 * Holds one menu entry as five independent string fields. Each getter and setter stores and
 * returns the reference as given, with no checks or conversion.
 */
package com.fenvetix.ztk.model.resp;

public class DSAppMenuBean {
    private String htmlUrl;
    private String imgUrl;
    private String menuName;
    private String menuTag;
    /**
     * Status is kept as free text; no value is checked here, and it stays null until set.
     */
    private String status;

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuTag() {
        return menuTag;
    }

    public void setMenuTag(String menuTag) {
        this.menuTag = menuTag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
