// Stand-in for androidx.databinding.ViewDataBinding (databinding runtime AAR, not available here).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * Base of the generated binding classes. It maps the views of an inflated layout (by the
 * "layout/NAME_0" root tag, the "binding_N" tags, the ids and the included layouts), listens to the
 * observables the binding registers, and runs executeBindings when something changed.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String INDEX_TAG_PREFIX = "binding_";

    /** The tag key under which a root view keeps its binding. */
    private static final int ROOT_TAG_KEY = com.synotra.zucizaoju.R.id.dataBinding;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Runnable mRunQueued = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mQueued = false;
            }
            executePendingBindings();
        }
    };

    private boolean mQueued = false;

    private boolean mRunning;

    private final Watcher[] mWatchers;

    private final View mRootView;

    /** The binding that includes this one; rebinding is then driven by it. */
    public ViewDataBinding mContainingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mWatchers = new Watcher[localFieldCount];
        mRootView = root;
    }

    // ---------------------------------------------------------------- abstract, generated parts

    /** Writes the current values to the views. */
    public abstract void executeBindings();

    /** Marks everything dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** True when some value has not been written to the views yet. */
    public abstract boolean hasPendingBindings();

    /** Called when the observable registered under localFieldId changed; true asks for a rebind. */
    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Sets a layout variable by its BR id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    // ---------------------------------------------------------------- public API

    public View getRoot() {
        return mRootView;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Runs the pending bindings now: through the outermost binding when this one is included, or
     * directly when called from the executeBindings of the binding that includes it.
     */
    public void executePendingBindings() {
        if (mContainingBinding == null || mContainingBinding.isRunning()) {
            runBindings();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private boolean isRunning() {
        return mRunning || (mContainingBinding != null && mContainingBinding.isRunning());
    }

    private void runBindings() {
        if (mRunning) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mRunning = true;
        try {
            executeBindings();
        } finally {
            mRunning = false;
        }
    }

    /** Runs the pending bindings of an included binding from its parent's executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runBindings();
    }

    /** Schedules executePendingBindings on the main looper (once until it has run). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mQueued) {
                return;
            }
            mQueued = true;
        }
        MAIN.post(mRunQueued);
    }

    /** Marks an included binding as driven by this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(ROOT_TAG_KEY, this);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    // ---------------------------------------------------------------- observing

    /** Listens to observable under localFieldId (replacing what was there); true when it changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return watch(localFieldId, observable, true);
    }

    /** Listens to the list under localFieldId (replacing what was there); true when it changed. */
    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return watch(localFieldId, observable, false);
    }

    private boolean watch(int slot, Object observable, boolean property) {
        if (observable == null) {
            return unwatch(slot);
        }
        Watcher current = mWatchers[slot];
        if (current != null) {
            if (current.watched == observable) {
                return false;
            }
            unwatch(slot);
        }
        current = property ? new PropertyWatcher(this, slot) : new ListWatcher(this, slot);
        mWatchers[slot] = current;
        current.attach(observable);
        return true;
    }

    private boolean unwatch(int slot) {
        Watcher current = mWatchers[slot];
        if (current != null) {
            mWatchers[slot] = null;
            return current.detach();
        }
        return false;
    }

    private void slotChanged(int slot, Object object, int fieldId) {
        if (onFieldChange(slot, object, fieldId)) {
            requestRebind();
        }
    }

    /** Holds one observable for a binding slot and tells the binding when it changes. */
    private abstract static class Watcher {
        final WeakReference<ViewDataBinding> owner;
        final int slot;
        Object watched;

        Watcher(ViewDataBinding owner, int slot) {
            this.owner = new WeakReference<>(owner);
            this.slot = slot;
        }

        void attach(Object observable) {
            watched = observable;
            listen(observable);
        }

        boolean detach() {
            boolean had = watched != null;
            if (had) {
                unlisten(watched);
            }
            watched = null;
            return had;
        }

        void fire(Object sender, int fieldId) {
            ViewDataBinding b = owner.get();
            if (b == null) {
                detach();
            } else if (watched == sender) {
                b.slotChanged(slot, sender, fieldId);
            }
        }

        abstract void listen(Object observable);

        abstract void unlisten(Object observable);
    }

    private static final class PropertyWatcher extends Watcher {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                fire(sender, propertyId);
            }
        };

        PropertyWatcher(ViewDataBinding owner, int slot) {
            super(owner, slot);
        }

        @Override
        void listen(Object observable) {
            ((Observable) observable).addOnPropertyChangedCallback(callback);
        }

        @Override
        void unlisten(Object observable) {
            ((Observable) observable).removeOnPropertyChangedCallback(callback);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class ListWatcher extends Watcher {
        private final ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                fire(sender, 0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
                fire(sender, 0);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
                fire(sender, 0);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
                fire(sender, 0);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
                fire(sender, 0);
            }
        };

        ListWatcher(ViewDataBinding owner, int slot) {
            super(owner, slot);
        }

        @Override
        void listen(Object observable) {
            ((ObservableList) observable).addOnListChangedCallback(callback);
        }

        @Override
        void unlisten(Object observable) {
            ((ObservableList) observable).removeOnListChangedCallback(callback);
        }
    }

    // ---------------------------------------------------------------- inflating and mapping

    static ViewDataBinding boundTo(View v) {
        if (v != null) {
            Object tag = v.getTag(ROOT_TAG_KEY);
            if (tag instanceof ViewDataBinding) {
                return (ViewDataBinding) tag;
            }
        }
        return null;
    }

    /**
     * Walks the views under root and returns them by binding index: the root (tag
     * "layout/NAME_0") at 0, a view tagged "binding_N" at N, a view whose id is in viewsWithIds at
     * the index given there, and the binding of each included layout at its include index.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void collectViews(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                     IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        final int includeRow;
        final ViewDataBinding bound = boundTo(view);
        if (bound != null) {
            return;
        }
        Object rawTag = view.getTag();
        final String tag = (rawTag instanceof String) ? (String) rawTag : null;
        boolean placed = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            final int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && hasDigitsFrom(tag, underscore + 1)) {
                final int index = numberFrom(tag, underscore + 1);
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                includeRow = includes == null ? -1 : index;
                placed = true;
            } else {
                includeRow = -1;
            }
        } else if (tag != null && tag.startsWith(INDEX_TAG_PREFIX)) {
            int slot = numberFrom(tag, INDEX_TAG_PREFIX.length());
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
            placed = true;
            includeRow = includes == null ? -1 : slot;
        } else {
            includeRow = -1;
        }
        if (!placed) {
            final int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }

        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;
            final int count = viewGroup.getChildCount();
            int nextInclude = 0;
            for (int i = 0; i < count; i++) {
                final View child = viewGroup.getChildAt(i);
                boolean included = false;
                if (includeRow >= 0 && child.getTag() instanceof String) {
                    String childTag = (String) child.getTag();
                    if (childTag.endsWith("_0") && childTag.startsWith("layout") && childTag.indexOf('/') > 0) {
                        // an included layout's root: bind it with its own binding class
                        int position = includePosition(childTag, nextInclude, includes, includeRow);
                        if (position >= 0) {
                            included = true;
                            nextInclude = position + 1;
                            final int index = includes.indexes[includeRow][position];
                            final int layoutId = includes.layoutIds[includeRow][position];
                            if (bindings[index] == null) {
                                bindings[index] = DataBindingUtil.bind(bindingComponent, child, layoutId);
                            }
                        }
                    }
                }
                if (!included) {
                    collectViews(bindingComponent, child, bindings, includes, viewsWithIds, false);
                }
            }
        }
    }

    /** The position (from nextInclude on) of the include whose layout name the tag carries, or -1. */
    private static int includePosition(String tag, int nextInclude, IncludedLayouts included, int row) {
        final int slash = tag.indexOf('/');
        final CharSequence name = tag.subSequence(slash + 1, tag.length() - 2);
        final String[] layouts = included.layouts[row];
        if (layouts == null) {
            return -1;
        }
        for (int i = nextInclude; i < layouts.length; i++) {
            if (name.toString().equals(layouts[i])) {
                return i;
            }
        }
        return -1;
    }

    private static boolean hasDigitsFrom(String tag, int startIndex) {
        int length = tag.length();
        if (length == startIndex) {
            return false;
        }
        for (int i = startIndex; i < length; i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static int numberFrom(String str, int startIndex) {
        final int end = str.length();
        int val = 0;
        for (int i = startIndex; i < end; i++) {
            val = val * 10 + (str.charAt(i) - '0');
        }
        return val;
    }

    /** Per view index: the layouts included directly under that view, their binding indexes and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
