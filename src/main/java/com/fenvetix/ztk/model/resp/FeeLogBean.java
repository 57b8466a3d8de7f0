/*
 * Carries one page of log rows: content holds the rows and totalElements holds a count kept apart
 * from them. The count is not derived from content.size(), so the two can differ, for example 20
 * rows in content with totalElements 135. Each row is a ContentBean made only of string fields.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

public class FeeLogBean {
    private List<ContentBean> content;
    /**
     * Defaults to 0 when never set, and as an int it cannot exceed 2147483647.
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
     * All row fields are strings; createTimeTrans and typeTrans are kept as text as received, with
     * no parsing into dates or fixed values here.
     */
    public static class ContentBean {
        private String agentName;
        private String agentNo;
        private String createTimeTrans;
        private String posSn;
        /**
         * reason and remark are separate fields, and no rule here ties one to the other.
         */
        private String reason;
        private String remark;
        private String status;
        private String typeTrans;

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public String getCreateTimeTrans() {
            return createTimeTrans;
        }

        public void setCreateTimeTrans(String createTimeTrans) {
            this.createTimeTrans = createTimeTrans;
        }

        public String getPosSn() {
            return posSn;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTypeTrans() {
            return typeTrans;
        }

        public void setTypeTrans(String typeTrans) {
            this.typeTrans = typeTrans;
        }

    }
}
