/*
 * Holds one page of terminal rows with a separately stored totalElements count. Each ContentBean
 * row inherits from BaseBean and adds string attributes, a selected flag and a nested Policy.
 * Policy groups a reward mode, a discount kept as text and a numeric dayCardCost. Selection state
 * lives on each row, so code that selects rows must change the flag on the row objects in content.
 */
package com.fenvetix.ztk.model.resp;

import com.velrorio.base.model.BaseBean;
import java.util.List;

public class FeePosBean {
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

    /**
     * Extends BaseBean, so rows also carry what that base type declares alongside the fields
     * below.
     */
    public static class ContentBean extends BaseBean {
        private String activityFlag;
        private String feeRateType;
        private String posSn;
        private String posType;
        private boolean selected;
        /**
         * Null until setPolicy is called, so reading policy values on a fresh row needs a null
         * check first.
         */
        private Policy policy;

        public String getActivityFlag() {
            return activityFlag;
        }

        public void setActivityFlag(String activityFlag) {
            this.activityFlag = activityFlag;
        }

        public String getFeeRateType() {
            return feeRateType;
        }

        public void setFeeRateType(String feeRateType) {
            this.feeRateType = feeRateType;
        }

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

        public boolean getSelected() {
            return selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Policy getPolicy() {
            return policy;
        }

        public void setPolicy(Policy policy) {
            this.policy = policy;
        }

        public static class Policy {
            private String rewardMode;
            private String ysfDiscount;
            /**
             * Stored as a float, so a value such as 0.1 is held as the nearest float, and an unset
             * cost reads as 0.0.
             */
            private float dayCardCost;

            public String getRewardMode() {
                return rewardMode;
            }

            public void setRewardMode(String rewardMode) {
                this.rewardMode = rewardMode;
            }

            public String getYsfDiscount() {
                return ysfDiscount;
            }

            public void setYsfDiscount(String ysfDiscount) {
                this.ysfDiscount = ysfDiscount;
            }

            public float getDayCardCost() {
                return dayCardCost;
            }

            public void setDayCardCost(float dayCardCost) {
                this.dayCardCost = dayCardCost;
            }

        }
    }
}
