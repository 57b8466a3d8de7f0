/*
 * Models a paged list of POS terminal rows that can be ticked in a list. The outer object carries
 * the rows in content next to an int totalElements. Each ContentBean holds a terminal's serial,
 * type and activity flag as strings, plus a local selected flag. Nothing here validates or derives
 * a value: every accessor reads or writes its field directly.
 */
package com.fenvetix.ztk.model.resp;

import com.velrorio.base.model.BaseBean;
import java.util.List;

public class ProductPosBean {
    /**
     * Null until setContent is called, so callers reading the rows need to allow for that.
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

    public static class ContentBean extends BaseBean {
        private String posSn;
        private String posType;
        private String activityFlag;
        /**
         * Starts false; getSelected and isSelected both return this same field.
         */
        private boolean selected;

        public String getPosSn() {
            return posSn;
        }

        public void setPosSn(String posSn) {
            this.posSn = posSn;
        }

        public String getPosType() {
            return posType;
        }

        public void setPosType(String posType) {
            this.posType = posType;
        }

        public String getActivityFlag() {
            return activityFlag;
        }

        public void setActivityFlag(String activityFlag) {
            this.activityFlag = activityFlag;
        }

        public boolean getSelected() {
            return selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

    }
}
