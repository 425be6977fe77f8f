/*
 * Binds the search page layout, whose only bound content is the included search box. The static
 * tables tell mapBindings where to put each view: the root at index 0, the included box at index 1
 * and the sort bar container at index 2. Invalidation, pending checks, execution and the lifecycle
 * owner are all passed on to the nested search box binding, which does its own binding work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class SearchPageBinding extends SearchBoxBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 marks a search-box change and bit 2 a full rebind; executeBindings clears them without
     * reading them.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        includes.setIncludes(0, new String[]{"widget_layout_search_box"}, new int[]{1}, new int[]{R.layout.widget_layout_search_box});
        SparseIntArray views = new SparseIntArray();
        viewsWithIds = views;
        views.put(R.id.search_sort_bar_container, 2);
    }

    public SearchPageBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root, the included search box and the sort bar container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private SearchPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (AbstractSearchBoxBinding) bindings[1],
                (LinearLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this page the containing binding of the search box, so the box's rebind requests
        // go through the page.
        setContainedBinding(this.searchBox);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // The nested binding is invalidated too, so the whole page rebinds.
        this.searchBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested box also counts as pending work for the page.
        if (this.searchBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The page binds nothing itself; it only clears its bits and runs the box's pending
        // bindings straight away.
        this.searchBox.executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int index, Object target, int fieldId) {
        // Only slot 0, the search box binding, is observed; whole-object changes there set bit 1.
        if (index != 0) {
            return false;
        }
        return updateSearchBox((AbstractSearchBoxBinding) target, fieldId);
    }

    private boolean updateSearchBox(AbstractSearchBoxBinding target, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
