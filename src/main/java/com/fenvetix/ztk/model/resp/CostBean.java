/*
 * Holds a titled group of cost items as read from a response. The outer class pairs a title with a
 * list of DataBean entries. Each entry carries one field's values, limits and unit, an int point
 * and a list of disable strings. No member computes or checks anything, so values and limits are
 * compared only by the code that reads them.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

/**
 * 成本分组: a title and its items
 */
public class CostBean {
    private String title;
    /**
     * Null until set, so code that iterates it must handle a group with no list.
     */
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One item in a group. Unlike CostWashBean, it has no item type and no edit flags.
     */
    public static class DataBean {
        private String field;
        private String title;
        private String type;
        /**
         * value and valueCurrent, and ownValue and ownValueCurrent, are stored independently; no
         * setter copies one into the other.
         */
        private String value;
        private String valueCurrent;
        private String ownValue;
        private String ownValueCurrent;
        private String ownValueUnit;
        private String open;
        private String close;
        /**
         * min and max are strings. Compared as text, "10" sorts before "5", so they need parsing
         * before any numeric comparison.
         */
        private String min;
        private String max;
        private String unit;
        /**
         * The only numeric field, so it reads 0 when never set.
         */
        private int point;
        /**
         * Null until set, which differs from an empty list.
         */
        private List<String> disable;

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValueCurrent() {
            return valueCurrent;
        }

        public void setValueCurrent(String valueCurrent) {
            this.valueCurrent = valueCurrent;
        }

        public String getOwnValue() {
            return ownValue;
        }

        public void setOwnValue(String ownValue) {
            this.ownValue = ownValue;
        }

        public String getOwnValueCurrent() {
            return ownValueCurrent;
        }

        public void setOwnValueCurrent(String ownValueCurrent) {
            this.ownValueCurrent = ownValueCurrent;
        }

        public String getOwnValueUnit() {
            return ownValueUnit;
        }

        public void setOwnValueUnit(String ownValueUnit) {
            this.ownValueUnit = ownValueUnit;
        }

        public String getOpen() {
            return open;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public String getClose() {
            return close;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public String getMin() {
            return min;
        }

        public void setMin(String min) {
            this.min = min;
        }

        public String getMax() {
            return max;
        }

        public void setMax(String max) {
            this.max = max;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public List<String> getDisable() {
            return disable;
        }

        public void setDisable(List<String> disable) {
            this.disable = disable;
        }

    }
}
