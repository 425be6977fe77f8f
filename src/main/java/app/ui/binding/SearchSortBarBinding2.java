/*
 * Binds a RecyclerView to a JuFavSearchList's observable items, using the list's resolver to
 * choose each row's binding, and shows or hides a sort bar from the list's hasMore flag. The model
 * is observed in slot 0 and its items list in slot 1. setItem, both change callbacks and the first
 * pass set dirty bits that executeBindings turns into adapter and visibility updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import ju.fav.search.list.JuFavSearchList;
import app.search.result.SearchResultItem;

public class SearchSortBarBinding2 extends RecyclerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0: item, bit 1: item.items, bit 2: item.hasMore, bit 3: initial bind
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final LinearLayout sortBar;

    static {
        // Registers the sort bar container's view id so mapBindings can find it by id and place it
        // at index 3, which the constructor passes on as searchSortBarRoot.
        sViewsWithIds.put(R.id.search_sort_bar_container, 3);
    }

    public SearchSortBarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SearchSortBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots, 0 for the model and 1 for its items list.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[1]
                , (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sortBar = (LinearLayout) bindings[2];
        this.sortBar.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial-bind bit 0x8 is in both masks 0xd and 0xb, so the first pass sets
                // both the sort bar visibility and the adapter.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JuFavSearchList item = mItem;
        ObservableList listItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<SearchResultItem> recyclerAdapter = null;
        // Defaults to 0, which is View.VISIBLE, so the sort bar shows unless hasMore is true.
        int visibility1 = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                if (item != null) {
                    recyclerAdapter = item.resolver;
                    listItems = item.items;
                } else {
                    // With no model, the adapter gets a null item binder and a null list, and
                    // updateRegistration(1, null) below drops the slot 1 listener.
                    recyclerAdapter = null;
                }
                // Moves the slot 1 listener onto the current items list so that its changes come
                // back through onChangeItemListItems as bit 1.
                updateRegistration(1, listItems);
            } else {
                listItems = null;
            }
            long sortBarFlags = dirtyFlags & 0xdL;
            if (sortBarFlags != 0) {
                boolean itemHasMore;
                if (item != null) {
                    itemHasMore = item.hasMore;
                } else {
                    itemHasMore = false;
                }
                if (sortBarFlags != 0) {
                    dirtyFlags |= itemHasMore ? 0x20L : 0x10L;
                }
                // the sort bar is hidden while hasMore is set
                if (itemHasMore) {
                    visibility1 = View.GONE;
                }
            }
        } else {
            listItems = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Visibility is rewritten only for bits 0, 2 and 3, so a change to the items list
            // alone leaves the sort bar as it is.
            this.sortBar.setVisibility(visibility1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Wraps the resolver in an ItemBinding each time the model or its list changes, then
            // hands it with the list to the collection adapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(recyclerAdapter), listItems, null, null, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This binding answers to the BR.pageViewModel variable id, not BR.item, and routes it
        // through setItem; other ids return false.
        if (BR.pageViewModel == variableId) {
            setItem((JuFavSearchList) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(JuFavSearchList Item) {
        // Slot 0 listens to the model itself; the slot 1 listener for its items is moved later,
        // during executeBindings.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageViewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((JuFavSearchList) object, fieldId);
            case 1 :
                return onChangeItemListItems((ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(JuFavSearchList Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasJuFavData) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemListItems(ObservableList ItemListItems, int fieldId) {
        // Only a BR._all notification on the list sets bit 1, which rebuilds the adapter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
