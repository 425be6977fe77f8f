/*
 * Binds a search screen made of a drawer, a header with sort controls, an included search-box
 * binding and two RecyclerViews. Three view models feed it: a PinYinPlayerBase handed to the
 * search box, a SearchResultViewModel that drives the sort icons, one list and all tap callbacks,
 * and a CatFilterModel that drives the other list. Setters and observer callbacks only set dirty
 * bits and request a rebind. executeBindings takes and clears the bits under the lock, derives
 * values for the affected groups of views, and finally runs the search box's own pending bindings.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtils;
import app.ui.click.PositionClickListener;
import app.ui.pinyin.player.PinYinPlayerBase;
import app.ju.catfilter.CatFilterModel;
import app.search.result.SearchResultItem;
import app.search.result.SearchResultViewModel;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class SearchSortBarBinding3 extends MainActivityBinding implements PositionClickListener.OnPositionClickListener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit layout: 1 history model, 2 search model, 4 search item list, 8 observer slot 3, 16
     * filter model, 32 filter group list, 64 the search model's juSortDto property, 128 full
     * rebind.
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout searchHeader;

    @NonNull
    public final TextView sortNameText;

    @NonNull
    public final TextView sortResetText;

    @NonNull
    public final LinearLayout sortOrderButton;

    @NonNull
    public final AppCompatImageView sortOrderIcon;

    @NonNull
    public final LinearLayout sortCountButton;

    @NonNull
    public final AppCompatImageView sortCountIcon;

    @NonNull
    public final LinearLayout sortDateButton;

    @NonNull
    public final AppCompatImageView sortDateIcon;

    @NonNull
    public final LinearLayout filterButton;

    /**
     * Each listener forwards to onPositionClick with its own source id, and that id picks the
     * callback there.
     */
    public final View.OnClickListener onFilterClick;
    public final View.OnClickListener onSortCountClick;
    public final View.OnClickListener onSortNameClick;
    public final View.OnClickListener onSortDateClick;
    public final View.OnClickListener onSortOrderClick;
    public final View.OnClickListener onSortResetClick;

    public SearchSortBarBinding3(@NonNull DataBindingComponent component, @NonNull View view) {
        // Sixteen views are mapped, and the same count sizes the IncludedLayouts table built in
        // the static block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, sIncludes, sViewsWithIds));
    }

    private SearchSortBarBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // The base class receives the drawer at index 0, the RecyclerViews at 10 and 9, the
        // included search box at 13 and the id-only layouts at 14 and 15.
        super(component, view, 6, (DrawerLayout) bindings[0], (LinearLayout) bindings[15], (RecyclerView) bindings[10], (AbstractSearchBoxBinding) bindings[13], (RecyclerView) bindings[9], (LinearLayout) bindings[14]);
        // Replaced with 128 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1;
        this.drawerLayout.setTag((Object) null);
        this.contentList.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        this.searchHeader = constraintLayout;
        constraintLayout.setTag((Object) null);
        TextView textView = (TextView) bindings[11];
        this.sortNameText = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) bindings[12];
        this.sortResetText = textView2;
        textView2.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.sortOrderButton = linearLayout;
        linearLayout.setTag((Object) null);
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[3];
        this.sortOrderIcon = appCompatImageView;
        appCompatImageView.setTag((Object) null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[4];
        this.sortCountButton = linearLayout2;
        linearLayout2.setTag((Object) null);
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) bindings[5];
        this.sortCountIcon = appCompatImageView2;
        appCompatImageView2.setTag((Object) null);
        LinearLayout linearLayout3 = (LinearLayout) bindings[6];
        this.sortDateButton = linearLayout3;
        linearLayout3.setTag((Object) null);
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) bindings[7];
        this.sortDateIcon = appCompatImageView3;
        appCompatImageView3.setTag((Object) null);
        LinearLayout linearLayout4 = (LinearLayout) bindings[8];
        this.filterButton = linearLayout4;
        linearLayout4.setTag((Object) null);
        AbstractSearchBoxBinding abstractSearchBoxBinding = this.sideBar;
        // Links the included search-box binding to this one as its containing binding.
        if (abstractSearchBoxBinding != null) {
            abstractSearchBoxBinding.mContainingBinding = this;
        }
        this.sideList.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Source ids: 1 order button, 2 count button, 3 date button, 4 filter button, 5 sort name
        // text, 6 reset text.
        this.onFilterClick = new PositionClickListener(this, 4);
        this.onSortCountClick = new PositionClickListener(this, 2);
        this.onSortNameClick = new PositionClickListener(this, 5);
        this.onSortDateClick = new PositionClickListener(this, 3);
        this.onSortOrderClick = new PositionClickListener(this, 1);
        this.onSortResetClick = new PositionClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(final int sourceId, final View view) {
        // Each case reads the current search model and its callback at tap time and does nothing
        // if either is null. An order tap calls onSortChanged, a count tap onDataChanged and a
        // date tap onLoadMore, each with the model. Filter, name and reset taps call onEmptyClick,
        // onRetry and onHeaderClick with no argument.
        switch (sourceId) {
            case 1: {
                SearchResultViewModel viewModel = this.searchVm;
                if (viewModel != null) {
                    SearchResultViewModel.SearchCallback callback = viewModel.callback;
                    if (callback != null) {
                        callback.onSortChanged(viewModel);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                SearchResultViewModel viewModel2 = this.searchVm;
                if (viewModel2 != null) {
                    SearchResultViewModel.SearchCallback callback2 = viewModel2.callback;
                    if (callback2 != null) {
                        callback2.onDataChanged(viewModel2);
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                SearchResultViewModel viewModel3 = this.searchVm;
                if (viewModel3 != null) {
                    SearchResultViewModel.SearchCallback callback3 = viewModel3.callback;
                    if (callback3 != null) {
                        callback3.onLoadMore(viewModel3);
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                SearchResultViewModel viewModel4 = this.searchVm;
                if (viewModel4 != null) {
                    SearchResultViewModel.SearchCallback callback4 = viewModel4.callback;
                    if (callback4 != null) {
                        callback4.onEmptyClick();
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                SearchResultViewModel viewModel5 = this.searchVm;
                if (viewModel5 != null) {
                    SearchResultViewModel.SearchCallback callback5 = viewModel5.callback;
                    if (callback5 != null) {
                        callback5.onRetry();
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                SearchResultViewModel viewModel6 = this.searchVm;
                if (viewModel6 != null) {
                    SearchResultViewModel.SearchCallback callback6 = viewModel6.callback;
                    if (callback6 != null) {
                        callback6.onHeaderClick();
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PinYinPlayerBase pinYinPlayerBase = this.historyVm;
        SearchResultViewModel searchResultViewModel = this.searchVm;
        CatFilterModel catFilterModel = this.tagVm;
        Drawable dateIconDrawable;
        Drawable countIconDrawable;
        me.tatarka.bindingcollectionadapter2.OnItemBind<SearchResultItem> itemBinder;
        androidx.databinding.ObservableList items;
        int dateIconVisibility;
        int countIconVisibility;
        int orderIconVisibility;
        // Mask 198 groups everything derived from the search model: its sort option (bits 2, 64
        // and 128) and its item list (bits 2, 4 and 128).
        if ((198 & dirty) != 0) {
            long sortDirty = dirty & 194;
            // Mask 194 means a new model, a juSortDto change or a full rebind. A list change alone
            // (bit 4) leaves the sort icons as they are.
            if (sortDirty != 0) {
                SearchResultViewModel.SortOption sortOption;
                if (searchResultViewModel != null) {
                    sortOption = searchResultViewModel.sort;
                } else {
                    sortOption = null;
                }
                boolean isSortByStrokeCount;
                boolean isSortByContentLength;
                boolean descending;
                boolean isDefault;
                // A null model or sort option leaves all four flags false, which hides all three
                // icons and picks the ascending drawables.
                if (sortOption != null) {
                    isSortByStrokeCount = sortOption.isSortByStrokeCount();
                    isSortByContentLength = sortOption.isSortByContentLength();
                    descending = sortOption.descending;
                    // The value is compared with "default" ignoring case, and only the default
                    // sort shows the order icon.
                    isDefault = CommonUtils.equalsIgnoreCase(sortOption.value, "default");
                } else {
                    isDefault = false;
                    isSortByStrokeCount = false;
                    descending = false;
                    isSortByContentLength = false;
                }
                if (sortDirty != 0) {
                    dirty |= isSortByStrokeCount ? 512L : 256L;
                }
                if ((dirty & 194) != 0) {
                    dirty |= isSortByContentLength ? 2048L : 1024L;
                }
                if ((dirty & 194) != 0) {
                    long withOrderFlag;
                    long extraFlag;
                    if (descending) {
                        withOrderFlag = dirty | 32768L;
                        extraFlag = 131072L;
                    } else {
                        withOrderFlag = dirty | 16384L;
                        extraFlag = 65536L;
                    }
                    dirty = withOrderFlag | extraFlag;
                }
                if ((dirty & 194) != 0) {
                    dirty |= isDefault ? 8192L : 4096L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. The date icon follows the stroke-count
                // test and the count icon the content-length test, so a stroke-count sort shows
                // the date icon and hides the count icon.
                dateIconVisibility = isSortByStrokeCount ? 0 : 8;
                countIconVisibility = isSortByContentLength ? 0 : 8;
                Context context = this.sortDateIcon.getContext();
                // Both icons share one direction: descending loads ic_sort_amount_down, otherwise
                // ic_sort_amount_up, each with the context of the icon it is for.
                if (descending) {
                    dateIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_sort_amount_down);
                } else {
                    dateIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_sort_amount_up);
                }
                if (descending) {
                    countIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sortCountIcon.getContext(), R.drawable.ic_sort_amount_down);
                } else {
                    countIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sortCountIcon.getContext(), R.drawable.ic_sort_amount_up);
                }
                orderIconVisibility = isDefault ? 0 : 8;
            } else {
                // These defaults are never applied, because the icon setters below run only under
                // mask 194, which this branch has ruled out.
                orderIconVisibility = 0;
                countIconDrawable = null;
                dateIconDrawable = null;
                countIconVisibility = 0;
                dateIconVisibility = 0;
            }
            // Mask 134 leaves out bit 64, so a juSortDto change on its own redraws the icons
            // without rebuilding the sideList adapter.
            if ((dirty & 134) != 0) {
                if (searchResultViewModel != null) {
                    items = searchResultViewModel.items;
                    itemBinder = searchResultViewModel.itemBinder;
                } else {
                    itemBinder = null;
                    items = null;
                }
                // Registering again on each read keeps slot 2 on the list the model currently
                // exposes, so that list's later changes set bit 4.
                updateRegistration(2, items);
            } else {
                itemBinder = null;
                items = null;
            }
        } else {
            dateIconVisibility = 0;
            countIconDrawable = null;
            dateIconDrawable = null;
            orderIconVisibility = 0;
            countIconVisibility = 0;
            itemBinder = null;
            items = null;
        }
        // Mask 176 means a new filter model (16), a change in its group list (32) or a full rebind
        // (128).
        long tagDirty = dirty & 176;
        androidx.databinding.ObservableList groupItems;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding;
        if (tagDirty != 0) {
            if (catFilterModel != null) {
                itemBinding = catFilterModel.itemBinding;
                groupItems = catFilterModel.groupItems;
            } else {
                groupItems = null;
                itemBinding = null;
            }
            // Slot 5 observes the group list, so its changes arrive as bit 32 and rebuild the
            // contentList adapter.
            updateRegistration(5, groupItems);
        } else {
            itemBinding = null;
            groupItems = null;
        }
        if (tagDirty != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.contentList, itemBinding, groupItems, null, null, null, null);
        }
        // Bit 0x80 marks a full rebind; the listeners are only attached then.
        if ((dirty & 128) != 0) {
            this.sortNameText.setOnClickListener(this.onSortNameClick);
            this.sortResetText.setOnClickListener(this.onSortResetClick);
            this.sortOrderButton.setOnClickListener(this.onSortOrderClick);
            this.sortCountButton.setOnClickListener(this.onSortCountClick);
            this.sortDateButton.setOnClickListener(this.onSortDateClick);
            this.filterButton.setOnClickListener(this.onFilterClick);
        }
        // The image and the visibility are applied in the same pass, so an icon's picture and its
        // visibility come from one sort option.
        if ((dirty & 194) != 0) {
            this.sortOrderIcon.setVisibility(orderIconVisibility);
            this.sortCountIcon.setImageDrawable(countIconDrawable);
            this.sortCountIcon.setVisibility(countIconVisibility);
            this.sortDateIcon.setImageDrawable(dateIconDrawable);
            this.sortDateIcon.setVisibility(dateIconVisibility);
        }
        // The search box receives the history model on a new model (bit 1) or a full rebind.
        if ((dirty & 129) != 0) {
            this.sideBar.setViewModel(pinYinPlayerBase);
        }
        if ((dirty & 134) != 0) {
            // The search model exposes an item binder callback, and ItemBinding.of wraps it before
            // the sideList adapter is built.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.sideList, me.tatarka.bindingcollectionadapter2.ItemBinding.of(itemBinder), items, null, null, null, null);
        }
        // This runs on every pass, dirty or not, so the included search box applies its own
        // pending changes right after this binding's.
        this.sideBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included search box also counts, so this binding reports pending
        // bindings until both are done.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.sideBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }
        // The search box is invalidated too, because its views are not covered by this binding's
        // flags.
        this.sideBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        this.sideBar.setLifecycleOwner(owner);
    }

    @Override
    public void setTagVm(@Nullable CatFilterModel catFilterModel) {
        // Slot 4 watches the filter model itself, and its property changes arrive as bit 16.
        updateRegistration(4, catFilterModel);
        this.tagVm = catFilterModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.filterGroupContainerViewModel);
        requestRebind();
    }

    @Override
    public void setSideVm(@Nullable SearchResultViewModel searchResultViewModel) {
        // Slot 1 watches the search model. onFieldChange splits its changes into bit 2 for any
        // property and bit 64 for juSortDto.
        updateRegistration(1, searchResultViewModel);
        this.searchVm = searchResultViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.pageViewModel);
        requestRebind();
    }

    @Override
    public void setHistoryVm(@Nullable PinYinPlayerBase pinYinPlayerBase) {
        // Slot 0 watches the history model. Its changes set bit 1, which only reaches the search
        // box.
        updateRegistration(0, pinYinPlayerBase);
        this.historyVm = pinYinPlayerBase;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.searchBarViewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each observer slot maps to one dirty bit. A property id other than those checked returns
        // false and causes no rebind.
        if (localFieldId == 0) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (fieldId == BR.juSortDto) {
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            }
        } else if (localFieldId == 2) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        } else if (localFieldId == 3) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
        } else if (localFieldId == 4) {
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
        } else if (localFieldId == 5 && fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The filter model is matched by the numeric id 17 rather than a named BR constant, and
        // any other unmatched id returns false.
        if (BR.searchBarViewModel == variableId) {
            setHistoryVm((PinYinPlayerBase) variable);
        } else if (BR.pageViewModel == variableId) {
            setSideVm((SearchResultViewModel) variable);
        } else if (17 != variableId) {
            return false;
        } else {
            setTagVm((CatFilterModel) variable);
        }
        return true;
    }

    static {
        // Sized for all 16 mapped views.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"widget_layout_search_box"}, new int[]{13}, new int[]{R.layout.widget_layout_search_box});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.search_sort_bar_container, 14);
        sViewsWithIds.put(R.id.filter_cat_btn_bar, 15);
    }
}
