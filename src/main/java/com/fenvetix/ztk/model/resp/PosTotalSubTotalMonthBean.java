/*
 * Holds one page of month rows with a separately stored totalElements count. Each row gives a
 * month label and total, active and bound terminal counts, all kept as strings.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

/**
 * One sub-agent's terminals by month (paged: content, totalElements)
 */
public class PosTotalSubTotalMonthBean {
    private List<ContentBean> content;
    /**
     * Not computed from content, so it may exceed content.size() when rows span several pages; it
     * reads 0 when never set.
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
        /**
         * month is text and is not parsed or sorted here, so rows stay in the order they hold in
         * the list.
         */
        private String month;
        private String totalTerminal;
        /**
         * Active and bound counts are separate strings, and nothing checks them against
         * totalTerminal.
         */
        private String activeTerminal;
        private String bindTerminal;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTotalTerminal() {
            return totalTerminal;
        }

        public void setTotalTerminal(String totalTerminal) {
            this.totalTerminal = totalTerminal;
        }

        public String getActiveTerminal() {
            return activeTerminal;
        }

        public void setActiveTerminal(String activeTerminal) {
            this.activeTerminal = activeTerminal;
        }

        public String getBindTerminal() {
            return bindTerminal;
        }

        public void setBindTerminal(String bindTerminal) {
            this.bindTerminal = bindTerminal;
        }
    }
}
