/*
 * Binds a search result screen that has a sort bar and a result list to two models. A
 * CiFavSearchState passed as BR.pageViewModel controls the sort bar's visibility. A
 * CiSearchViewModel passed as BR.ciSearchResultActivityPageViewModel supplies the list's items and
 * the item layout chooser. Each model and the items list has its own observable slot (0 for the
 * state, 1 for the list model, 2 for the items) and its own dirty bit. executeBindings uses two
 * masks so that each part is rebuilt only when its inputs changed, and the full-rebind bit 0x10 is
 * in both masks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class SearchSortBarBinding extends ListBinding  {
    /**
     * Puts the view with id search_sort_bar_container into bindings slot 3, which the constructor
     * passes to the base class as a plain View.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.search_sort_bar_container, 3);
    }
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayout sortBar;

    public SearchSortBarBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the container, 1 the RecyclerView, 2 the sort bar LinearLayout and 3
        // the id-mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private SearchSortBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, covering the indices 0 to 2 that onFieldChange handles.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[1]
            , (View) bindings[3]
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.sortBar = (LinearLayout) bindings[2];
        this.sortBar.setTag(null);
        // recyclerView is assigned by the base constructor, so its tag is cleared only after that
        // call.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks in executeBindings(), so one full rebind updates the sort bar and
                // the list.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted and routed to their setters; any other id returns false. The cast
        // throws if a value has the wrong type.
        if (BR.pageViewModel == variableId) {
            setListItemModel((ci.fav.search.state.CiFavSearchState) variable);
        }
        else if (BR.ciSearchResultActivityPageViewModel == variableId) {
            setListModel((app.ci.search.list.CiSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(@Nullable app.ci.search.list.CiSearchViewModel ListModel) {
        // Slot 1 is the index onFieldChange() routes to onChangeListModel; keep the two equal.
        updateRegistration(1, ListModel);
        this.listModel = ListModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ciSearchResultActivityPageViewModel);
        super.requestRebind();
    }
    @Override
    public void setListItemModel(@Nullable ci.fav.search.state.CiFavSearchState ListItemModel) {
        // Slot 0 matches case 0 in onFieldChange().
        updateRegistration(0, ListItemModel);
        this.listItemModel = ListItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListItemModel((ci.fav.search.state.CiFavSearchState) object, fieldId);
            case 1 :
                return onChangeListModel((app.ci.search.list.CiSearchViewModel) object, fieldId);
            case 2 :
                return onChangeListModelItems((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemModel(ci.fav.search.state.CiFavSearchState ListItemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.hasFavData) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModel(app.ci.search.list.CiSearchViewModel ListModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListModelItems(androidx.databinding.ObservableList ListModelItems, int fieldId) {
        // Only BR._all from the items list sets 0x4; other ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so changes that arrive during this pass
        // are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ci.fav.search.state.CiFavSearchState listItemModel = this.listItemModel;
        int listItemModelNeedsRefreshViewGONEViewVISIBLE = 0;
        app.ci.search.list.CiSearchViewModel listModel = this.listModel;
        me.tatarka.bindingcollectionadapter2.OnItemBind<app.ci.search.list.CiSearchRow> listModelAdapter = null;
        androidx.databinding.ObservableList listModelItems = null;

        // Mask 0x19 is 0x1 for the state being set, 0x8 for a hasFavData change and 0x10 for a
        // full rebind; only these affect the sort bar.
        if ((dirtyFlags & 0x19L) != 0) {


                // With a null state the value stays 0, which equals View.VISIBLE, so the sort bar
                // is shown.
                if (listItemModel != null) {
                    // read listItemModel.needsRefresh
                    boolean listItemModelNeedsRefresh = listItemModel.needsRefresh;
                    if((dirtyFlags & 0x19L) != 0) {
                        if(listItemModelNeedsRefresh) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read listItemModel.needsRefresh ? View.GONE : View.VISIBLE
                    listItemModelNeedsRefreshViewGONEViewVISIBLE = ((listItemModelNeedsRefresh) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Mask 0x16 is 0x2 for the list model being set, 0x4 for an items change and 0x10 for a
        // full rebind. The list is rebuilt only for these, so a hasFavData change leaves it alone.
        if ((dirtyFlags & 0x16L) != 0) {



                if (listModel != null) {
                    // read listModel.adapter
                    listModelAdapter = listModel.adapter;
                    // read listModel.items
                    listModelItems = listModel.items;
                }


                // Slot 2 matches case 2 in onFieldChange(). With a null list model, null is passed here.
                updateRegistration(2, listModelItems);


        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Example: needsRefresh true hides the bar with GONE; false, or a null state, shows
            // it.
            this.sortBar.setVisibility(listItemModelNeedsRefreshViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The model's OnItemBind is wrapped with ItemBinding.of before it is handed to the
            // adapter together with the items list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemBinding.of(listModelAdapter), listModelItems, null, null, null, null);
        }
    }
    /**
     * The all-ones start value is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
