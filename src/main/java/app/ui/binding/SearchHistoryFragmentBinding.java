/*
 * Binds a search-history screen made of an included search box and a history RecyclerView.
 * setSearchVm and setSearchHistoryVm register their objects in observer slots and set dirty bits.
 * executeBindings then hands the search view model to the nested search box binding. It also feeds
 * the history adapter from the CatGroupModel's itemBinding and groupItems, re-registering slot 4
 * on that list. Invalidation, pending-binding checks and the lifecycle owner are all forwarded to
 * the nested binding, so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.catgroup.CatGroupModel;
import app.search.result.SearchResultBase;
import app.ui.pinyin.player.PinYinPlayerBase;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.widget.SearchHistoryView;

public class SearchHistoryFragmentBinding extends SearchHistoryBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ConstraintLayout mContainer;
    /**
     * Bits, one per observer slot 0 to 4 plus invalidation: 0x1 nested search box, 0x2 searchVm,
     * 0x4 history item, 0x8 searchHistoryVm, 0x10 its groupItems list, 0x20 full invalidation.
     */
    public long mDirtyFlags;

    static {
        // The include on index 0 inflates widget_layout_search_box into bindings index 2, and the
        // history_view id maps to index 3. The size 4 matches the four entries mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"widget_layout_search_box"}, new int[]{2}, new int[]{R.layout.widget_layout_search_box});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_view, 3);
    }

    public SearchHistoryFragmentBinding(DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private SearchHistoryFragmentBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Local field count 5 reserves slots 0 to 4. Index 3 is passed as the SearchHistoryView
        // and index 1 as the history RecyclerView.
        super(component, view, 5, (SearchHistoryView) bindings[3], (RecyclerView) bindings[1], (AbstractSearchBoxBinding) bindings[2]);
        mDirtyFlags = -1L;
        historyView.setTag(null);
        mContainer = (ConstraintLayout) bindings[0];
        mContainer.setTag(null);
        // setContainedBinding attaches the included search box binding to this one as its parent.
        setContainedBinding(searchBoxBinding);
        view.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the -1 with 0x20 and also invalidates the search box, so the
        // first pass sets both.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so any change made during the update is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // searchBoxBinding
        AbstractSearchBoxBinding searchBoxBinding = this.searchBoxBinding;
        // searchVm
        PinYinPlayerBase searchVm = this.searchVm;
        // searchHistoryVm
        CatGroupModel searchHistoryVm = this.searchHistoryVm;
        // searchHistoryVm != null
        boolean searchHistoryVmJavaLangObjectNull = false;
        // searchHistoryVm.groupItems
        ObservableList searchHistoryVmGroupItems = null;
        // searchHistoryVm.itemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding = null;

        // 0x38 is 0x8|0x10|0x20: a new history model, a changed groupItems list or full
        // invalidation. For example, a groupItems change alone (0x10) resets the adapter but skips
        // setViewModel below, since 0x10 & 0x22 is 0.
        if ((dirtyFlags & 0x38L) != 0) {
            searchHistoryVmJavaLangObjectNull = (searchHistoryVm) != (null);
            if (searchHistoryVmJavaLangObjectNull) {
                itemBinding = searchHistoryVm.itemBinding;
                searchHistoryVmGroupItems = searchHistoryVm.groupItems;
            }
            // With searchHistoryVm null, slot 4 is registered with null, which stops observing the
            // previous list; the adapter then receives a null list and a null item binding.
            updateRegistration(4, searchHistoryVmGroupItems);
        }

        if ((dirtyFlags & 0x38L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.historyView, itemBinding, searchHistoryVmGroupItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // 0x22 is 0x2|0x20, so the search box gets a view model only when searchVm was set or
            // changed, or on full invalidation.
            searchBoxBinding.setViewModel(searchVm);
        }
        // Runs the nested binding's pending updates on every pass, whatever bits were set here.
        executeBindingsOn(searchBoxBinding);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers match the slots passed to updateRegistration; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchBox((AbstractSearchBoxBinding) object, fieldId);
            case 1:
                return onChangeSearchVm((PinYinPlayerBase) object, fieldId);
            case 2:
                return onChangeHistoryItemVm((SearchResultBase) object, fieldId);
            case 3:
                return onChangeSearchHistoryVm((CatGroupModel) object, fieldId);
            case 4:
                return onChangeSearchHistoryVmGroupItems((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchBox(AbstractSearchBoxBinding searchBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchVm(PinYinPlayerBase searchVm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHistoryItemVm(SearchResultBase historyItemVm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchHistoryVm(CatGroupModel searchHistoryVm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchHistoryVmGroupItems(ObservableList searchHistoryVmGroupItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSearchHistoryVm(@Nullable CatGroupModel searchHistoryVm) {
        // Moves slot 3 to the new model, so that its BR._all notifications set 0x8 through
        // onFieldChange.
        updateRegistration(3, searchHistoryVm);
        this.searchHistoryVm = searchHistoryVm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.groupContainerViewModel);
        super.requestRebind();
    }

    @Override
    public void setHistoryItemVm(@Nullable SearchResultBase historyItemVm) {
    }

    @Override
    public void setSearchVm(@Nullable PinYinPlayerBase searchVm) {
        updateRegistration(1, searchVm);
        this.searchVm = searchVm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchBarViewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested search box also counts, even when this binding's own flags
        // are clear.
        if (searchBoxBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        searchBoxBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the nested search box observe lifecycle-aware data with the
        // same owner as this binding.
        searchBoxBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Three ids are recognised; any other returns false without changing state.
        if (BR.searchBarViewModel == variableId) {
            setSearchVm((PinYinPlayerBase) variable);
        } else if (BR.pageViewModel == variableId) {
            setHistoryItemVm((SearchResultBase) variable);
        } else if (BR.groupContainerViewModel == variableId) {
            setSearchHistoryVm((CatGroupModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
