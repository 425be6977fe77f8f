// Stand-in for androidx.fragment.app.Fragment (the fragment AAR cannot be had here).
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * A piece of UI that a FragmentManager attaches to a FragmentActivity: its view goes into the
 * container view and its callbacks follow the activity's lifecycle.
 */
public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int STARTED = 2;
    static final int RESUMED = 3;

    int mState = INITIALIZING;
    FragmentManager mManager;
    FragmentActivity mHost;
    View mView;
    ViewGroup mContainer;
    int mContainerId;
    String mTag;
    boolean mHidden;
    private Bundle mArguments;
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private ViewLifecycleOwner mViewLifecycleOwner;
    private ViewModelStore mViewModelStore;

    /** Thrown when a fragment class cannot be instantiated by name. */
    public static class InstantiationException extends RuntimeException {
        public InstantiationException(String msg, Exception cause) {
            super(msg, cause);
        }
    }

    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public Fragment() {
    }

    // ---- state ----

    public final FragmentActivity getActivity() {
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public void setArguments(Bundle args) {
        // This throws whenever the fragment sits in a manager, while the library throws only once
        // that manager has saved its state.
        if (mManager != null) {
            throw new IllegalStateException("this fragment is in a manager already");
        }
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final boolean isAdded() {
        return mHost != null && mManager != null;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean isVisible() {
        return isAdded() && !mHidden && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    public final FragmentManager getFragmentManager() {
        return mManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("the fragment has no view now, so no view lifecycle either");
        }
        return mViewLifecycleOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        // This store belongs to the fragment object alone and is made on demand even when the
        // fragment is detached. The library throws for a detached fragment and keeps the store in
        // its manager, so it lasts across configuration changes.
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }
        return mViewModelStore;
    }

    // ---- callbacks ----

    public void onAttach(Context context) {
    }

    /**
     * The callbacks are empty and nothing checks that overrides call super, unlike the library,
     * which throws SuperNotCalledException when, for example, onAttach or onCreate skips it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    // ---- driven by the FragmentManager ----

    void moveToState(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING:
                    mHost = mManager.host;
                    onAttach(mHost);
                    // Saved state is never handed back: onCreate, onCreateView, onViewCreated and
                    // onActivityCreated always get null, whereas the library passes the saved
                    // bundle when it recreates a fragment.
                    onCreate(null);
                    mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                    createView();
                    onActivityCreated(null);
                    mState = CREATED;
                    break;
                case CREATED:
                    onStart();
                    mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    if (mViewLifecycleOwner != null) {
                        mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    }
                    mState = STARTED;
                    break;
                case STARTED:
                    onResume();
                    mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    if (mViewLifecycleOwner != null) {
                        mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                    }
                    mState = RESUMED;
                    break;
                default:
                    return;
            }
        }
        while (mState > target) {
            switch (mState) {
                case RESUMED:
                    if (mViewLifecycleOwner != null) {
                        mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    }
                    mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                    onPause();
                    mState = STARTED;
                    break;
                case STARTED:
                    if (mViewLifecycleOwner != null) {
                        mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    }
                    mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    onStop();
                    mState = CREATED;
                    break;
                case CREATED:
                    if (mView != null) {
                        mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                        onDestroyView();
                        if (mContainer != null) {
                            mContainer.removeView(mView);
                        }
                        mView = null;
                        mContainer = null;
                        mViewLifecycleOwner = null;
                    }
                    mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                    onDestroy();
                    if (mViewModelStore != null) {
                        mViewModelStore.clear();
                    }
                    onDetach();
                    mHost = null;
                    mState = INITIALIZING;
                    break;
                default:
                    return;
            }
        }
    }

    private void createView() {
        mContainer = mManager.findContainer(mContainerId);
        if (mContainerId != 0 && mContainer == null) {
            throw new IllegalArgumentException("container 0x" + Integer.toHexString(mContainerId)
                    + " of " + this + " is not in the activity's views");
        }
        mViewLifecycleOwner = new ViewLifecycleOwner();
        View view = onCreateView(LayoutInflater.from(mHost), mContainer, null);
        if (view == null) {
            mViewLifecycleOwner = null;
            return;
        }
        mView = view;
        if (mContainer != null) {
            mContainer.addView(view);
        }
        if (mHidden) {
            view.setVisibility(View.GONE);
        }
        mViewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onViewCreated(view, null);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (mTag != null ? " tag=" + mTag : "") + "}";
    }
}
