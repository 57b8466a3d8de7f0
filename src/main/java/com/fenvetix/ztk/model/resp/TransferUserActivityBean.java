/*
 * Models a paged list of agents a transfer can go to. content holds the rows, with an int
 * totalElements beside them. Each row has an agent number, role, full name and phone number as
 * strings.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

public class TransferUserActivityBean {
    /**
     * Null until setContent runs; totalElements stays 0 until set.
     */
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

    public static class ContentBean {
        private String agentNo;
        private String agentRole;
        private String fullName;
        /**
         * The phone number is kept as a string, so leading zeros or a plus sign survive as given.
         */
        private String phoneNo;

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public String getAgentRole() {
            return agentRole;
        }

        public void setAgentRole(String agentRole) {
            this.agentRole = agentRole;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

    }
}
