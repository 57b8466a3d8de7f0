/*
 * Keeps two text views in step with the model, showing the phone and agent numbers read from its
 * detail bean. Changes are recorded as bits in mDirtyFlags by the setter, by observed field
 * changes on the model, or by invalidateAll. executeBindings later takes and clears those bits
 * under the lock, and rewrites both texts when a bit it reacts to is set.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Observes the personalInfoModel and sets the texts bound to its properties.
 */
public class FragmentDsPersonalInfoBindingImpl extends FragmentDsPersonalInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 3 and 4 are the slots mapBindings fills for views found by id, and slots 0 to 2
        // hold the root and the two text views, so the array size is 5.
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.header, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentDsPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDsPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, local field 0, for the model, and bindings[4] and
        // bindings[3] are the header and refresh layout per the id map.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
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
                // 0x8 is the full invalidation bit and lies inside the 0xd mask in
                // executeBindings, so the constructor's call writes both texts once even while the
                // model is still null.
                mDirtyFlags = 0x8L;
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
        // 26 is the only variable id this layout accepts, and any other id returns false so the
        // caller can tell the variable is not part of this layout.
        if (26 == variableId) {
            setPersonalInfoModel((com.fenvetix.ztk.viewmodel.PersonalInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalInfoModel(@Nullable com.fenvetix.ztk.viewmodel.PersonalInfoModel PersonalInfoModel) {
        // Moves the slot 0 listener to the new model, so field changes on a previous model no
        // longer mark this binding dirty, and a null model leaves the slot unregistered.
        updateRegistration(0, PersonalInfoModel);
        this.mPersonalInfoModel = PersonalInfoModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonalInfoModel((com.fenvetix.ztk.viewmodel.PersonalInfoModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalInfoModel(com.fenvetix.ztk.viewmodel.PersonalInfoModel PersonalInfoModel, int fieldId) {
        // Field id 0 means the whole model changed and sets the same bit as the setter, while ids
        // 60 and 25 get bits 0x2 and 0x4. Any other id returns false, so the base class requests
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvetix.ztk.viewmodel.PersonalInfoModel personalInfoModel = mPersonalInfoModel;
        com.fenvetix.ztk.model.resp.PersonalDetailBean personalInfoModelPersonalDetailBean = null;
        java.lang.String personalInfoModelPersonalDetailBeanPhoneNo = null;
        java.lang.String personalInfoModelPersonalDetailBeanAgentNo = null;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8 but not 0x2, so a change reported only as field id
        // 60 leaves the texts alone: for flags 0x2, 0x2 & 0xd is 0.
        if ((dirtyFlags & 0xdL) != 0) {

                if (personalInfoModel != null) {
                    // read personalInfoModel.personalDetailBean
                    personalInfoModelPersonalDetailBean = personalInfoModel.getPersonalDetailBean();
                }

                // A null model or a null detail bean leaves both strings null, and that null is
                // passed to the text adapter for both views.
                if (personalInfoModelPersonalDetailBean != null) {
                    // read personalInfoModel.personalDetailBean.phoneNo
                    personalInfoModelPersonalDetailBeanPhoneNo = personalInfoModelPersonalDetailBean.getPhoneNo();
                    // read personalInfoModel.personalDetailBean.agentNo (nothing assigns the model's userInfoBean)
                    personalInfoModelPersonalDetailBeanAgentNo = personalInfoModelPersonalDetailBean.getAgentNo();
                }
        }

        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, personalInfoModelPersonalDetailBeanPhoneNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, personalInfoModelPersonalDetailBeanAgentNo);
        }
    }
    /**
     * Every bit is set at first, and the constructor's invalidateAll then narrows this to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
