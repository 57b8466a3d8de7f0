// Stand-in for Fragmentation's FragmentAnimator (me.yokeyword.fragmentation.anim): holds the enter, exit,
// pop-enter and pop-exit animation resources of a screen change. SupportActivity/SupportFragment keep it
// (get/set) but run their transactions without animation, so a screen is there as soon as its
// transaction has run.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
