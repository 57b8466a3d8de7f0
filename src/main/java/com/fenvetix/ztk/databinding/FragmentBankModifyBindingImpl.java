/*
 * Copies the account holder name and identity number from the card info bean into two TextViews
 * and refreshes them on change. The dirty word uses three bits: 0x1 for a new model or field id 0,
 * 0x2 for field id 4, and 0x4 for invalidateAll. Setters and change callbacks only set bits and
 * ask for a rebind. executeBindings then takes and clears the word under the lock and, when any
 * bit is set, reads the model chain once and writes both texts.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Observes the bankModifyModel and sets the texts bound to its properties.
 */
public class FragmentBankModifyBindingImpl extends FragmentBankModifyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the four id views that the base class exposes appear here; the bound TextViews in slots
     * 1 and 2 are located without an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_bank_no, 3);
        sViewsWithIds.put(R.id.tv_city, 4);
        sViewsWithIds.put(R.id.tv_bank, 5);
        sViewsWithIds.put(R.id.tv_ok, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentBankModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, bound texts at 1 and 2, then the EditText, city, bank and
        // confirm views at 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBankModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: tvBank comes from slot 5 and tvCity from slot
        // 4.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask of executeBindings, so a full refresh writes both
                // texts even before a model exists, leaving them null.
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
        // 6 is the model variable id, which is also the id broadcast by notifyPropertyChanged in
        // the setter.
        if (6 == variableId) {
            setBankModifyModel((com.fenvetix.ztk.viewmodel.BankModifyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankModifyModel(@Nullable com.fenvetix.ztk.viewmodel.BankModifyModel BankModifyModel) {
        // Moves the local field 0 listener from the previous model to this one. With null, the old
        // listener is only removed, so a discarded model's changes are no longer observed.
        updateRegistration(0, BankModifyModel);
        this.mBankModifyModel = BankModifyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Example: after construction the word is 0x4. This call makes it 0x5, and the pass
        // requested here rewrites both texts.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBankModifyModel((com.fenvetix.ztk.viewmodel.BankModifyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBankModifyModel(com.fenvetix.ztk.viewmodel.BankModifyModel BankModifyModel, int fieldId) {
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
            // Reading and clearing in one locked step keeps any bit set by a concurrent change for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ztk.viewmodel.BankModifyModel bankModifyModel = mBankModifyModel;
        com.fenvetix.ztk.model.resp.BankCardInfoBean bankModifyModelBankCardInfoBean = null;
        java.lang.String bankModifyModelBankCardInfoBeanBankAccountName = null;
        java.lang.String bankModifyModelBankCardInfoBeanIdentityNo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (bankModifyModel != null) {
                    // read bankModifyModel.bankCardInfoBean
                    bankModifyModelBankCardInfoBean = bankModifyModel.getBankCardInfoBean();
                }

                // Each getter is guarded on its own, so a missing bean yields null strings instead
                // of an exception.
                if (bankModifyModelBankCardInfoBean != null) {
                    // read bankModifyModel.bankCardInfoBean.bankAccountName
                    bankModifyModelBankCardInfoBeanBankAccountName = bankModifyModelBankCardInfoBean.getBankAccountName();
                }

                if (bankModifyModelBankCardInfoBean != null) {
                    // read bankModifyModel.bankCardInfoBean.identityNo
                    bankModifyModelBankCardInfoBeanIdentityNo = bankModifyModelBankCardInfoBean.getIdentityNo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Null blanks the TextView, and the adapter's setText leaves a view alone when its
            // text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bankModifyModelBankCardInfoBeanBankAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bankModifyModelBankCardInfoBeanIdentityNo);
        }
    }
    /**
     * Every bit starts set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
