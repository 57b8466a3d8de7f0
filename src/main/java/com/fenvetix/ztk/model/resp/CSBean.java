/*
 * A selectable filter option that carries a separate label and a checked state besides its key and
 * value.
 */
package com.fenvetix.ztk.model.resp;

/**
 * 筛选项: key is what is sent, value what is shown
 */
public class CSBean {
    /**
     * Leaves every string null and checked false.
     */
    public CSBean() {
    }

    public CSBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    private String key;
    private String value;
    private String label;
    private boolean checked;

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * getChecked and isChecked read the same field, so a mapper that picks either accessor sees
     * the same state.
     */
    public boolean getChecked() {
        return checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
