/*
 * Describes one activity entry with text fields, an int type and an ExtJson holding extra
 * settings, all stored as given.
 */
package com.fenvetix.ztk.model.resp;

public class HomeActivityBean {
    private String title;
    private String name;
    private String path;
    /**
     * Unlike the string fields, type is an int and reads 0 when never set.
     */
    private int type;
    private String imageUrl;
    private String position;
    /**
     * Null until setExt is called, so reading a setting through getExt() needs a null check first.
     */
    private ExtJson ext;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public ExtJson getExt() {
        return ext;
    }

    public void setExt(ExtJson ext) {
        this.ext = ext;
    }

}
