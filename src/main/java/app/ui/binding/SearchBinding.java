/*
 * Binds the search screen: a RecyclerView filled from the search item's observable groups, and an
 * included search box binding fed the history view model. Setters and onFieldChange set bits in
 * dirtyFlags (0x1 search box, 0x2 history item, 0x4 suggest item, 0x8 search item, 0x10 groups
 * list, 0x20 full invalidation). executeBindings takes and clears them under the lock, applies the
 * changes they cover, then flushes the search box's own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the search box so both act together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cat.group.CatGroupLevel1ViewModel;
import app.ci.search.list.CiSearchEmptyRow;
import app.ui.pinyin.player.PinYinPlayerBase;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.widget.SearchHistoryView;

public class SearchBinding extends SearchBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Five binding slots; root slot 0 includes widget_layout_search_box, whose binding lands
        // at array index 2, and viewIdMap places the two id-found views at 3 and 4, so mapBindings
        // fills each index the constructor casts.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0,
                new String[]{"widget_layout_search_box"},
                new int[]{2}, new int[]{R.layout.widget_layout_search_box});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.history_view, 3);
        viewIdMap.put(R.id.list_view_for_search_suggest, 4);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, includedLayouts, viewIdMap));
    }

    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Five observed slots, matching onFieldChange: 0 search box, 1 history item, 2 suggest
        // item, 3 search item, 4 its groups list.
        super(bindingComponent, rootView, 5,
                (SearchHistoryView) bindings[3],
                (RecyclerView) bindings[1],
                (RecyclerView) bindings[4],
                (AbstractSearchBoxBinding) bindings[2]);

        // Starts with every bit set; invalidateAll below narrows it to 0x20 before any pass runs.
        this.dirtyFlags = -1L;

        this.listView.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        if (this.searchBox != null) {
            // Makes this the containing binding of the search box, so the included binding's
            // rebind requests go through this one.
            setContainedBinding(this.searchBox);
        }
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long attempts = 0;
        synchronized (this) {
            attempts = dirtyFlags;
            dirtyFlags = 0;
        }
        PinYinPlayerBase searchHistoryViewModelHistoryItem = historyItem;
        CatGroupLevel1ViewModel sugViewModel = searchItem;
        // 34 is 0x22: a new history item or a full invalidation pushes the history item into the
        // search box.
        boolean dirty = (attempts & 34) != 0;
        androidx.databinding.ObservableList viewModelSuggests = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding sugViewModelAdapter = null;
        // 56 is 0x38: the search item, its groups list or a full invalidation re-read adapter and
        // groups, both null when no search item is set. Example: flags 0x10 pass here but fail the
        // 0x22 test, so the search box is left alone.
        if ((attempts & 56) != 0) {
            if (sugViewModel != null) {
                sugViewModelAdapter = sugViewModel.adapter;
                viewModelSuggests = sugViewModel.groups;
            }
            // Moves the slot 4 registration onto the current groups list so its changes set 0x10.
            updateRegistration(4, viewModelSuggests);
        }
        if ((attempts & 56) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.listView, sugViewModelAdapter, viewModelSuggests, null, null, null, null);
        }
        if (dirty) {
            this.searchBox.setViewModel(searchHistoryViewModelHistoryItem);
        }
        // Runs on every pass, even when no bit here was set, so the search box applies its own
        // pending changes in the same pass.
        searchBox.executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldIndex) {
        switch (index) {
            case 0:
                return onChangeSearchBox((AbstractSearchBoxBinding) obj, fieldIndex);
            case 1:
                return onChangeHistoryItem((PinYinPlayerBase) obj, fieldIndex);
            case 2:
                return onChangeSuggestItem((CiSearchEmptyRow) obj, fieldIndex);
            case 3:
                return onChangeSearchItem((CatGroupLevel1ViewModel) obj, fieldIndex);
            case 4:
                return onChangeSearchItemGroups((androidx.databinding.ObservableList) obj, fieldIndex);
        }
        return false;
    }

    private boolean onChangeSearchBox(AbstractSearchBoxBinding SearchBox, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHistoryItem(PinYinPlayerBase HistoryItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuggestItem(CiSearchEmptyRow SuggestItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchItem(CatGroupLevel1ViewModel searchItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchItemGroups(androidx.databinding.ObservableList SearchItemGroups, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSuggestItem(CiSearchEmptyRow suggestItem) {
    }

    /**
     * Registers slot 3 so whole-object changes of the new item set 0x8, then notifies
     * BR.groupContainerViewModel, the id setVariable maps to this setter.
     */
    @Override
    public void setSearchItem(CatGroupLevel1ViewModel searchItem) {
        updateRegistration(3, searchItem);
        this.searchItem = searchItem;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.groupContainerViewModel);
        super.requestRebind();
    }

    /**
     * Same pattern for slot 1 and bit 0x2, notifying BR.searchBarViewModel.
     */
    @Override
    public void setHistoryItem(PinYinPlayerBase historyItem) {
        updateRegistration(1, historyItem);
        this.historyItem = historyItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.searchBarViewModel);
        super.requestRebind();
    }

    /**
     * Pending while this binding has any bit left or the included search box has unapplied
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (searchBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x20, which both masks in executeBindings include, and invalidates the search box
     * too so the next pass rebinds both.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        searchBox.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBox.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps three variable ids to the setters and returns false for any other; the casts throw
     * ClassCastException for values of the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.searchBarViewModel == variableId) {
            setHistoryItem((PinYinPlayerBase) variable);
        } else if (BR.pageViewModel == variableId) {
            setSuggestItem((CiSearchEmptyRow) variable);
        } else if (BR.groupContainerViewModel == variableId) {
            setSearchItem((CatGroupLevel1ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
