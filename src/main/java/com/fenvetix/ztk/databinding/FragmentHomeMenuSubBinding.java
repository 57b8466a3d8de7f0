/*
 * Declares the typed holder for the fragment_home_menu_sub layout, with one public RecyclerView
 * reference and a slot for a CommonModel. The static inflate and bind factories delegate to the
 * data binding runtime, which creates the concrete binding for that layout. The model is set
 * through the abstract setIdModel.
 */
package com.fenvetix.ztk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetix.ztk.R;
import com.fenvetix.ztk.viewmodel.CommonModel;

import androidx.databinding.DataBindingUtil;

public abstract class FragmentHomeMenuSubBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Has the same name as the field in FragmentIdBinding, but its type here is CommonModel, so
     * the setIdModel calls of the two bindings are not interchangeable. It is null until a model
     * is set.
     */
    public CommonModel mIdModel;

    /**
     * Passes the component, the root and the observable field count to ViewDataBinding, then
     * stores the single located view.
     */
    public FragmentHomeMenuSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setIdModel(CommonModel idModel);

    public CommonModel getIdModel() {
        return mIdModel;
    }

    public static FragmentHomeMenuSubBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeMenuSubBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.fragment_home_menu_sub with the given component; the non-deprecated
        // overloads reach this point with the default component.
        return ViewDataBinding.<FragmentHomeMenuSubBinding>inflateInternal(inflater, R.layout.fragment_home_menu_sub, root, attachToRoot, component);
    }

    public static FragmentHomeMenuSubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeMenuSubBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.<FragmentHomeMenuSubBinding>inflateInternal(inflater, R.layout.fragment_home_menu_sub, null, false, component);
    }

    public static FragmentHomeMenuSubBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeMenuSubBinding bind(View view, Object component) {
        // Binds an existing root view of fragment_home_menu_sub; the cast narrows the general
        // ViewDataBinding that the base method returns.
        return (FragmentHomeMenuSubBinding)bind(component, view, R.layout.fragment_home_menu_sub);
    }
}
