/*
 * Builds the agreement page binding from an inflated tree. A static table numbers the four views
 * with ids from 1, mapBindings fills five slots with the root at 0, and the private constructor
 * passes them to the base class in its parameter order. Dirty bits in one long, guarded by the
 * instance lock, record full invalidations as 0x2 and model changes as 0x1. executeBindings only
 * resets those bits.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the agreement web page layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentAgreementWebBindingImpl extends FragmentAgreementWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout; with four ids this gives the count of 5 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAgreementWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAgreementWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not the slots: progress_bar sits in slot 3 but is
        // the first argument, progressBar, and web_view's slot 4 becomes the last, webView.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (wendu.dsbridge.DWebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones start value into 0x2 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1, since a full pass covers a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 sets the web model; any other id returns false.
        if (61 == variableId) {
            setWebModel((com.velrorio.base.viewmodel.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebModel(@Nullable com.velrorio.base.viewmodel.WebViewModel WebModel) {
        // Stores the reference for getWebModel and does nothing more.
        this.mWebModel = WebModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot, matching the count of 1 given to the base
        // class.
        switch (localFieldId) {
            case 0 :
                return onChangeWebModel((com.velrorio.base.viewmodel.WebViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebModel(com.velrorio.base.viewmodel.WebViewModel WebModel, int fieldId) {
        // Field id 0 marks the 0x1 bit and reports true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the bits under the lock so hasPendingBindings returns false until the next
        // change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones value is replaced by the constructor's invalidateAll before any read.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
