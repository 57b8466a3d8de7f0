/*
 * Drives the merchant layout's one expression: the TextView at slot 1 that shows the
 * MerchantModel's total element count. setMerchantModel registers the model as observable slot 0,
 * sets dirty bit 0x1 and requests a rebind. The model's callbacks set 0x1 for a whole-object
 * change or 0x2 for property id 54, and invalidateAll sets 0x4. executeBindings takes the bits
 * under the lock and, if any of the three is set, rebuilds the count text and writes it to the
 * TextView.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetix.ztk.R;

/**
 * Binds the merchant query layout. It observes the model under local field id 0 and sets the
 * views bound to its properties in executeBindings.
 */
public class FragmentMerchantBindingImpl extends FragmentMerchantBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the DrawerLayout root and slot 1 the count TextView, which has no id in this
        // table; the table assigns the other thirteen ids to slots 2 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.et_query, 4);
        sViewsWithIds.put(R.id.ll_filter, 5);
        sViewsWithIds.put(R.id.iv_filter, 6);
        sViewsWithIds.put(R.id.swipe_layout, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.ll_right, 10);
        sViewsWithIds.put(R.id.gv_return, 11);
        sViewsWithIds.put(R.id.gv_type, 12);
        sViewsWithIds.put(R.id.tv_reset, 13);
        sViewsWithIds.put(R.id.tv_ok, 14);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentMerchantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: the root, the count TextView and the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMerchantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.velrorio.base.customview.ClearEditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 1 has no id entry, so mapBindings finds it by its binding tag; clearing that tag
        // here frees it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.dlLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh bit, above the two model bits 0x1 and 0x2.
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
        if (23 == variableId) {
            setMerchantModel((com.fenvetix.ztk.viewmodel.MerchantModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMerchantModel(@Nullable com.fenvetix.ztk.viewmodel.MerchantModel MerchantModel) {
        // Moves the change listener from any earlier model to this one as local field 0, so its
        // property changes reach onFieldChange; passing null drops the listener.
        updateRegistration(0, MerchantModel);
        this.mMerchantModel = MerchantModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 23, the model, changed, then schedules a
        // rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMerchantModel((com.fenvetix.ztk.viewmodel.MerchantModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMerchantModel(com.fenvetix.ztk.viewmodel.MerchantModel MerchantModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 54) {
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
        com.fenvetix.ztk.viewmodel.MerchantModel merchantModel = mMerchantModel;
        java.lang.Integer merchantModelTotalElements = null;
        java.lang.String merchantModelText1 = null;

        // 0x7 covers all three bits, so a model swap, either model callback or a full refresh
        // recomputes the text.
        if ((dirtyFlags & 0x7L) != 0) {
            if (merchantModel != null) {
                merchantModelTotalElements = merchantModel.getTotalElements();
            }
            // A null model or null count gives the fixed zero text; otherwise the count is placed
            // between the same two fragments, so a count of 12 becomes "共12户".
            merchantModelText1 = merchantModelTotalElements != null ? "共" + merchantModelTotalElements + "户" : "共0户";
        }
        // Uses the same mask, so the text is written exactly when it was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, merchantModelText1);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
