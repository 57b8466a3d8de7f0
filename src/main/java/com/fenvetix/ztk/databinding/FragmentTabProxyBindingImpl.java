/*
 * Binds the parent phone number from the model's partner info into a TextView and keeps it
 * current. setProxyTabModel registers the model in observable slot 0, sets bit 0x1 and requests a
 * rebind. Later notifications from the model come back through onFieldChange, which raises 0x1 or
 * 0x2, while invalidateAll sets 0x4. executeBindings reads
 * getPartnerBaseModel().getParentPhoneNo() and writes it to mboundView1 whenever any of the three
 * bits is set.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvetix.ztk.R;

/**
 * Binds the partner overview layout. It observes the model under local field id 0 and sets the
 * views bound to its properties in executeBindings.
 */
public class FragmentTabProxyBindingImpl extends FragmentTabProxyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 has no entry because it is the TextView found by its binding tag, and slot 0 is
        // the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.rl_phone, 4);
        sViewsWithIds.put(R.id.rl_proxy, 5);
        sViewsWithIds.put(R.id.rl_expand, 6);
        sViewsWithIds.put(R.id.rl_bank_setting, 7);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentTabProxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are 0 for the root, 1 for the bound TextView, and 2 to 7 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTabProxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            );
        // mboundView1 is the only view that receives a value in executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.flLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit above the two change bits 0x1 and 0x2; the 0x7
                // mask in executeBindings includes all three.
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
        // Variable id 34 is the same id passed to notifyPropertyChanged in the setter; any other
        // id returns false.
        if (34 == variableId) {
            setProxyTabModel((com.fenvetix.ztk.viewmodel.ProxyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyTabModel(@Nullable com.fenvetix.ztk.viewmodel.ProxyModel ProxyTabModel) {
        // Registers the model in local field 0 so its property notifications reach onFieldChange;
        // a previous model in that slot is unregistered, and null just empties the slot.
        updateRegistration(0, ProxyTabModel);
        this.mProxyTabModel = ProxyTabModel;
        synchronized(this) {
            // Bit 0x1 forces the text to be recomputed even when the new model's values match the
            // old ones.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the model variable changed.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProxyTabModel((com.fenvetix.ztk.viewmodel.ProxyModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProxyTabModel(com.fenvetix.ztk.viewmodel.ProxyModel ProxyTabModel, int fieldId) {
        // Id 0 signals a whole-model change and id 24 a single property; either returns true, so
        // the runtime requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 24) {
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
        // The field is copied to a local once, so the whole pass works on a single model
        // reference.
        com.fenvetix.ztk.viewmodel.ProxyModel proxyTabModel = mProxyTabModel;
        com.fenvetix.ztk.model.resp.PartnerBaseInfoBean proxyTabModelPartnerBaseModel = null;
        java.lang.String proxyTabModelText1 = null;

        // All three bits share the mask 0x7, so any of them recomputes the text; for example,
        // dirtyFlags 0x2 from property 24 gives 0x2 & 0x7 = 0x2, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            if (proxyTabModel != null) {
                proxyTabModelPartnerBaseModel = proxyTabModel.getPartnerBaseModel();
            }
            // A null model or null partner info yields null rather than an exception; for example,
            // with no model set, proxyTabModelText1 stays null.
            proxyTabModelText1 = proxyTabModelPartnerBaseModel != null ? proxyTabModelPartnerBaseModel.getParentPhoneNo() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Uses the same mask as the computation, so the view is only touched when the text has
            // just been recomputed.
            TextViewBindingAdapter.setText(this.mboundView1, proxyTabModelText1);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
