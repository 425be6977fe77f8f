// Stand-in for androidx.fragment.app.FragmentTransaction (the fragment AAR cannot be had here).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** Records add/remove/show/hide operations and runs them on the FragmentManager at commit. */
public class FragmentTransaction {
    static final int OP_ADD = 1, OP_REMOVE = 3, OP_SHOW = 4, OP_HIDE = 5;

    static final class Op {
        final int cmd;
        final int containerId;
        final Fragment fragment;
        final String tag;

        Op(int cmd, int containerId, Fragment fragment, String tag) {
            this.cmd = cmd;
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }

    private final FragmentManager manager;
    final List<Op> ops = new ArrayList<>();
    private boolean committed;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(OP_ADD, containerViewId, fragment, tag));
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(OP_REMOVE, 0, fragment, null));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(new Op(OP_SHOW, 0, fragment, null));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(new Op(OP_HIDE, 0, fragment, null));
        return this;
    }

    public int commitAllowingStateLoss() {
        return run();
    }

    private int run() {
        if (committed) {
            throw new IllegalStateException("this transaction has run already");
        }
        committed = true;
        // Runs the ops at once, unlike the library, whose commit only schedules them. The return
        // value is negative, as the library's is when no back stack entry is made.
        manager.execute(this);
        return -1;
    }
}
