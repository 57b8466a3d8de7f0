package com.velrorio.base.adapter;

import android.view.View;

/**
 * Binds one list item to its row view. A Java interface, so implementors may take the view as
 * View or View?.
 */
public interface ItemBinder<T> {
    void onBindView(T item, View view, int position);
}
