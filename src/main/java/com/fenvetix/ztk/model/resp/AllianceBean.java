/*
 * Carries one page of list results as content plus a totalElements count, with a nested
 * ContentBean for each entry. It only stores what is set and derives nothing.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

public class AllianceBean {
    private List<ContentBean> content;
    /**
     * Defaults to 0 until set, and nothing checks it against content.size().
     */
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
     * Each entry's type and createTime stay unparsed strings, so any comparison or date formatting
     * is left to the code that reads them.
     */
    public static class ContentBean {
        private String agencyNo;
        private String agencyName;
        private String type;
        private String createTime;

        public String getAgencyNo() {
            return agencyNo;
        }

        public void setAgencyNo(String agencyNo) {
            this.agencyNo = agencyNo;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public void setAgencyName(String agencyName) {
            this.agencyName = agencyName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
