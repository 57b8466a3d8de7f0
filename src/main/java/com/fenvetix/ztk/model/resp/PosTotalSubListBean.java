/*
 * Holds one page of sub-agent rows with a totalElements count stored apart from them. Each row
 * gives an agent's name, number, and terminal and deposit totals as strings.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

public class PosTotalSubListBean {
    private List<ContentBean> content;
    /**
     * Not derived from content, so a page of 20 rows may carry a totalElements of 200; it reads 0
     * when never set.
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
        private String agentName;
        private String agentNo;
        /**
         * Deposit totals and the terminal total are strings, so any sum across rows must parse
         * them first. Nothing here relates depositTotal and dqDepositTotal to totalTerminal.
         */
        private String depositTotal;
        private String dqDepositTotal;
        private String totalTerminal;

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

        public String getDepositTotal() {
            return depositTotal;
        }

        public void setDepositTotal(String depositTotal) {
            this.depositTotal = depositTotal;
        }

        public String getDqDepositTotal() {
            return dqDepositTotal;
        }

        public void setDqDepositTotal(String dqDepositTotal) {
            this.dqDepositTotal = dqDepositTotal;
        }

        public String getTotalTerminal() {
            return totalTerminal;
        }

        public void setTotalTerminal(String totalTerminal) {
            this.totalTerminal = totalTerminal;
        }

    }
}
