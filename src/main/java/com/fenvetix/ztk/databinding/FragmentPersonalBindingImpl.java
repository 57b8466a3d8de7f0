/*
 * Fills three text views of the personal screen from the model: the agent number, the real-name
 * status and the phone number. Its other mapped views are only handed to the superclass.
 * setPersonalModel registers the model under local id 0 and sets bit 0x1. The model's change
 * callbacks reach onFieldChange, which sets 0x1, 0x2 or 0x4 by field id, while invalidateAll sets
 * 0x8. executeBindings takes the bits under the lock and tests masks 0xb and 0xd to choose which
 * text group to recompute, so a change to one property leaves the other group's views alone.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Observes the personalModel and sets the texts bound to its properties.
 */
public class FragmentPersonalBindingImpl extends FragmentPersonalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 4 to 27 are found by id. Slots 0 to 3 hold the root and the three views with
        // bound text, which mapBindings locates by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.cd_layout, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.rl_personal, 8);
        sViewsWithIds.put(R.id.iv_header, 9);
        sViewsWithIds.put(R.id.iv_msg, 10);
        sViewsWithIds.put(R.id.rl_balance, 11);
        sViewsWithIds.put(R.id.ll_container, 12);
        sViewsWithIds.put(R.id.ll_bank, 13);
        sViewsWithIds.put(R.id.tv_bank, 14);
        sViewsWithIds.put(R.id.tv_bank_bind, 15);
        sViewsWithIds.put(R.id.ll_safe, 16);
        sViewsWithIds.put(R.id.ll_reset, 17);
        sViewsWithIds.put(R.id.ll_data, 18);
        sViewsWithIds.put(R.id.sw_push, 19);
        sViewsWithIds.put(R.id.ll_online, 20);
        sViewsWithIds.put(R.id.ll_feedback, 21);
        sViewsWithIds.put(R.id.ll_cache, 22);
        sViewsWithIds.put(R.id.tv_cache, 23);
        sViewsWithIds.put(R.id.ll_update, 24);
        sViewsWithIds.put(R.id.ll_about_us, 25);
        sViewsWithIds.put(R.id.tv_version, 26);
        sViewsWithIds.put(R.id.ll_logout, 27);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots, indices 0 to 27: the root, three tagged text views and 24 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. bindings[3], given
        // among the TextView arguments, is the tagged view later used as tvMerchant.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.Switch) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the root and on the three bound text views once mapBindings has used
        // them to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMerchant.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the change bits 0x1, 0x2 and 0x4 and is part of both masks 0xb
                // and 0xd, so a full invalidation refreshes all three texts.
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
        // Only variable id 27 is accepted; setPersonalModel passes the same id to
        // notifyPropertyChanged.
        if (27 == variableId) {
            setPersonalModel((com.fenvetix.ztk.viewmodel.PersonalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalModel(@Nullable com.fenvetix.ztk.viewmodel.PersonalModel PersonalModel) {
        // Moves the change listener for local id 0 from the previous model to this one, so the old
        // model's callbacks stop reaching onFieldChange; passing null only drops the old
        // registration.
        updateRegistration(0, PersonalModel);
        this.mPersonalModel = PersonalModel;
        synchronized(this) {
            // Bit 0x1 is in both masks, so replacing the model rereads every bound text.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that variable 27 changed, then schedules the rebind
        // that applies the new bit.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePersonalModel((com.fenvetix.ztk.viewmodel.PersonalModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalModel(com.fenvetix.ztk.viewmodel.PersonalModel PersonalModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 means the whole model changed; it sets the shared bit 0x1 that
                    // both text groups test.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    // Field id 59 sets 0x2, and only mask 0xb contains it: 0x2 & 0xb = 0x2 rereads
                    // the agent number and real-name status, while 0x2 & 0xd = 0 skips the phone
                    // text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    // Field id 25 sets 0x4, and only mask 0xd contains it: 0x4 & 0xb = 0, so only
                    // the phone number is reread.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id sets no bit and returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step; a change that arrives while views update
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both text groups below use the same model reference.
        com.fenvetix.ztk.viewmodel.PersonalModel personalModel = mPersonalModel;
        // Each intermediate starts null, so a null model, userInfo or detail bean leaves the
        // matching text set to null instead of throwing.
        com.velrorio.base.model.UserInfoBean personalModelUserInfo = null;
        java.lang.String personalModelUserInfoAgentNo = null;
        java.lang.String personalModelUserInfoRealNameStatus = null;
        com.fenvetix.ztk.model.resp.PersonalDetailBean personalModelPersonalDetailBean = null;
        java.lang.String personalModelPersonalDetailBeanPhoneNo = null;

        // 0xb is 0x8 | 0x2 | 0x1: a full invalidation, a new model or field id 59 triggers the
        // userInfo reads.
        if ((dirtyFlags & 0xbL) != 0) {

                if (personalModel != null) {
                    // read personalModel.userInfo
                    personalModelUserInfo = personalModel.getUserInfo();
                }

                // Each getter has its own null guard, so a missing userInfo yields null for both
                // strings.
                if (personalModelUserInfo != null) {
                    // read personalModel.userInfo.agentNo
                    personalModelUserInfoAgentNo = personalModelUserInfo.getAgentNo();
                }

                if (personalModelUserInfo != null) {
                    // read personalModel.userInfo.realNameStatus
                    personalModelUserInfoRealNameStatus = personalModelUserInfo.getRealNameStatus();
                }
        }

        // 0xd is 0x8 | 0x4 | 0x1: a full invalidation, a new model or field id 25 triggers the
        // detail bean read.
        if ((dirtyFlags & 0xdL) != 0) {

                if (personalModel != null) {
                    // read personalModel.personalDetailBean
                    personalModelPersonalDetailBean = personalModel.getPersonalDetailBean();
                }

                if (personalModelPersonalDetailBean != null) {
                    // read personalModel.personalDetailBean.phoneNo
                    personalModelPersonalDetailBeanPhoneNo = personalModelPersonalDetailBean.getPhoneNo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Views update only after all reads, using the same masks. The agent number goes to
            // the first tagged text view and the real-name status to tvMerchant; a null string
            // leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, personalModelUserInfoAgentNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMerchant, personalModelUserInfoRealNameStatus);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only this view depends on bit 0x4, so after field id 25 changes, it alone is
            // updated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, personalModelPersonalDetailBeanPhoneNo);
        }
    }
    /**
     * Starts all ones. The initializer runs right after the superclass constructor, and
     * invalidateAll then sets 0x8, so the first executeBindings fills all three texts.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
