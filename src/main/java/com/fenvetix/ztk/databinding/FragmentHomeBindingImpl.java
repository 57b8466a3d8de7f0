/*
 * Concrete binding for fragment_home. At construction it walks the inflated tree once, collects 45
 * views into an array by slot number and hands them to the abstract parent in a fixed order.
 * Pending work is kept in the mDirtyFlags bit set under the object's own lock. invalidateAll sets
 * it, a whole-object change notification from the HomeModel can add to it, hasPendingBindings
 * reads it, and executeBindings clears it. executeBindings writes nothing to the views, so a
 * rebind here only resets that state.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import com.fenvetix.ztk.R;

import androidx.databinding.DataBindingComponent;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Null, so mapBindings maps no included layout bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because those
     * two views are found by their binding tags rather than by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 2 to 44 with no gaps, so together with slots 0 and 1 they fill all 45
        // entries requested from mapBindings.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.iv_service, 3);
        sViewsWithIds.put(R.id.iv_msg, 4);
        sViewsWithIds.put(R.id.cd_layout, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.ll_header, 7);
        sViewsWithIds.put(R.id.cv_income, 8);
        sViewsWithIds.put(R.id.tv_income_detail, 9);
        sViewsWithIds.put(R.id.cv_fr, 10);
        sViewsWithIds.put(R.id.cv_return, 11);
        sViewsWithIds.put(R.id.ll_return_cash, 12);
        sViewsWithIds.put(R.id.tv_fr, 13);
        sViewsWithIds.put(R.id.tv_return_cash, 14);
        sViewsWithIds.put(R.id.tv_ct_fr, 15);
        sViewsWithIds.put(R.id.tv_ct_return_cash, 16);
        sViewsWithIds.put(R.id.ns_view, 17);
        sViewsWithIds.put(R.id.fl_arrow, 18);
        sViewsWithIds.put(R.id.iv_arrow, 19);
        sViewsWithIds.put(R.id.ll_container, 20);
        sViewsWithIds.put(R.id.recycler_top, 21);
        sViewsWithIds.put(R.id.ts_notice, 22);
        sViewsWithIds.put(R.id.ll_third, 23);
        sViewsWithIds.put(R.id.iv_left, 24);
        sViewsWithIds.put(R.id.iv_right_top, 25);
        sViewsWithIds.put(R.id.ll_create_new_top, 26);
        sViewsWithIds.put(R.id.iv_create_new_top, 27);
        sViewsWithIds.put(R.id.tv_create_new_top, 28);
        sViewsWithIds.put(R.id.tv_withdraw_new_top, 29);
        sViewsWithIds.put(R.id.iv_right_bottom, 30);
        sViewsWithIds.put(R.id.ll_create_new, 31);
        sViewsWithIds.put(R.id.iv_create_new, 32);
        sViewsWithIds.put(R.id.tv_create_new, 33);
        sViewsWithIds.put(R.id.tv_withdraw_new, 34);
        sViewsWithIds.put(R.id.ll_third_old, 35);
        sViewsWithIds.put(R.id.iv_credit, 36);
        sViewsWithIds.put(R.id.v_divider, 37);
        sViewsWithIds.put(R.id.ll_create, 38);
        sViewsWithIds.put(R.id.tv_create, 39);
        sViewsWithIds.put(R.id.tv_withdraw, 40);
        sViewsWithIds.put(R.id.iv_create, 41);
        sViewsWithIds.put(R.id.banner_lottie, 42);
        sViewsWithIds.put(R.id.tv_activity, 43);
        sViewsWithIds.put(R.id.banner, 44);
    }
    /**
     * Bit 0x1 marks a HomeModel change and bit 0x2 a full invalidation. The initializer sets every
     * bit, and the constructor then replaces that value with 0x2 through invalidateAll. Any
     * non-zero value means bindings are pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root once and returns 45 entries indexed by slot. The array goes through a
     * second, private constructor because Java allows no statement before this(...).
     */
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observable local fields and matches the single case 0 in
        // onFieldChange. Each entry is cast to its view type in the order of the parent's
        // parameters. For example, bindings[0], the tagged root, becomes swipeLayout, and
        // bindings[1] becomes llHomeNotice.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.youth.banner.Banner) bindings[44]
            , (com.youth.banner.Banner) bindings[42]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (com.velrorio.base.customview.CashView) bindings[10]
            , (com.velrorio.base.customview.CashView) bindings[8]
            , (com.velrorio.base.customview.CashView) bindings[11]
            , (android.widget.FrameLayout) bindings[18]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[2]
            , (com.velrorio.base.customview.ArrowView) bindings[19]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (com.velrorio.base.customview.xmarqueeview.XMarqueeView) bindings[22]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[37]
            );
        // Clears the binding tags that mapBindings used to find these two views, so they carry no
        // leftover binding tag.
        this.llHomeNotice.setTag(null);
        this.swipeLayout.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on the same
        // view finds it instead of creating a second binding.
        setRootTag(root);
        // Marks everything dirty and schedules a first rebind, so hasPendingBindings reports true
        // until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so an earlier 0x1 bit is replaced by the
                // full-invalidation bit. The lock keeps this write from interleaving with the
                // reads and resets in hasPendingBindings and executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind schedules executePendingBindings rather than
        // running the bindings at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, right after construction the flags are 0x2, so this returns true; after
            // executeBindings they are 0, so it returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 12 is accepted and routed to setHomeModel. Any other id leaves the
        // binding unchanged and returns false, so a caller can tell that the variable was not
        // applied.
        boolean variableSet = true;
        if (12 == variableId) {
            // The cast throws ClassCastException if a value of another type comes with id 12.
            setHomeModel((com.fenvetix.ztk.viewmodel.HomeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeModel(com.fenvetix.ztk.viewmodel.HomeModel HomeModel) {
        // Only stores the reference: it registers no observer on the model, sets no dirty bit and
        // requests no rebind.
        this.mHomeModel = HomeModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observable slot, as declared by the count of 1 passed to the
        // parent; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeModel((com.fenvetix.ztk.viewmodel.HomeModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeModel(com.fenvetix.ztk.viewmodel.HomeModel HomeModel, int fieldId) {
        // fieldId 0 is the whole-object change id. Only then is bit 0x1 ORed in and true returned,
        // which makes the runtime request a rebind. Changes to single properties return false and
        // leave the flags as they are.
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
        // Resets every pending bit and applies no values to views, so the only effect of a rebind
        // is that hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
