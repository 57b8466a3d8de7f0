/*
 * Describes one fee option with an id, a fee rate type and a float dayCardCost. It also holds two
 * flags, feeOpen and selected, that default to false.
 */
package com.fenvetix.ztk.model.resp;

public class PosActivityFeeBean {
    private String id;
    private String feeRateType;
    /**
     * Stored as a float, so 0.1 is held as the nearest float, and an unset cost reads 0.0.
     */
    private float dayCardCost;
    private boolean feeOpen;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFeeRateType() {
        return feeRateType;
    }

    public void setFeeRateType(String feeRateType) {
        this.feeRateType = feeRateType;
    }

    public float getDayCardCost() {
        return dayCardCost;
    }

    public void setDayCardCost(float dayCardCost) {
        this.dayCardCost = dayCardCost;
    }

    /**
     * Each boolean has both a get and an is accessor returning the same field.
     */
    public boolean getFeeOpen() {
        return feeOpen;
    }

    public boolean isFeeOpen() {
        return feeOpen;
    }

    public void setFeeOpen(boolean feeOpen) {
        this.feeOpen = feeOpen;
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
