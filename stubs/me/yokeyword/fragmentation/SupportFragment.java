// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation, not served by any registry):
// an androidx Fragment that starts other screens in the container it lives in (with a back stack; launch
// modes STANDARD, SINGLETOP, SINGLETASK), starts screens for a result (setFragmentResult in the started
// screen, onFragmentResult in the starter when the started screen is popped), pops, loads child roots and
// tabs, and reports onSupportVisible/onSupportInvisible when it becomes visible to the user or stops being so.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    public static final int RESULT_OK = ISupportFragment.RESULT_OK;
    public static final int RESULT_CANCELED = ISupportFragment.RESULT_CANCELED;

    private boolean mSupportVisible;
    private FragmentAnimator mFragmentAnimator;

    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData;

    // ---- visibility ----

    @Override
    public void onResume() {
        super.onResume();
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateSupportVisible();
    }

    @SuppressWarnings("deprecation")
    private boolean shouldBeVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            return ((SupportFragment) parent).isSupportVisible();
        }
        return parent == null || (parent.isResumed() && !parent.isHidden());
    }

    private void updateSupportVisible() {
        dispatchSupportVisible(shouldBeVisible());
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).updateSupportVisible();
                }
            }
        }
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return mSupportVisible;
    }

    // ---- back ----

    /** Return true when this screen has handled the back press. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- starting and popping ----

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        Transactions.start(getParentFragmentManager(), getId(), toFragment, launchMode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        if (toFragment instanceof SupportFragment) {
            SupportFragment to = (SupportFragment) toFragment;
            to.mResultTarget = this;
            to.mRequestCode = requestCode;
        }
        start(toFragment, STANDARD);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SupportFragment target = mResultTarget;
        if (target != null && isRemoving()) {
            mResultTarget = null;
            target.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    /** Pops this screen's back stack: the nearest one, going out from the manager holding this screen. */
    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        Fragment parent = getParentFragment();
        while (fm.getBackStackEntryCount() == 0 && parent != null) {
            fm = parent.getParentFragmentManager();
            parent = parent.getParentFragment();
        }
        Transactions.pop(fm);
    }

    /**
     * Pops every screen above the last one of class targetClass (that one too when includeTargetFragment),
     * in the manager holding this screen or, when that has none, in the managers holding its parents.
     */
    public void popTo(Class<?> targetClass, boolean includeTargetFragment) {
        String name = targetClass.getName();
        Fragment fragment = this;
        while (fragment != null) {
            FragmentManager fm = fragment.getParentFragmentManager();
            if (Transactions.hasEntry(fm, name)) {
                Transactions.popTo(fm, name, includeTargetFragment);
                return;
            }
            fragment = fragment.getParentFragment();
        }
    }

    // ---- child screens ----

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Transactions.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Transactions.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Transactions.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    /** The last screen in the manager that holds this one. */
    public ISupportFragment getTopFragment() {
        return Transactions.top(getParentFragmentManager(), 0);
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }
}
