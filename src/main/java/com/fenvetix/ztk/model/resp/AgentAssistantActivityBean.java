/*
 * Holds one activity entry: a title, a page URL and an image URL. All three are plain strings with
 * getters and setters and no checks, so any of them may be null.
 */
package com.fenvetix.ztk.model.resp;

public class AgentAssistantActivityBean {
    private String activityTitle;
    private String htmlUrl;
    private String imgUrl;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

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

}
