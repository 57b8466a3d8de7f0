/*
 * Groups a POS type, given as a key and display value, with a list of TemplateBean entries. Each
 * entry pairs a string key with a long value and an intro text.
 */
package com.fenvetix.ztk.model.resp;

import java.util.List;

public class TemplateInfo {
    private PosType posType;
    /**
     * Null until setTemplate runs.
     */
    private List<TemplateBean> template;

    public PosType getPosType() {
        return posType;
    }

    public void setPosType(PosType posType) {
        this.posType = posType;
    }

    public List<TemplateBean> getTemplate() {
        return template;
    }

    public void setTemplate(List<TemplateBean> template) {
        this.template = template;
    }

    /**
     * A key-value pair whose value is a string, unlike TemplateBean, whose value is a long.
     */
    public static class PosType {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    public static class TemplateBean {
        private String key;
        /**
         * A long that stays 0 when absent, so a template with no value and one with 0 look the
         * same.
         */
        private long value;
        private String intro;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

    }
}
