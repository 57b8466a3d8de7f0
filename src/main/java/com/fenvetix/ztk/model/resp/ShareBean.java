/*
 * Holds what a share needs: title, text, image URL and a registration URL, each a string kept as
 * set with no checks.
 */
package com.fenvetix.ztk.model.resp;

public class ShareBean {
    private String title;
    private String content;
    private String imgUrl;
    /**
     * The accessors keep the field's spelling, getRegistereUrl and setRegistereUrl, so renaming
     * the field also changes the bean property name.
     */
    private String registereUrl;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRegistereUrl() {
        return registereUrl;
    }

    public void setRegistereUrl(String registereUrl) {
        this.registereUrl = registereUrl;
    }

}
