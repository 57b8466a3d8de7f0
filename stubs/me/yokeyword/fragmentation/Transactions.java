// Part of the Fragmentation stand-in (me.yokeyword.fragmentation): the FragmentManager transactions
// behind SupportActivity and SupportFragment. Every screen started or loaded as a root gets a back-stack
// entry named after its class; transactions are committed (they run when the main looper next runs). Starts
// and pops are posted to the main looper, in the order they are asked for, and run there: a pop runs at once
// when the FragmentManager allows it, a start finds the screen to hide when it runs.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

final class Transactions {
    private Transactions() {
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    static String tag(Object fragment) {
        return fragment.getClass().getName();
    }

    /** The last screen added to fm (in containerId when it is not 0). */
    static ISupportFragment top(FragmentManager fm, int containerId) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && (containerId == 0 || f.getId() == containerId)) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    /** The screen the user sees in fm: the last one that is visible. */
    static Fragment visibleTop(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()
                    && (!(f instanceof SupportFragment) || ((SupportFragment) f).isSupportVisible())) {
                return f;
            }
        }
        return null;
    }

    /** The top screen of an activity's FragmentManager, not hidden. */
    static Fragment shownTop(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment fragment = (Fragment) to;
        fm.beginTransaction()
                .replace(containerId, fragment, tag(to))
                .addToBackStack(tag(to))
                .commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment fragment = (Fragment) tos[i];
            ft.add(containerId, fragment, tag(fragment));
            if (i != showPosition) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null && hide != show) {
            ft.hide((Fragment) hide);
        }
        ft.commitAllowingStateLoss();
    }

    static void start(FragmentManager fm, int containerId, ISupportFragment to, int launchMode) {
        post(() -> startNow(fm, containerId, to, launchMode));
    }

    private static void startNow(FragmentManager fm, int containerId, ISupportFragment to, int launchMode) {
        ISupportFragment top = top(fm, containerId);
        if (launchMode == ISupportFragment.SINGLETOP && top != null && top.getClass() == to.getClass()) {
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK && hasEntry(fm, tag(to))) {
            popToNow(fm, tag(to), false);
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().add(containerId, (Fragment) to, tag(to));
        if (top != null && top != to) {
            ft.hide((Fragment) top);
        }
        ft.addToBackStack(tag(to)).commitAllowingStateLoss();
    }

    static boolean hasEntry(FragmentManager fm, String name) {
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return true;
            }
        }
        return false;
    }

    static void pop(FragmentManager fm) {
        post(() -> {
            if (fm.isStateSaved()) {
                fm.popBackStack();
            } else {
                fm.popBackStackImmediate();
            }
        });
    }

    static void popTo(FragmentManager fm, String name, boolean includeTarget) {
        post(() -> popToNow(fm, name, includeTarget));
    }

    private static void popToNow(FragmentManager fm, String name, boolean includeTarget) {
        int flags = includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
        if (fm.isStateSaved()) {
            fm.popBackStack(name, flags);
        } else {
            fm.popBackStackImmediate(name, flags);
        }
    }

    /** Back press: the visible child screens first, then the screen itself. */
    static boolean dispatchBackPressed(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.isAdded() && dispatchBackPressed(visibleTop(fragment.getChildFragmentManager()))) {
            return true;
        }
        return ((ISupportFragment) fragment).onBackPressedSupport();
    }
}
