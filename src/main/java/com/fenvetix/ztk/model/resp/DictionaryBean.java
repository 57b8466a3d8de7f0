/*
 * Pairs a dictionary id with its display name and a checked flag. The two-argument constructor
 * fills id and name, while checked starts false with either constructor.
 */
package com.fenvetix.ztk.model.resp;

/**
 * 字典项
 */
public class DictionaryBean {
    public DictionaryBean() {
    }

    public DictionaryBean(String dictId, String dictName) {
        this.dictId = dictId;
        this.dictName = dictName;
    }

    private String dictId;
    private String dictName;
    private boolean checked;

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    /**
     * getChecked and isChecked both read the same field, so tools using either naming style see
     * one value.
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
