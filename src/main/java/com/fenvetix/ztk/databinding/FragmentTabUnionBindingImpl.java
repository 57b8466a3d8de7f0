/*
 * Shows four counts from the model's union detail in four TextViews and updates them when the
 * model changes. setUnionTabModel observes the model in slot 0, sets bit 0x1 and schedules a
 * rebind. onFieldChange maps a whole-object change to 0x1 and property 56 to 0x2, and
 * invalidateAll sets 0x4. executeBindings takes and clears the flags; if any of those bits is set,
 * it rebuilds all four strings, putting "0" wherever the model, the detail bean or a value is
 * null.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetix.ztk.R;

/**
 * Binds the alliance overview layout. It observes the model under local field id 0 and sets the
 * views bound to its properties in executeBindings.
 */
public class FragmentTabUnionBindingImpl extends FragmentTabUnionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids take slots 5 to 8; slots 1 to 4 are the four tagged TextViews and slot 0 is
        // the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.rl_union_expand, 7);
        sViewsWithIds.put(R.id.rl_union_manage, 8);
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentTabUnionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots are the root, four bound TextViews and four views with ids, at indices 0 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentTabUnionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            );
        // Each TextView has its tag cleared after being found through it; the four views are
        // written only in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.flLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending change bits with 0x4, which still falls inside the 0x7
                // mask used when binding.
                mDirtyFlags = 0x4L;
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
        // Variable 58 is also the id given to notifyPropertyChanged in the setter; any other id
        // leaves the binding unchanged and returns false.
        if (58 == variableId) {
            setUnionTabModel((com.fenvetix.ztk.viewmodel.UnionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnionTabModel(@Nullable com.fenvetix.ztk.viewmodel.UnionModel UnionTabModel) {
        // Swaps the observed object in slot 0: listeners on a previous model are dropped, and for
        // a non-null model its notifications start arriving at onFieldChange.
        updateRegistration(0, UnionTabModel);
        this.mUnionTabModel = UnionTabModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rebuild all four strings from the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUnionTabModel((com.fenvetix.ztk.viewmodel.UnionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnionTabModel(com.fenvetix.ztk.viewmodel.UnionModel UnionTabModel, int fieldId) {
        // Id 0 and property 56 lead to the same full recomputation, since executeBindings tests
        // every bit with one mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ztk.viewmodel.UnionModel unionTabModel = mUnionTabModel;
        com.fenvetix.ztk.model.resp.UnionDetailBean unionTabModelUnionDetailBean = null;
        java.lang.String unionTabModelText1 = null;
        java.lang.String unionTabModelText2 = null;
        java.lang.String unionTabModelText3 = null;
        java.lang.String unionTabModelText4 = null;

        // With the mask 0x7, any of the three bits triggers the recomputation; a flag value of 0
        // leaves the views alone.
        if ((dirtyFlags & 0x7L) != 0) {
            if (unionTabModel != null) {
                unionTabModelUnionDetailBean = unionTabModel.getUnionDetailBean();
            }
            // getMasterAlliance is used as is when non-null; a null bean or a null value both give
            // "0", so this view never receives null.
            unionTabModelText1 = unionTabModelUnionDetailBean != null ? (unionTabModelUnionDetailBean.getMasterAlliance() != null ? unionTabModelUnionDetailBean.getMasterAlliance() : "0") : "0";
            // The other three counts go through String.valueOf with 0 as the null fallback; for
            // example, a slave count of 12 gives "12" and a null count gives "0", while a null
            // bean gives "0" without calling String.valueOf.
            unionTabModelText2 = unionTabModelUnionDetailBean != null ? java.lang.String.valueOf(unionTabModelUnionDetailBean.getSlaveAlliance() != null ? unionTabModelUnionDetailBean.getSlaveAlliance() : 0) : "0";
            unionTabModelText3 = unionTabModelUnionDetailBean != null ? java.lang.String.valueOf(unionTabModelUnionDetailBean.getSubAlliance() != null ? unionTabModelUnionDetailBean.getSubAlliance() : 0) : "0";
            unionTabModelText4 = unionTabModelUnionDetailBean != null ? java.lang.String.valueOf(unionTabModelUnionDetailBean.getCustomer() != null ? unionTabModelUnionDetailBean.getCustomer() : 0) : "0";
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All four views are set together, so a change to any single property rewrites every
            // count.
            TextViewBindingAdapter.setText(this.mboundView1, unionTabModelText1);
            TextViewBindingAdapter.setText(this.mboundView2, unionTabModelText2);
            TextViewBindingAdapter.setText(this.mboundView3, unionTabModelText3);
            TextViewBindingAdapter.setText(this.mboundView4, unionTabModelText4);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
