/*
 * Binds the word search page: an included search box, a sort bar of buttons and icons, sortList
 * fed by CiSearchViewModel.items, and resultList fed by CatFilterViewModel.groups. Three setters
 * store the view models, register them under local field ids, set a flag bit and request a rebind.
 * onFieldChange() turns callbacks from those objects and the two lists into further bits.
 * executeBindings() snapshots and clears the bits, recomputes only the views those bits cover,
 * then pushes the search state into the included search box and runs its pending bindings. Clicks
 * on six views reach onPositionClick() through PositionClickListener ids and are passed on to the
 * CiSearchViewModel listener.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ci.search.list.CiSearchViewModel;
import app.ci.search.list.CiSearchRow;
import app.cat.filter.CatFilterViewModel;
import app.ui.click.PositionClickListener;
import app.ui.pinyin.player.PinYinPlayerBase;
import app.util2.CommonUtils;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

/**
 * Flag bits: 0x1 search state, 0x2 the CiSearchViewModel, 0x4 its items list, 0x8 search box, 0x10
 * the CatFilterViewModel, 0x20 its items list, 0x40 field 7 of the CiSearchViewModel, 0x80 initial
 * setup. Bits from 0x100 up are set only inside executeBindings().
 */
public class CiSearchBinding extends AbstractSearchPageBinding implements PositionClickListener.OnPositionClickListener {
    public final AppCompatImageView sortAscIcon;

    public final LinearLayout sortAscButton;

    public final View.OnClickListener sortDefaultListener;

    public final LinearLayout categoryButton;

