/*
 * One row of an alliance cost list, built on BaseBean. The int constructor sets BaseBean's item
 * type through setItemType, and the no-arg constructor leaves BaseBean's default. The class only
 * stores values.
 */
package com.fenvetix.ztk.model.resp;

import com.velrorio.base.model.BaseBean;

/**
 * 联盟成本项
 */
public class CostAllianceBean extends BaseBean {
    public CostAllianceBean() {
    }

    public CostAllianceBean(int itemType) {
        setItemType(itemType);
    }

    private String field;
    private String title;
    private String value;
    /**
     * value and originValue are separate fields. setValue does not touch originValue, so the
     * earlier value survives an edit until a caller resets it.
     */
    private String originValue;
    /**
     * The limits are strings and nothing checks them here; for example, a value of "12" with
     * minValue "0" and maxValue "10" is accepted as set.
     */
    private String minValue;
    private String maxValue;
    private String unit;
    private boolean editAble;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOriginValue() {
        return originValue;
    }

    public void setOriginValue(String originValue) {
        this.originValue = originValue;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(String maxValue) {
        this.maxValue = maxValue;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean getEditAble() {
        return editAble;
    }

    public boolean isEditAble() {
        return editAble;
    }

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
    }

}
