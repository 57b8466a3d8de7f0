/*
 * Holds one page of notice rows plus a separately stored totalElements count. The count is not
 * derived from content.size().
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

public class NoticeInfoMyBean {
    private List<ContentBean> content;
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * Each row carries an id, title and content as strings and a creation time as a long.
     */
    public static class ContentBean {
        private String id;
        private String title;
        private String content;
        /**
         * Stored as a long that defaults to 0 when never set; this class does no conversion to a
         * displayed date.
         */
        private long createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

    }
}
