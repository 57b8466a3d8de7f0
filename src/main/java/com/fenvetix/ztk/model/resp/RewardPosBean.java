/*
 * Models a paged list of POS terminals with their reward mode. content holds the rows next to an
 * int totalElements. Each ContentBean keeps serial, type and reward mode as strings, an int bind
 * status and a selected flag for the list.
 */
package com.fenvetix.ztk.model.resp;

import com.velrorio.base.model.BaseBean;
import java.util.List;

public class RewardPosBean {
    /**
     * Null until setContent runs.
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
        private String rewardMode;
        /**
         * An int that stays 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int bindStatus;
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

        public String getRewardMode() {
            return rewardMode;
        }

        public void setRewardMode(String rewardMode) {
            this.rewardMode = rewardMode;
        }

        public int getBindStatus() {
            return bindStatus;
        }

        public void setBindStatus(int bindStatus) {
            this.bindStatus = bindStatus;
        }

        /**
         * getSelected and isSelected both return the same selected field, which starts false.
         */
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
