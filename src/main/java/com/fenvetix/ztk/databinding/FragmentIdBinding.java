/*
 * Declares the typed holder for the fragment_id layout, with two ClearEditText inputs, two
 * ImageViews, a NestedScrollView, three TextViews and a slot for an IDModel. The constructor
 * stores views that have already been located. The static inflate and bind factories delegate to
 * the data binding runtime for R.layout.fragment_id and return the concrete binding as this type.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.IDModel;
import com.velrorio.base.customview.ClearEditText;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentIdBinding extends ViewDataBinding {
    public final ClearEditText etId;

    public final ClearEditText etName;

    public final ImageView ivId;

    public final ImageView ivIdBack;

    public final NestedScrollView nsView;

    public final TextView tvIdBackStatus;

    public final TextView tvIdStatus;

    public final TextView tvNext;

    /**
     * Holds the last model stored through setIdModel; it is null until one is stored, and
     * getIdModel returns it as it is.
     */
    public IDModel mIdModel;

    /**
     * Arguments of the same type, such as etId and etName or the three TextViews, are matched only
     * by position. A swap would still compile but would bind the wrong view.
     */
    public FragmentIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearEditText etId, ClearEditText etName, ImageView ivId, ImageView ivIdBack,
        NestedScrollView nsView, TextView tvIdBackStatus, TextView tvIdStatus, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etId = etId;
        this.etName = etName;
        this.ivId = ivId;
        this.ivIdBack = ivIdBack;
        this.nsView = nsView;
        this.tvIdBackStatus = tvIdBackStatus;
        this.tvIdStatus = tvIdStatus;
        this.tvNext = tvNext;
    }

    /**
     * Abstract, so the concrete binding defines what storing a new IDModel does.
     */
    public abstract void setIdModel(IDModel idModel);

    public IDModel getIdModel() {
        return mIdModel;
    }

    /**
     * Inflates with the default component; with attachToRoot false, the parent supplies only
     * layout parameters.
     */
    public static FragmentIdBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIdBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentIdBinding>inflateInternal(inflater, R.layout.fragment_id, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must attach getRoot() to a container itself.
     */
    public static FragmentIdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIdBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<FragmentIdBinding>inflateInternal(inflater, R.layout.fragment_id, null, false, component);
    }

    public static FragmentIdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentIdBinding bind(View view, Object component) {
        // Binds an existing fragment_id root view; the cast narrows the ViewDataBinding result of
        // the base method.
        return (FragmentIdBinding)bind(component, view, R.layout.fragment_id);
    }
}