    /**
     * Describes one included layout: slot 1 (searchLayout) contains widget_layout_search_box, and
     * the include's binding is stored at bindings[13]. The 16 is the number of binding slots
     * mapped.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"widget_layout_search_box"}, new int[]{13},
                new int[]{R.layout.widget_layout_search_box});
        // These views are found by id rather than by binding tag. The sort bar container goes into
        // slot 14 and the category button bar into slot 15, and both are passed to the superclass
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_sort_bar_container, 14);
        sViewsWithIds.put(R.id.filter_cat_btn_bar, 15);
    }

    public final AppCompatImageView sortDescIcon;

    public final LinearLayout sortDescButton;

    public final TextView sortNameText;

    public final AppCompatImageView sortNameIcon;

    public final TextView sortHintText;

    public final LinearLayout sortNameButton;

    public final ConstraintLayout searchLayout;

    public final View.OnClickListener clearListener;

    public final View.OnClickListener categoryListener;

    public final View.OnClickListener sortDescListener;

    public final View.OnClickListener sortAscListener;

    public final View.OnClickListener filterListener;

    // dirty bits of the pending bindings
    public long flags = -1L;

    public CiSearchBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 16-slot array (0 to 15) using sIncludes and sViewsWithIds, and the
        // private constructor then casts each slot to its view type.
        this(dataBindingComponent,
                view,
                ViewDataBinding.mapBindings(dataBindingComponent,
                        view,
                        16,
                        sIncludes,
                        sViewsWithIds));
    }

    private CiSearchBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count 6 covers the ids 0 to 5 that onFieldChange() dispatches on.
        super(dataBindingComponent,
                view,
                6,
                (DrawerLayout) bindings[0],
                (LinearLayout) bindings[15],
                (RecyclerView) bindings[10],
                (AbstractSearchBoxBinding) bindings[13],
                (RecyclerView) bindings[9],
                (LinearLayout) bindings[14]);

        // The super call takes slots 0, 15, 10, 13, 9 and 14, and the remaining slots are read
        // here. Each view's tag is cleared once it has been read, and a slot cast to the wrong
        // type fails with ClassCastException.
        this.drawerLayout.setTag(null);
        this.resultList.setTag(null);
        this.searchLayout = (ConstraintLayout) bindings[1];
        this.searchLayout.setTag(null);
        this.sortNameText = (TextView) bindings[11];
        this.sortNameText.setTag(null);
        this.sortHintText = (TextView) bindings[12];
        this.sortHintText.setTag(null);
        this.sortAscButton = (LinearLayout) bindings[2];
        this.sortAscButton.setTag(null);
        this.sortAscIcon = (AppCompatImageView) bindings[3];
        this.sortAscIcon.setTag(null);
        this.sortDescButton = (LinearLayout) bindings[4];
        this.sortDescButton.setTag(null);
        this.sortDescIcon = (AppCompatImageView) bindings[5];
        this.sortDescIcon.setTag(null);
        this.sortNameButton = (LinearLayout) bindings[6];
        this.sortNameButton.setTag(null);
        this.sortNameIcon = (AppCompatImageView) bindings[7];
        this.sortNameIcon.setTag(null);
        this.categoryButton = (LinearLayout) bindings[8];
        this.categoryButton.setTag(null);

        // the included search box is owned by this binding
        ViewDataBinding searchBox = this.searchBox;
        // Registering the include as a contained binding makes this binding its parent, so the
        // search box rebinds together with this page.
        if (searchBox != null) {
            setContainedBinding(searchBox);
        }

        this.sortList.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // One listener per clickable view. The number given to each listener is the position that
        // onPositionClick() switches on, so these ids must stay in step with its cases. Which
        // listener goes on which view is set in executeBindings() under bit 0x80.
        this.sortAscListener = new PositionClickListener(this, 3);
        this.sortDefaultListener = new PositionClickListener(this, 1);
        this.clearListener = new PositionClickListener(this, 6);
        this.categoryListener = new PositionClickListener(this, 4);
        this.sortDescListener = new PositionClickListener(this, 2);
        this.filterListener = new PositionClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the setup bit is set here. The search box gets its own invalidateAll() so that its
            // listeners are bound as well.
            flags = 0x80L;
        }

        searchBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The page counts as pending if its own bits are nonzero or if the included search box
        // still has work, so executing the page's pending bindings also covers the include.
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
        }

        if (searchBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 43, 40 and 17 select a setter, and any other id returns false. Each cast
        // throws ClassCastException for a value of the wrong type.
        switch(variableId) {
            case 43:
                setSearchState((PinYinPlayerBase) variable);
                return true;
            case 40:
                setFilterState((CiSearchViewModel) variable);
                return true;
            case 17:
                setSortState((CatFilterViewModel) variable);
                return true;
        }

        return false;
    }

    @Override
    public void setSortState(CatFilterViewModel sortState) {
        // Stores the CatFilterViewModel in the filterState field and registers it as local field
        // 4. Its whole-object changes then come back through onChangeFilterState() as bit 0x10,
        // which falls in mask 0xb0 and rebinds resultList.
        updateRegistration(4, sortState);
        this.filterState = sortState;
        synchronized(this) {
            flags |= 0x10L;
        }

        notifyPropertyChanged(BR.filterGroupContainerViewModel);
        requestRebind();
    }

    @Override
    public void setFilterState(CiSearchViewModel filterState) {
        // Stores the CiSearchViewModel in the sortState field and registers it as local field 1.
        // Bit 0x2 falls in both mask 0x86 and mask 0xc2, so executeBindings() rereads both the
        // list and the sort state.
        updateRegistration(1, filterState);
        this.sortState = filterState;
        synchronized(this) {
            flags |= 0x2L;
        }

        notifyPropertyChanged(BR.pageViewModel);
        requestRebind();
    }

    @Override
    public void setSearchState(PinYinPlayerBase searchState) {
        // Registered as local field 0. Bit 0x1 falls only in mask 0x81, so the sole effect is
        // handing the new value to the search box.
        updateRegistration(0, searchState);
        this.searchState = searchState;
        synchronized(this) {
            flags |= 0x1L;
        }

        notifyPropertyChanged(BR.searchBarViewModel);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner)
    {
        // The included search box is a separate binding with its own observers, so it is given the
        // same lifecycle owner.
        super.setLifecycleOwner(owner);
        searchBox.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                     Object object,
                     int fieldId) {
        // Local field ids: 0 is the search state, 1 the CiSearchViewModel, 2 its items list, 3 the
        // search box, 4 the CatFilterViewModel and 5 its groups list. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSearchState((PinYinPlayerBase) object, fieldId);
            case 1:
                return onChangeSortState((CiSearchViewModel) object, fieldId);
            case 2:
                return onChangeSortStateResults((androidx.databinding.ObservableList) object, fieldId);
            case 3:
                return onChangeSearchBox((AbstractSearchBoxBinding) object, fieldId);
            case 4:
                return onChangeFilterState((CatFilterViewModel) object, fieldId);
            case 5:
                return onChangeFilterStateResults((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchState(PinYinPlayerBase searchState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.flags |= 0x1L;
            }
            return true;
        }
        return false;
    }

   private boolean onChangeSortState(CiSearchViewModel sortState, int fieldId) {
       // BR._all marks the whole view model (0x2), which refreshes both the list and the sort bar.
       // A BR.ciSortDto change sets only 0x40, which is in mask 0xc2 but not in 0x86, so it
       // refreshes the sort bar without resetting the list adapter.
       if (fieldId == BR._all) {
           synchronized (this) {
               this.flags |= 0x2L;
           }
           return true;
       }
       else if (fieldId == BR.ciSortDto) {
            synchronized (this) {
                this.flags |= 0x40L;
            }
            return true;
       }
       return false;
    }

    private boolean onChangeSortStateResults(androidx.databinding.ObservableList results, int fieldId) {
        // Only a fieldId of BR._all sets 0x4. That bit falls in mask 0x86, so the next pass calls
        // setAdapter on sortList again.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.flags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeSearchBox(AbstractSearchBoxBinding searchBox, int fieldId) {

        if (fieldId == BR._all) {
            synchronized (this) {
                this.flags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterState(CatFilterViewModel filterState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.flags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterStateResults(androidx.databinding.ObservableList results, int fieldId) {
        // Only a fieldId of BR._all sets 0x20. That bit falls in mask 0xb0, so the next pass calls
        // setAdapter on resultList again.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.flags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        boolean isDefaultSort = false;
        boolean hasStrokeSort = false;
        CiSearchViewModel.SortState sortStateState = null;
        boolean isAscendingSort = false;
        Drawable amountDownPrimaryDrawable = null;
        Drawable drawableAmountUp = null;
        int sortNameVisibility = 0;
        int sortDefaultButtonVisibility = 0;
        int descDrawableIcon = 0;
        boolean hasPinyinSort = false;

        PinYinPlayerBase searchState = this.searchState;
        androidx.databinding.ObservableList sortListResults = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<CiSearchRow> sortListAdapter = null;
        CiSearchViewModel filterState = this.sortState;
        CatFilterViewModel sortState = this.filterState;

        androidx.databinding.ObservableList sortStateResults = null;

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.flags;
            this.flags = 0L;
        }

        me.tatarka.bindingcollectionadapter2.ItemBinding sortStateAdapter = null;

        // 0xc6 is the union of the two inner masks. Mask 0x86 (setup, view model, items) rebuilds
        // the sortList input, and mask 0xc2 (setup, view model, sort field) rebuilds the sort bar.
        if ((dirtyFlags & 0xc6L) != 0L) {
            if ((dirtyFlags & 0x86L) != 0L) {
                if (filterState != null) {
                    sortListResults = filterState.items;
                    sortListAdapter = filterState.adapter;
                }

                // Field 2 is the id onFieldChange() routes to onChangeSortStateResults; it is passed even when
                // the items are null.
                updateRegistration(2, sortListResults);
            }

            if ((dirtyFlags & 0xc2L) != 0L) {
                if (filterState != null) {
                    sortStateState = filterState.sortState;
                }

                // With a null view model or a null sortState, all four booleans stay false. The
                // three icons then get visibility 8 and both icons take ic_sort_amount_up.
                if (sortStateState != null) {
                    hasPinyinSort = sortStateState.isPinyinSort();
                    hasStrokeSort = sortStateState.isStrokeSort();
                    isDefaultSort = CommonUtils.equalsIgnoreCase(sortStateState.sortKey, "default");
                    isAscendingSort = sortStateState.descending;
                }

                if ((dirtyFlags & 0xc2L) != 0L) {
                    dirtyFlags |= hasPinyinSort ? 8192L : 4096L;
                }

                if ((dirtyFlags & 0xc2L) != 0L) {
                    dirtyFlags |= hasStrokeSort ? 2048L : 1024L;
                }

                if ((dirtyFlags & 0xc2L) != 0L) {
                    dirtyFlags |= isDefaultSort ? 512L : 256L;
                }

                if ((dirtyFlags & 0xc2L) != 0L) {
                    dirtyFlags |= isAscendingSort ? 32768L : 16384L;
                    dirtyFlags |= isAscendingSort ? 131072L : 65536L;
                }

                // Visibility values are the View constants: 0 is VISIBLE and 8 is GONE. For
                // example, hasPinyinSort true gives sortNameVisibility 0, which is applied to
                // sortDescIcon further down.
                sortNameVisibility = hasPinyinSort ? 0 : 8;

                descDrawableIcon = hasStrokeSort ? 0 : 8;

                sortDefaultButtonVisibility = isDefaultSort ? 0 : 8;

                // Drawables are loaded through AppCompatResources with each icon's own context.
                // When isAscendingSort is true both icons take ic_sort_amount_down; otherwise both
                // take ic_sort_amount_up.
                Context sortNameIconContext = sortNameIcon.getContext();

                if (isAscendingSort) {
                    drawableAmountUp = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortNameIconContext, R.drawable.ic_sort_amount_down);
                } else {
                    drawableAmountUp = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortNameIconContext, R.drawable.ic_sort_amount_up);
                }

                if (isAscendingSort) {
                    amountDownPrimaryDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortDescIcon.getContext(), R.drawable.ic_sort_amount_down);
                } else {
                    amountDownPrimaryDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(sortDescIcon.getContext(), R.drawable.ic_sort_amount_up);
                }
            }
        }

        // Mask 0xb0 covers setup, the CatFilterViewModel and its groups list. The groups list is
        // registered again as local field 5 on each pass, replacing any list watched there before,
        // so later changes to it come back through onChangeFilterStateResults().
        if ((dirtyFlags & 0xb0L) != 0L) {
            if (sortState != null) {
                sortStateResults = sortState.groups;
                sortStateAdapter = sortState.adapter;
            }

            updateRegistration(5, sortStateResults);
        }

        if ((dirtyFlags & 0xb0L) != 0L) {
            // resultList gets the view model's adapter and groups. With a null CatFilterViewModel,
            // both arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.resultList,
                    sortStateAdapter,
                    sortStateResults,
                    null,
                    null,
                    null,
                    null);
        }

        // Runs on the setup bit only. The pairs are sortNameText with id 5, sortHintText with 6,
        // sortAscButton with 1, sortDescButton with 2, sortNameButton with 3 and categoryButton
        // with 4.
        if ((dirtyFlags & 0x80L) != 0L) {
            sortNameText.setOnClickListener(this.filterListener);
            sortHintText.setOnClickListener(this.clearListener);
            this.sortAscButton.setOnClickListener(this.sortDefaultListener);
            this.sortDescButton.setOnClickListener(this.sortDescListener);
            sortNameButton.setOnClickListener(this.sortAscListener);
            this.categoryButton.setOnClickListener(this.categoryListener);
        }

        if ((dirtyFlags & 0xc2L) != 0L) {
            // sortAscIcon takes the visibility derived from isDefaultSort, sortDescIcon takes it
            // from hasPinyinSort, and sortNameIcon takes it from hasStrokeSort.
            this.sortAscIcon.setVisibility(sortDefaultButtonVisibility);
            this.sortDescIcon.setImageDrawable(amountDownPrimaryDrawable);
            this.sortDescIcon.setVisibility(sortNameVisibility);
            this.sortNameIcon.setImageDrawable(drawableAmountUp);
            this.sortNameIcon.setVisibility(descDrawableIcon);
        }

        if ((dirtyFlags & 0x81L) != 0L) {
            // Bit 0x1 or the setup bit passes the current search state to the include, even when
            // that state is null.
            searchBox.setViewModel(searchState);
        }

        if ((dirtyFlags & 0x86L) != 0L) {
            // ItemBinding.of wraps the view model's OnItemBind so sortList can choose a layout for
            // each row. This runs after updateRegistration(2, ...) above, so the list passed here
            // is the same one being observed.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.sortList,
                    me.tatarka.bindingcollectionadapter2.ItemBinding.of(sortListAdapter),
                    sortListResults,
                    null,
                    null,
                    null,
                    null);
        }

        // The include's pending bindings run last, so a setViewModel() call made earlier in this
        // pass takes effect in the same frame.
        this.searchBox.executePendingBindings();
    }

    @Override
    public void onPositionClick(int position, View view) {
        // Each case matches a listener id from the constructor and reads this.sortState, which
        // holds the CiSearchViewModel. A null view model or a null listener drops the click. Ids
        // 3, 2 and 1 pass the view model to the listener, while ids 6, 5 and 4 call methods that
        // take no arguments.
        switch (position) {
            case 3:
                boolean viewModelNotNull = this.sortState != null;
                if (viewModelNotNull) {
                    CiSearchViewModel.CiSearchListener listener = this.sortState.listener;
                    if (listener != null) {
                        listener.onSearchStarted(this.sortState);
                    }
                }
                break;
            case 6:
                viewModelNotNull = this.sortState != null;
                if (viewModelNotNull) {
                    CiSearchViewModel.CiSearchListener listener = this.sortState.listener;
                    if (listener != null) {
                        listener.onError();
                    }
                }
                break;
            case 5:
                viewModelNotNull = this.sortState != null;
                if (viewModelNotNull) {
                    CiSearchViewModel.CiSearchListener listener = this.sortState.listener;
                    if (listener != null) {
                        listener.onFilterClick();
                    }
                }
                break;
            case 4:
                viewModelNotNull = this.sortState != null;
                if (viewModelNotNull) {
                    CiSearchViewModel.CiSearchListener listener = this.sortState.listener;
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
                break;
            case 2:
                viewModelNotNull = this.sortState != null;
                if (viewModelNotNull) {
                    CiSearchViewModel.CiSearchListener listener = this.sortState.listener;
                    if (listener != null) {
                        listener.onDataChanged(this.sortState);
                    }
                }
                break;
            case 1:
                viewModelNotNull = this.sortState != null;
                if (viewModelNotNull) {
                    CiSearchViewModel.CiSearchListener listener = this.sortState.listener;
                    if (listener != null) {
                        listener.onResultsUpdated(this.sortState);
                    }
                }
                break;
            default:
                break;
        }
    }
}
