package com.velrorio.base.model;

/**
 * Base of list row beans: the row's item type and whether the list adapter draws the row's
 * background. Java, so Kotlin callers can use both setItemType(..) and the property forms.
 */
public class BaseBean {

    /**
     * Item types of a row. EMPTY and ERROR mark the single placeholder row of an empty or failed
     * list.
     */
    public static final class ItemType {
        public static final int DEFAULT = 0;
        public static final int HEADER = 1;
        public static final int EMPTY = 2;
        public static final int ERROR = 3;

        private ItemType() {
        }
    }

    /**
     * The same constants under the other name callers use.
     */
    public static final class Type {
        public static final int DEFAULT = ItemType.DEFAULT;
        public static final int HEADER = ItemType.HEADER;
        public static final int EMPTY = ItemType.EMPTY;
        public static final int ERROR = ItemType.ERROR;

        private Type() {
        }
    }

    private int itemType = ItemType.DEFAULT;
    private boolean needBackground = true;

    public BaseBean() {
    }

    public BaseBean(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean getNeedBackground() {
        return needBackground;
    }

    public boolean isNeedBackground() {
        return needBackground;
    }

    public void setNeedBackground(boolean needBackground) {
        this.needBackground = needBackground;
    }
}
