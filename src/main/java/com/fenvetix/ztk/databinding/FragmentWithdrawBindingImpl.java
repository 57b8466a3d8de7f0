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
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.ll_open_card, 5);
        sViewsWithIds.put(R.id.tv_sd, 6);
        sViewsWithIds.put(R.id.tv_bk, 7);
        sViewsWithIds.put(R.id.tv_available, 8);
        sViewsWithIds.put(R.id.tv_reward, 9);
        sViewsWithIds.put(R.id.tv_income, 10);
        sViewsWithIds.put(R.id.tv_active, 11);
        sViewsWithIds.put(R.id.tv_active_ztk, 12);
        sViewsWithIds.put(R.id.tv_active_reward, 13);
        sViewsWithIds.put(R.id.tv_ret_card_withdraw, 14);
        sViewsWithIds.put(R.id.et_withdraw, 15);
        sViewsWithIds.put(R.id.tv_all, 16);
        sViewsWithIds.put(R.id.tv_limit, 17);
        sViewsWithIds.put(R.id.tv_quota, 18);
        sViewsWithIds.put(R.id.tv_modify, 19);
        sViewsWithIds.put(R.id.tv_withdraw, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[15]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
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
        updateRegistration(0, WithdrawModel);
        this.mWithdrawModel = WithdrawModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWithdrawModel((com.fenvetix.ztk.viewmodel.WithdrawModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWithdrawModel(com.fenvetix.ztk.viewmodel.WithdrawModel WithdrawModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ztk.viewmodel.WithdrawModel withdrawModel = mWithdrawModel;
        com.fenvetix.ztk.model.resp.BankCardInfoBean withdrawModelBankCardInfoBean = null;
        java.lang.String withdrawModelBankCardInfoBeanBankName = null;
        java.lang.String withdrawModelBankCardInfoBeanBankAccountNo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (withdrawModel != null) {
                    // read withdrawModel.bankCardInfoBean
                    withdrawModelBankCardInfoBean = withdrawModel.getBankCardInfoBean();
                }

                if (withdrawModelBankCardInfoBean != null) {
                    // read withdrawModel.bankCardInfoBean.bankName
                    withdrawModelBankCardInfoBeanBankName = withdrawModelBankCardInfoBean.getBankName();
                }

                if (withdrawModelBankCardInfoBean != null) {
                    // read withdrawModel.bankCardInfoBean.bankAccountNo
                    withdrawModelBankCardInfoBeanBankAccountNo = withdrawModelBankCardInfoBean.getBankAccountNo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, withdrawModelBankCardInfoBeanBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, withdrawModelBankCardInfoBeanBankAccountNo);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
