// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation, not served by any registry):
// an AppCompatActivity that loads its root screen, gives the top screen, pops, and sends a back press
// to the top screen (its visible child screens first); when no screen handles it, onBackPressedSupport
// pops the back stack or, at the root, finishes the activity.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after the FragmentManager's own callback, so it is asked first.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!Transactions.dispatchBackPressed(Transactions.shownTop(getSupportFragmentManager()))) {
                    onBackPressedSupport();
                }
            }
        });
    }

    /** Called when no screen handled the back press. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Transactions.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void pop() {
        Transactions.pop(getSupportFragmentManager());
    }

    /** The last screen added to this activity, or null when there is none. */
    public ISupportFragment getTopFragment() {
        return Transactions.top(getSupportFragmentManager(), 0);
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mFragmentAnimator = fragmentAnimator;
    }
}
