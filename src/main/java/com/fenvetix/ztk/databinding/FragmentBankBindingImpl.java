/*
 * Keeps three TextViews showing the bank name, account number and account holder taken from the
 * BankModel's card info bean. setBankModel moves the change listener to the new model, sets bit
 * 0x1 and requests a rebind. onChangeBankModel sets 0x1 for field id 0 and 0x2 for field id 4, and
 * invalidateAll sets 0x4. executeBindings snapshots and clears mDirtyFlags under the lock. If any
 * of the three bits is set, it walks model, bean and getters and writes null wherever a link is
 * missing.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Observes the bankModel and sets the texts bound to its properties.
 */
public class FragmentBankBindingImpl extends FragmentBankBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 are the id views the base class exposes; slots 1 to 3 are the bound TextViews
     * and need no id entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.tv_modify, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, three bound TextViews at 1 to 3 and the three id views at 4 to
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 to mboundView3 later receive bank name, account number and account name, in
        // that order.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the mask 0x7, so this bit alone reruns every text, even
                // with a null model.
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
        // 5 is this layout's model variable id, the same id that notifyPropertyChanged sends out
        // in the setter.
        if (5 == variableId) {
            setBankModel((com.fenvetix.ztk.viewmodel.BankModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankModel(@Nullable com.fenvetix.ztk.viewmodel.BankModel BankModel) {
        // Registering before storing unhooks the listener from the previous model and hooks it to
        // the new one, so an old model's changes stop marking this binding dirty. A null model
        // only drops the listener.
        updateRegistration(0, BankModel);
        this.mBankModel = BankModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing the binding itself learn that the model variable was replaced.
        notifyPropertyChanged(5);
        // Example: after construction the flags hold 0x4, and this setter makes them 0x5. The next
        // executeBindings sees 0x5 & 0x7 != 0 and rewrites all three texts.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBankModel((com.fenvetix.ztk.viewmodel.BankModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankModel(com.fenvetix.ztk.viewmodel.BankModel BankModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step, so a bit set by a change event during
            // the pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ztk.viewmodel.BankModel bankModel = mBankModel;
        com.fenvetix.ztk.model.resp.BankCardInfoBean bankModelBankCardInfoBean = null;
        java.lang.String bankModelBankCardInfoBeanBankName = null;
        java.lang.String bankModelBankCardInfoBeanBankAccountNo = null;
        java.lang.String bankModelBankCardInfoBeanBankAccountName = null;

        // A null model or null card info bean leaves the strings null, which blanks the TextViews
        // rather than skipping them.
        if ((dirtyFlags & 0x7L) != 0) {

                if (bankModel != null) {
                    // read bankModel.bankCardInfoBean
                    bankModelBankCardInfoBean = bankModel.getBankCardInfoBean();
                }

                if (bankModelBankCardInfoBean != null) {
                    // read bankModel.bankCardInfoBean.bankName
                    bankModelBankCardInfoBeanBankName = bankModelBankCardInfoBean.getBankName();
                }

                if (bankModelBankCardInfoBean != null) {
                    // read bankModel.bankCardInfoBean.bankAccountNo
                    bankModelBankCardInfoBeanBankAccountNo = bankModelBankCardInfoBean.getBankAccountNo();
                }

                if (bankModelBankCardInfoBean != null) {
                    // read bankModel.bankCardInfoBean.bankAccountName
                    bankModelBankCardInfoBeanBankAccountName = bankModelBankCardInfoBean.getBankAccountName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter's setText compares with the current text and skips values that are
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bankModelBankCardInfoBeanBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bankModelBankCardInfoBeanBankAccountNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bankModelBankCardInfoBeanBankAccountName);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
