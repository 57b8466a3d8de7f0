/*
 * Concrete binding for fragment_web. The public constructor maps the inflated views into six
 * slots, hands slots 4 and 5 to the base class as the progress bar and web view, and calls
 * invalidateAll to request a first rebind. setViewModel only stores the model. onFieldChange sets
 * the 0x1 bit when the observed model reports a change to all of its fields. executeBindings
 * resets every flag, because no view reads the model.
 */
package com.velrorio.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrorio.base.R;

/**
 * Binds the web page layout. It watches one observable model and binds no view expressions, so a
 * rebind only clears the dirty flags.
 */
public class FragmentWebBindingImpl extends FragmentWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array; slots 1 to 3 are found but not kept as
        // fields.
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.rl_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root in slot 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, and onFieldChange treats field 0 as the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[4]
            , (wendu.dsbridge.DWebView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is a different bit from the 0x1 that model changes set; either bit makes
                // hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is refused, and false tells the caller it was not set.
        if (com.velrorio.base.BR.viewModel == variableId) {
            setViewModel((com.velrorio.base.viewmodel.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velrorio.base.viewmodel.WebViewModel ViewModel) {
        // Only the field is stored: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.velrorio.base.viewmodel.WebViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.velrorio.base.viewmodel.WebViewModel ViewModel, int fieldId) {
        // Only a change to BR._all marks the binding dirty; a change to a single property returns
        // false and leaves the flags alone.
        if (fieldId == com.velrorio.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing every bit under the lock keeps hasPendingBindings false until the next
            // invalidation or model change.
            mDirtyFlags = 0;
        }
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
