/*
 * Carries one page of customer results: a content list and a totalElements count, with a nested
 * ContentBean for each customer. Each customer holds numbers, a status, an open time, posSn,
 * failure text and an award detail URL as strings, plus the boolean isReasonOpen, which starts
 * false. Nothing here parses or validates the values.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

public class CustomerBean {
    private List<ContentBean> content;
    /**
     * An int that stays 0 until set; nothing keeps it in step with content.size().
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
        private String agentNo;
        private String awardDetailUrl;
        private String customerName;
        private String customerNo;
        /**
         * customerStatus is a raw string; no mapping to labels or codes is done here.
         */
        private String customerStatus;
        /**
         * externalCustomerNo is stored apart from customerNo, and nothing links or checks the two.
         */
        private String externalCustomerNo;
        private String failInfo;
        private String openTime;
        private String posSn;
        /**
         * Under JavaBeans naming, isReasonOpen() and setReasonOpen() expose a property named
         * reasonOpen, while the field itself is named isReasonOpen. A tool that maps by field name
         * uses the latter name.
         */
        private boolean isReasonOpen;

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public String getAwardDetailUrl() {
            return awardDetailUrl;
        }

        public void setAwardDetailUrl(String awardDetailUrl) {
            this.awardDetailUrl = awardDetailUrl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerNo() {
            return customerNo;
        }

        public void setCustomerNo(String customerNo) {
            this.customerNo = customerNo;
        }

        public String getCustomerStatus() {
            return customerStatus;
        }

        public void setCustomerStatus(String customerStatus) {
            this.customerStatus = customerStatus;
        }

        public String getExternalCustomerNo() {
            return externalCustomerNo;
        }

        public void setExternalCustomerNo(String externalCustomerNo) {
            this.externalCustomerNo = externalCustomerNo;
        }

        public String getFailInfo() {
            return failInfo;
        }

        public void setFailInfo(String failInfo) {
            this.failInfo = failInfo;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getPosSn() {
            return posSn;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }

        public boolean isReasonOpen() {
            return isReasonOpen;
        }

        public void setReasonOpen(boolean isReasonOpen) {
            this.isReasonOpen = isReasonOpen;
        }

    }
}
