/*
 * Concrete binding for the withdraw layout, mapping 23 slots: slot 0 is the root, slots 1 to 4 are
 * four TextViews kept in private fields, and slots 5 to 22 are the views passed to
 * FragmentWithdrawBinding. setWithdrawModel registers the model in local field 0, marks it dirty
 * and schedules a rebind. Property changes then arrive through onFieldChange, which turns field
 * ids into bits of mDirtyFlags. executeBindings snapshots and clears the mask under the lock, then
 * uses three masks to decide which of the four texts to recompute. Each mask includes 0x1 (model
 * replaced) and 0x10 (invalidateAll), plus one bit for the property it depends on.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Observes the withdrawModel and sets the texts bound to its properties.
 */
public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Listed ids start at slot 5. Slots 1 to 4 are not in this table, yet the constructor
        // reads them as mboundView1 to mboundView4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 5);
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.ll_open_card, 7);
        sViewsWithIds.put(R.id.tv_sd, 8);
        sViewsWithIds.put(R.id.tv_bk, 9);
        sViewsWithIds.put(R.id.tv_available, 10);
        sViewsWithIds.put(R.id.tv_reward, 11);
        sViewsWithIds.put(R.id.tv_income, 12);
        sViewsWithIds.put(R.id.tv_active, 13);
        sViewsWithIds.put(R.id.tv_active_ztk, 14);
        sViewsWithIds.put(R.id.tv_active_reward, 15);
        sViewsWithIds.put(R.id.tv_ret_card_withdraw, 16);
        sViewsWithIds.put(R.id.et_withdraw, 17);
        sViewsWithIds.put(R.id.tv_all, 18);
        sViewsWithIds.put(R.id.tv_limit, 19);
        sViewsWithIds.put(R.id.tv_quota, 20);
        sViewsWithIds.put(R.id.tv_modify, 21);
        sViewsWithIds.put(R.id.tv_withdraw, 22);
    }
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

    public FragmentWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root, four bound TextViews and eighteen id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; for example, etWithdraw is slot 17 and
        // the header is slot 6.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[17]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once its reference is kept, and setRootTag then stores
        // this binding on the root. invalidateAll must follow all assignments because
        // executeBindings dereferences mboundView1 to mboundView4.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit, above the four property bits 0x1 to 0x8. It is part
                // of every mask in executeBindings, so it forces all four texts to be recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a model swap, a property change or invalidateAll, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 62 is the only variable id taken; a non-WithdrawModel value throws ClassCastException.
        if (62 == variableId) {
            setWithdrawModel((com.fenvetix.ztk.viewmodel.WithdrawModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawModel(@Nullable com.fenvetix.ztk.viewmodel.WithdrawModel WithdrawModel) {
        // updateRegistration moves observation of local field 0 to the new model and drops the
        // listener on the previous one; a null model just unregisters.
        updateRegistration(0, WithdrawModel);
        this.mWithdrawModel = WithdrawModel;
        synchronized(this) {
            // 0x1 is in all three masks, so replacing the model refreshes all four texts on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Because the binding is itself observable, notifyPropertyChanged(62) tells its listeners
        // the variable changed, before requestRebind schedules the pass.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered model, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeWithdrawModel((com.fenvetix.ztk.viewmodel.WithdrawModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWithdrawModel(com.fenvetix.ztk.viewmodel.WithdrawModel WithdrawModel, int fieldId) {
        // Maps property ids to dirty bits: 0 (whole object) to 0x1, 4 to 0x2, 19 to 0x4 and 20 to
        // 0x8. Unlisted ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    // 0x2 is only in mask 0x13, so this change refreshes the bank name and account
                    // number texts.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    // 0x4 appears only in mask 0x15, which updates mboundView4 from
                    // mInvoiceBeanCard.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    // 0x8 appears only in mask 0x19, which updates mboundView3 from
                    // mInvoiceBeanTPad.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so a change arriving during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses one model even if the setter runs
        // meanwhile.
        com.fenvetix.ztk.viewmodel.WithdrawModel withdrawModel = mWithdrawModel;
        // Locals start null. A group whose mask does not match leaves them null, but the same mask
        // also skips that group's setText calls.
        com.fenvetix.ztk.model.resp.BankCardInfoBean withdrawModelBankCardInfoBean = null;
        java.lang.String withdrawModelBankCardInfoBeanBankName = null;
        java.lang.String withdrawModelBankCardInfoBeanBankAccountNo = null;
        com.fenvetix.ztk.model.resp.AccountBean withdrawModelMInvoiceBeanTPad = null;
        java.lang.String withdrawModelMInvoiceBeanTPadWithdraw = null;
        com.fenvetix.ztk.model.resp.AccountBean withdrawModelMInvoiceBeanCard = null;
        java.lang.String withdrawModelMInvoiceBeanCardWithdraw = null;

        // 0x13 = 0x10 | 0x2 | 0x1, so this runs after invalidateAll, a model change or fieldId 4.
        // Example: a mask of 0x4 gives 0x4 & 0x13 = 0, so these reads are skipped.
        if ((dirtyFlags & 0x13L) != 0) {

                if (withdrawModel != null) {
                    // read withdrawModel.bankCardInfoBean
                    withdrawModelBankCardInfoBean = withdrawModel.getBankCardInfoBean();
                }

                // A null model or null bankCardInfoBean leaves both strings null, and the two
                // texts are then set from null.
                if (withdrawModelBankCardInfoBean != null) {
                    // read withdrawModel.bankCardInfoBean.bankName
                    withdrawModelBankCardInfoBeanBankName = withdrawModelBankCardInfoBean.getBankName();
                }

                if (withdrawModelBankCardInfoBean != null) {
                    // read withdrawModel.bankCardInfoBean.bankAccountNo
                    withdrawModelBankCardInfoBeanBankAccountNo = withdrawModelBankCardInfoBean.getBankAccountNo();
                }
        }

        // 0x19 = 0x10 | 0x8 | 0x1, covering fieldId 20.
        if ((dirtyFlags & 0x19L) != 0) {

                if (withdrawModel != null) {
                    // read withdrawModel.mInvoiceBeanTPad
                    withdrawModelMInvoiceBeanTPad = withdrawModel.getMInvoiceBeanTPad();
                }

                // Null-checked chain; a missing model or bean leaves this withdraw text null.
                if (withdrawModelMInvoiceBeanTPad != null) {
                    // read withdrawModel.mInvoiceBeanTPad.withdraw
                    withdrawModelMInvoiceBeanTPadWithdraw = withdrawModelMInvoiceBeanTPad.getWithdraw();
                }
        }

        // 0x15 = 0x10 | 0x4 | 0x1, covering fieldId 19.
        if ((dirtyFlags & 0x15L) != 0) {

                if (withdrawModel != null) {
                    // read withdrawModel.mInvoiceBeanCard
                    withdrawModelMInvoiceBeanCard = withdrawModel.getMInvoiceBeanCard();
                }

                if (withdrawModelMInvoiceBeanCard != null) {
                    // read withdrawModel.mInvoiceBeanCard.withdraw
                    withdrawModelMInvoiceBeanCardWithdraw = withdrawModelMInvoiceBeanCard.getWithdraw();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // All writes come after all reads, so each group uses values read in this pass; the
            // adapter receives strings that may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, withdrawModelBankCardInfoBeanBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, withdrawModelBankCardInfoBeanBankAccountNo);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Uses the same 0x19 mask as the read block, so mboundView3 is set only when its value
            // was recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, withdrawModelMInvoiceBeanTPadWithdraw);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: with a mask of 0x4 after fieldId 19, only this line runs, because 0x4 &
            // 0x15 = 0x4 while 0x13 and 0x19 both give 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, withdrawModelMInvoiceBeanCardWithdraw);
        }
    }
    /**
     * All ones until the constructor's invalidateAll, running after field initializers, sets the
     * mask to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
