// Stand-in for androidx.fragment.app.FragmentManager (the fragment AAR cannot be had here).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the added fragments, puts their views into their container and moves them through the lifecycle
 * together with the host activity. Transactions run when they are committed.
 */
public class FragmentManager {
    final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private FragmentFactory fragmentFactory = new FragmentFactory();
    int hostState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment f = added.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    public FragmentFactory getFragmentFactory() {
        return fragmentFactory;
    }

    /**
     * Runs the ops one by one in recorded order at commit time, with no back stack entry and no
     * transition.
     */
    void execute(FragmentTransaction transaction) {
        for (FragmentTransaction.Op op : transaction.ops) {
            switch (op.cmd) {
                case FragmentTransaction.OP_ADD:
                    addFragment(op.fragment, op.containerId, op.tag);
                    break;
                case FragmentTransaction.OP_REMOVE:
                    removeFragment(op.fragment);
                    break;
                case FragmentTransaction.OP_SHOW:
                    setHidden(op.fragment, false);
                    break;
                case FragmentTransaction.OP_HIDE:
                    setHidden(op.fragment, true);
                    break;
                default:
                    break;
            }
        }
    }

    private void addFragment(Fragment fragment, int containerId, String tag) {
        if (added.contains(fragment)) {
            throw new IllegalStateException(fragment + " is in this manager already");
        }
        if (tag != null) {
            fragment.mTag = tag;
        }
        fragment.mContainerId = containerId;
        fragment.mManager = this;
        added.add(fragment);
        // The fragment catches up to the host's current state inside this call, so a transaction
        // committed while resumed runs onAttach through onResume before commit returns.
        fragment.moveToState(hostState);
    }

    private void removeFragment(Fragment fragment) {
        if (!added.remove(fragment)) {
            return;
        }
        fragment.moveToState(Fragment.INITIALIZING);
        fragment.mManager = null;
    }

    private void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.mHidden == hidden) {
            return;
        }
        fragment.mHidden = hidden;
        if (fragment.mView != null) {
            fragment.mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    void moveTo(int state) {
        hostState = state;
        for (Fragment f : new ArrayList<>(added)) {
            f.moveToState(state);
        }
    }

    ViewGroup findContainer(int containerId) {
        if (containerId == 0) {
            return null;
        }
        View v = host.findViewById(containerId);
        return v instanceof ViewGroup ? (ViewGroup) v : null;
    }
}
