/*
 * Holds one page of a list response: the records on it and a total count, with a nested type for
 * each record. Nothing here parses, checks or pages; it only carries the values that a
 * deserializer or caller sets.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

/**
 * 合作方列表, paged by current (from 1)
 */
public class AgentDataDetaiBean {
    /**
     * Null until set, so a missing list and an empty page are different states here.
     */
    private List<ContentBean> records;
    /**
     * An int, so it reads 0 until set; an unset total and a real zero look the same.
     */
    private int total;

    public List<ContentBean> getRecords() {
        return records;
    }

    public void setRecords(List<ContentBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One record. Every field, including status, role type and create time, stays the raw string
     * that was set.
     */
    public static class ContentBean {
        private String agentNo;
        private String agentName;
        private String phoneNo;
        private String roleType;
        private String status;
        private String createTime;

        public String getAgentNo() {
            return agentNo;
        }

        public void setAgentNo(String agentNo) {
            this.agentNo = agentNo;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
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
