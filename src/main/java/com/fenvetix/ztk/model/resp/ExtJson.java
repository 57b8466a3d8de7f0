/*
 * Bundles display and access settings as plain fields: string types, modes, a path and a user
 * name, and three booleans that default to false. Nothing is validated or derived between them.
 */
package com.fenvetix.ztk.model.resp;

public class ExtJson {
    private String authType;
    private String protocolType;
    /**
     * The boolean fields keep an is prefix while their accessors are isNeedAuth/setNeedAuth and so
     * on, so accessor-based bean tools name the property needAuth whereas field-based tools see
     * isNeedAuth. Renaming either the field or the accessor changes which name is read or written.
     */
    private boolean isNeedAuth;
    private boolean isNeedProtocol;
    private boolean isNativeBarShow;
    private String animationUrl;
    private String closeMode;
    private String type;
    private String userName;
    /**
     * Path is stored on its own; nothing here links it to animationUrl or type.
     */
    private String path;

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(String protocolType) {
        this.protocolType = protocolType;
    }

    public boolean isNeedAuth() {
        return isNeedAuth;
    }

    public void setNeedAuth(boolean isNeedAuth) {
        this.isNeedAuth = isNeedAuth;
    }

    public boolean isNeedProtocol() {
        return isNeedProtocol;
    }

    public void setNeedProtocol(boolean isNeedProtocol) {
        this.isNeedProtocol = isNeedProtocol;
    }

    public boolean isNativeBarShow() {
        return isNativeBarShow;
    }

    public void setNativeBarShow(boolean isNativeBarShow) {
        this.isNativeBarShow = isNativeBarShow;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public String getCloseMode() {
        return closeMode;
    }

    public void setCloseMode(String closeMode) {
        this.closeMode = closeMode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
