/*
 * Fills in the terminal statistics binding and writes four labelled values from the model's
 * posTotalTotalBean into four TextViews. The constructor maps 12 slots, passes the id-bearing
 * views to the superclass and keeps the root and the four TextViews itself. In mDirtyFlags, bit
 * 0x1 means the model was replaced or fully changed, 0x2 that posTotalTotalBean changed and 0x4 an
 * invalidateAll. The setter and onFieldChange set bits and request a rebind, and executeBindings
 * takes the bits under the lock and rewrites all four texts.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Binds the terminal statistics layout. It observes the model under local field id 0 and sets the
 * views bound to its notified properties in executeBindings.
 */
public class FragmentTerminalStatisticsBindingImpl extends FragmentTerminalStatisticsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 11 come from view ids; slot 0 is the root and slots 1 to 4 are the TextViews
        // not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.tm_all, 7);
        sViewsWithIds.put(R.id.tm_pos, 8);
        sViewsWithIds.put(R.id.tm_pos_big, 9);
        sViewsWithIds.put(R.id.pie_view, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    /**
     * The root LinearLayout, held here because the superclass has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentTerminalStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTerminalStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so pieView takes slot 10 while
        // recyclerView takes 11 and swipeLayout 5.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[6]
            , (com.velrorio.base.customview.PieChartView) bindings[10]
            , (com.velrorio.base.customview.loadmorerecyclerview.LoadMoreRecyclerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (com.velrorio.base.customview.TerminalView) bindings[7]
            , (com.velrorio.base.customview.TerminalView) bindings[8]
            , (com.velrorio.base.customview.TerminalView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag mapBindings read to find that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which the 0x7 mask below still treats as
                // dirty.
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
        // 45: binding variable id of terminalStatisticsModel
        if (45 == variableId) {
            setTerminalStatisticsModel((com.fenvetix.ztk.viewmodel.TerminalStatisticsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTerminalStatisticsModel(@Nullable com.fenvetix.ztk.viewmodel.TerminalStatisticsModel TerminalStatisticsModel) {
        // Moves the observer in slot 0 to the new model, so the old model's changes no longer
        // reach onFieldChange.
        updateRegistration(0, TerminalStatisticsModel);
        this.mTerminalStatisticsModel = TerminalStatisticsModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear that variable 45 changed; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTerminalStatisticsModel((com.fenvetix.ztk.viewmodel.TerminalStatisticsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTerminalStatisticsModel(com.fenvetix.ztk.viewmodel.TerminalStatisticsModel TerminalStatisticsModel, int fieldId) {
        // Field id 0 marks the model itself dirty with bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // 29: posTotalTotalBean
            synchronized(this) {
                    // Only posTotalTotalBean sets 0x2; other property ids return false and change
                    // no bits.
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
            // Clearing the flags inside the lock lets a change during this pass set new bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ztk.viewmodel.TerminalStatisticsModel terminalStatisticsModel = mTerminalStatisticsModel;
        com.fenvetix.ztk.model.resp.PosTotalTotalBean terminalStatisticsModelPosTotalTotalBean = null;
        java.lang.String dqDepositNone = null;
        java.lang.String deposit = null;
        java.lang.String depositNone = null;
        java.lang.String dqDeposit = null;

        // Any of the three bits rereads the bean and all four values together.
        if ((dirtyFlags & 0x7L) != 0) {
            if (terminalStatisticsModel != null) {
                // read terminalStatisticsModel.posTotalTotalBean
                terminalStatisticsModelPosTotalTotalBean = terminalStatisticsModel.getPosTotalTotalBean();
            }
            // A null model or null bean leaves all four strings null, so each TextView shows its
            // label followed by 0.
            if (terminalStatisticsModelPosTotalTotalBean != null) {
                // text() keeps null as null so the 0 fallback below applies; a value of 7 becomes
                // "7".
                dqDepositNone = text(terminalStatisticsModelPosTotalTotalBean.getDqDepositNone());
                deposit = text(terminalStatisticsModelPosTotalTotalBean.getDeposit());
                depositNone = text(terminalStatisticsModelPosTotalTotalBean.getDepositNone());
                dqDeposit = text(terminalStatisticsModelPosTotalTotalBean.getDqDeposit());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, "电签无押金: " + (dqDepositNone == null ? "0" : dqDepositNone));
            // Each line is a fixed label plus the value, with a missing value shown as "0"; the
            // labels differ only in which bean value follows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, "传统有押金: " + (deposit == null ? "0" : deposit));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, "传统无押金: " + (depositNone == null ? "0" : depositNone));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, "电签有押金: " + (dqDeposit == null ? "0" : dqDeposit));
        }
    }

    /**
     * Bound values are shown as text; a null value stays null.
     */
    private static java.lang.String text(@Nullable java.lang.Object value) {
        // String.valueOf gives the string form of the value; a null argument returns null here
        // rather than the text "null".
        return value == null ? null : java.lang.String.valueOf(value);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
