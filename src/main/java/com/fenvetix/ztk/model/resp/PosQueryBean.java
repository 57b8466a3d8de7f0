/*
 * Holds one page of terminal rows with a totalElements count stored apart from them. The count is
 * not content.size(), so a page of 10 rows may report 57 in total.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

public class PosQueryBean {
    private List<ContentBean> content;
    /**
     * Defaults to 0 and stays 0 if never set, even when content holds rows.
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
     * Each row keeps the activity flag, model, name, serial number and status as strings, with no
     * parsing or checks.
     */
    public static class ContentBean {
        private String activityFlag;
        private String posModel;
        private String posName;
        private String posSn;
        /**
         * status is free text; no allowed values are enforced.
         */
        private String status;

        public String getActivityFlag() {
            return activityFlag;
        }

        public void setActivityFlag(String activityFlag) {
            this.activityFlag = activityFlag;
        }

        public String getPosModel() {
            return posModel;
        }

        public void setPosModel(String posModel) {
            this.posModel = posModel;
        }

        public String getPosName() {
            return posName;
        }

        public void setPosName(String posName) {
            this.posName = posName;
        }

        public String getPosSn() {
            return posSn;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
