// Stand-in for androidx.fragment.app.Fragment (the fragment AAR cannot be had here).
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
    boolean mRemoving;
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

    public final FragmentActivity requireActivity() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mHost;
    }

    public Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public View getView() {
        return mView;
    }

    public final View requireView() {
        if (mView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return mView;
    }

    public void setArguments(Bundle args) {
        if (mManager != null) {
            throw new IllegalStateException("Fragment already added");
        }
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public final Bundle requireArguments() {
        if (mArguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return mArguments;
    }

    public final boolean isAdded() {
        return mHost != null && mManager != null;
    }

    public final boolean isHidden() {
        return mHidden;
    }

    public final boolean isRemoving() {
        return mRemoving;
    }

    public final boolean isResumed() {
        return mState >= RESUMED;
    }

    public final boolean isVisible() {
        return isAdded() && !mHidden && mView != null && mView.getWindowToken() != null
                && mView.getVisibility() == View.VISIBLE;
    }

    public final String getTag() {
        return mTag;
    }

    public final int getId() {
        return mContainerId;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final FragmentManager getParentFragmentManager() {
        if (mManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return mManager;
    }

    public final FragmentManager getFragmentManager() {
        return mManager;
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireContext());
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityForResult(intent, requestCode);
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return mViewLifecycleOwner;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (mViewModelStore == null) {
            mViewModelStore = new ViewModelStore();
        }
        return mViewModelStore;
    }

    // ---- callbacks ----

    public void onAttach(Context context) {
    }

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

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    // ---- driven by the FragmentManager ----

    void moveToState(int target) {
        while (mState < target) {
            switch (mState) {
                case INITIALIZING:
                    mHost = mManager.host;
                    onAttach(mHost);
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
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(mContainerId)
                    + " for fragment " + this);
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
