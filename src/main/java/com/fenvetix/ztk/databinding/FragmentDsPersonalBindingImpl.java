/*
 * Binds the personal screen layout and keeps two TextViews in step with a PersonalModel: one shows
 * the user info's agent number, the other the detail bean's phone number. setPersonalModel
 * registers the model as observed local field 0, sets dirty bit 0x1 and requests a rebind. Later
 * property changes reach onChangePersonalModel, which maps field ids to bits. executeBindings
 * swaps the mask out under synchronized(this) and then reads and writes only the paths whose bits
 * are set; bit 0x8 marks full invalidation.
 */
package com.fenvetix.ztk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvetix.ztk.R;

/**
 * Observes the personalModel and sets the texts bound to its properties.
 */
public class FragmentDsPersonalBindingImpl extends FragmentDsPersonalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 3 to 23. Slot 0 is the root, and slots 1 and 2 are the two text views with
     * bound expressions, which mapBindings finds by their binding tags, so the array has 24
     * entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.rl_personal, 5);
        sViewsWithIds.put(R.id.iv_header, 6);
        sViewsWithIds.put(R.id.iv_msg, 7);
        sViewsWithIds.put(R.id.rl_balance, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.ll_container, 10);
        sViewsWithIds.put(R.id.ll_bank, 11);
        sViewsWithIds.put(R.id.tv_bank_bind, 12);
        sViewsWithIds.put(R.id.ll_safe, 13);
        sViewsWithIds.put(R.id.ll_reset, 14);
        sViewsWithIds.put(R.id.sw_push, 15);
        sViewsWithIds.put(R.id.ll_online, 16);
        sViewsWithIds.put(R.id.ll_feedback, 17);
        sViewsWithIds.put(R.id.ll_cache, 18);
        sViewsWithIds.put(R.id.tv_cache, 19);
        sViewsWithIds.put(R.id.ll_update, 20);
        sViewsWithIds.put(R.id.ll_about_us, 21);
        sViewsWithIds.put(R.id.tv_version, 22);
        sViewsWithIds.put(R.id.ll_logout, 23);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Not exposed by the parent class, so only this class sets its text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentDsPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentDsPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the observer for the model at local id 0. Casts follow the
        // parent's alphabetical parameter order; tvPhone is slot 2, a tagged view, while the
        // others come from sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.header.MaterialHeader) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.Switch) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // tvPhone and mboundView1 have their binding tags cleared like the root, since mapBindings
        // has already read them.
        this.tvPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x8, which both 0xb and 0xd include, so the
                // next pass rewrites both texts.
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
        // Variable id 27 is the only one routed to setPersonalModel; other ids return false.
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
        // Moves the observer at local id 0 from the previous model to this one, so this model's
        // property notifications arrive through onFieldChange.
        updateRegistration(0, PersonalModel);
        this.mPersonalModel = PersonalModel;
        synchronized(this) {
            // Bit 0x1 is in both 0xb and 0xd, so a new model refreshes both texts, writing null to
            // both when the model is null.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 27 that setVariable uses.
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
        // Field id 0 means all properties changed and sets bit 0x1 like a new model. Id 59 sets
        // 0x2 and id 25 sets 0x4; any other id returns false with no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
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
            // Copies and zeroes the mask in one locked step, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the whole pass reads one model even if setPersonalModel runs meanwhile.
        com.fenvetix.ztk.viewmodel.PersonalModel personalModel = mPersonalModel;
        com.velrorio.base.model.UserInfoBean personalModelUserInfo = null;
        java.lang.String personalModelUserInfoAgentNo = null;
        com.fenvetix.ztk.model.resp.PersonalDetailBean personalModelPersonalDetailBean = null;
        java.lang.String personalModelPersonalDetailBeanPhoneNo = null;

        // 0xb is 0x1 | 0x2 | 0x8. Example: if only field 25 fired, dirtyFlags is 0x4; 0x4 & 0xb is
        // 0, so the agent number is skipped, while 0x4 & 0xd is 4, so the phone is reread.
        if ((dirtyFlags & 0xbL) != 0) {

                // Each link of the chain is null-checked, so a missing model or user info leaves
                // the agent number null.
                if (personalModel != null) {
                    // read personalModel.userInfo
                    personalModelUserInfo = personalModel.getUserInfo();
                }

                if (personalModelUserInfo != null) {
                    // read personalModel.userInfo.agentNo
                    personalModelUserInfoAgentNo = personalModelUserInfo.getAgentNo();
                }
        }

        // 0xd is 0x1 | 0x4 | 0x8; a missing model or detail bean leaves the phone number null.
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
            // Written under the same mask as the read, so a skipped read never pushes its unset
            // null into the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, personalModelUserInfoAgentNo);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, personalModelPersonalDetailBeanPhoneNo);
        }
    }
    /**
     * All ones from the initializer, replaced by 0x8 in the constructor's invalidateAll before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
