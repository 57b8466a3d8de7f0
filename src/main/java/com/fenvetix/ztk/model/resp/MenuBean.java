/*
 * Holds one menu entry: name, description, page and icon URLs, a show flag and an ExtJson of extra
 * settings, all stored as given.
 */
package com.fenvetix.ztk.model.resp;

public class MenuBean {
    private String menuName;
    private String menuDesc;
    private String h5Url;
    private String iconUrl;
    /**
     * The field keeps the is prefix while its accessors are isShow/setShow, so accessor-based bean
     * tools name the property show.
     */
    private boolean isShow;
    /**
     * Null until setExtJson is called, so callers reading its settings must check for null first.
     */
    private ExtJson extJson;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public ExtJson getExtJson() {
        return extJson;
    }

    public void setExtJson(ExtJson extJson) {
        this.extJson = extJson;
    }

}
