/*
 * Connects every view of the partner expansion layout to its binding and tracks pending rebinds.
 * The public constructor maps the tree into 33 slots: the root at 0 and 32 tagged views at 1 to
 * 32. The private constructor casts each slot to its widget type and passes it to the base in the
 * base's field order, then keeps the root LinearLayout and invalidates. The flag word works as in
 * the sibling bindings: 0x2 comes from invalidateAll and 0x1 from a whole-model change.
 * executeBindings clears the word and writes nothing to the views.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the partner expansion layout. It binds no view expressions and tracks one observable model
 * under local field id 0.
 */
public class FragmentProxyExpandOuterBindingImpl extends FragmentProxyExpandOuterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of this list, from tool_bar at 1 to ll_bottom at 32.
        // Adding a view needs a new slot here, a larger count in mapBindings and a matching
        // argument in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_modify, 3);
        sViewsWithIds.put(R.id.tv_expand, 4);
        sViewsWithIds.put(R.id.ll_open_card, 5);
        sViewsWithIds.put(R.id.tv_sd, 6);
        sViewsWithIds.put(R.id.tv_bk, 7);
        sViewsWithIds.put(R.id.v_empty, 8);
        sViewsWithIds.put(R.id.cd_layout, 9);
        sViewsWithIds.put(R.id.ll_role, 10);
        sViewsWithIds.put(R.id.tv_business, 11);
        sViewsWithIds.put(R.id.iv_edit, 12);
        sViewsWithIds.put(R.id.iv_qrc, 13);
        sViewsWithIds.put(R.id.tv_qr, 14);
        sViewsWithIds.put(R.id.tv_invite, 15);
        sViewsWithIds.put(R.id.tab_layout, 16);
        sViewsWithIds.put(R.id.iv, 17);
        sViewsWithIds.put(R.id.v_pager, 18);
        sViewsWithIds.put(R.id.swipe_layout, 19);
        sViewsWithIds.put(R.id.header, 20);
        sViewsWithIds.put(R.id.ll_card, 21);
        sViewsWithIds.put(R.id.sw_card, 22);
        sViewsWithIds.put(R.id.tv_day, 23);
        sViewsWithIds.put(R.id.sw_day, 24);
        sViewsWithIds.put(R.id.tv_sw_day, 25);
        sViewsWithIds.put(R.id.v_sw, 26);
        sViewsWithIds.put(R.id.tv_income, 27);
        sViewsWithIds.put(R.id.sw_income, 28);
        sViewsWithIds.put(R.id.tv_sw_income, 29);
        sViewsWithIds.put(R.id.recyclerView, 30);
        sViewsWithIds.put(R.id.tv_detail, 31);
        sViewsWithIds.put(R.id.ll_bottom, 32);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProxyExpandOuterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is root slot 0 plus the 32 IDs above, the highest of which is 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentProxyExpandOuterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical field order, so the slot indices
        // jump around. cd_layout maps to 9, so bindings[9] becomes cdLayout first, and header
        // comes from slot 20. Each cast must match the actual view object in that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.Switch) bindings[24]
            , (android.widget.Switch) bindings[28]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[19]
            , (com.flyco.tablayout.CommonTabLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.view.View) bindings[26]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Must stay last. It replaces the all-ones field initializer with 0x2 and requests the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit. executeBindings clears both bits anyway.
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
        // Only id 31 is accepted. Any other id returns false and the model field stays unchanged.
        if (31 == variableId) {
            setProxyExpandModel((com.fenvetix.ztk.viewmodel.ProxyExpandModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyExpandModel(@Nullable com.fenvetix.ztk.viewmodel.ProxyExpandModel ProxyExpandModel) {
        // Stores only the reference, with no dirty bit and no rebind request.
        this.mProxyExpandModel = ProxyExpandModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyExpandModel((com.fenvetix.ztk.viewmodel.ProxyExpandModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyExpandModel(com.fenvetix.ztk.viewmodel.ProxyExpandModel ProxyExpandModel, int fieldId) {
        // Only fieldId 0, a change of the whole model, marks bit 0x1. Property-level ids return
        // false.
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
        synchronized(this) {
            // With nothing to write to the 32 views, executing the bindings only resets the flags,
            // so hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
