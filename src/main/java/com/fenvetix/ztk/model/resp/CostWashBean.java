/*
 * One row in a cost settings list. It combines BaseBean's item type with the cost item's values,
 * limits, texts and four edit-state flags. The int constructor sets the item type through
 * setItemType. The five String constants are plain strings, and no member here compares any field
 * with them. Every setter assigns only its own field, so callers keep changed, onEdit and the
 * values in step.
 */
package com.fenvetix.ztk.model.resp;

import com.velrorio.base.model.BaseBean;
import java.util.List;

/**
 * 成本设置的一行 (item types from ProxyCostWashAdapter.ItemType; type is the kind of entry)
 */
public class CostWashBean extends BaseBean {
    /**
     * Plain strings rather than an enum, so a check against them must use equals; a different
     * case, such as "Header", would not match.
     */
    public static final String HEADER = "HEADER";
    public static final String TITLE = "TITLE";
    public static final String TOTAL = "TOTAL";
    public static final String POWER = "POWER";
    public static final String RANGE = "RANGE";

    public CostWashBean() {
    }

    public CostWashBean(int itemType) {
        setItemType(itemType);
    }

    private String field;
    private String title;
    private String type;
    private String value;
    /**
     * setValue leaves originValue alone. For example, after setValue("3") on a row whose
     * originValue is "2", both values are kept, and changed stays false unless it is set
     * separately.
     */
    private String originValue;
    private String ownValue;
    private String ownValueUnit;
    private String open;
    private String close;
    private String min;
    private String max;
    private String unit;
    private String intro;
    /**
     * intro and total are extra strings that CostBean.DataBean lacks; point and disable mirror
     * that class's fields.
     */
    private String total;
    private int point;
    private List<String> disable;
    /**
     * The four flags start false, and each has a get accessor and an is accessor that return the
     * same field.
     */
    private boolean editAble;
    private boolean onEdit;
    private boolean changed;
    /**
     * Set only through setLast; nothing here derives it from the row's position in a list.
     */
    private boolean last;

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

    public String getOriginValue() {
        return originValue;
    }

    public void setOriginValue(String originValue) {
        this.originValue = originValue;
    }

    public String getOwnValue() {
        return ownValue;
    }

    public void setOwnValue(String ownValue) {
        this.ownValue = ownValue;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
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

    public boolean getEditAble() {
        return editAble;
    }

    public boolean isEditAble() {
        return editAble;
    }

    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
    }

    public boolean getOnEdit() {
        return onEdit;
    }

    public boolean isOnEdit() {
        return onEdit;
    }

    public void setOnEdit(boolean onEdit) {
        this.onEdit = onEdit;
    }

    public boolean getChanged() {
        return changed;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean getLast() {
        return last;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

}
