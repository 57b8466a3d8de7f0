/*
 * Models a paged list of terminal transfer records: content holds one page of ContentBean rows
 * next to an int totalElements. Each row names the terminal serial, the agent it came from and the
 * agent it went to, with that agent's name. It also holds a type, a status and a creation time,
 * all as strings kept exactly as set.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

public class TransferLogBean {
    /**
     * Null until setContent runs.
     */
    private List<ContentBean> content;
    /**
     * Defaults to 0 when never set.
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

    public static class ContentBean {
        private String posSn;
        private String fromAgentNo;
        private String toAgentNo;
        private String toAgentName;
        /**
         * type and status are free strings; nothing here limits them to known values.
         */
        private String type;
        private String status;
        /**
         * createTime is text, so sorting rows by time needs it parsed first.
         */
        private String createTime;

        public String getPosSn() {
            return posSn;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }

        public String getFromAgentNo() {
            return fromAgentNo;
        }

        public void setFromAgentNo(String fromAgentNo) {
            this.fromAgentNo = fromAgentNo;
        }

        public String getToAgentNo() {
            return toAgentNo;
        }

        public void setToAgentNo(String toAgentNo) {
            this.toAgentNo = toAgentNo;
        }

        public String getToAgentName() {
            return toAgentName;
        }

        public void setToAgentName(String toAgentName) {
            this.toAgentName = toAgentName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

    }
}
