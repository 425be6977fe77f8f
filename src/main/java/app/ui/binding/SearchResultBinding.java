/*
 * Binds the search result screen: a RecyclerView whose adapter is built from the info view model's
 * item binder and observable items, and an included info card binding that receives the result
 * item. Setters and onFieldChange set bits in dirtyFlags (0x1 result item, 0x2 info item, 0x4
 * items list, 0x8 full invalidation). executeBindings takes and clears them under the lock,
 * updates what they cover, then flushes the card's own bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also reach the card.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ju.detail.favorite.FavController;
import app.search.result.SearchResultItem;
import app.search.result.SearchResultViewModel;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

public class SearchResultBinding extends SearchResultBaseBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        // Slot 1, the content LinearLayout, includes item_layout_ju_detail_base_info_card, whose
        // binding lands at array index 3; the nested scroll view is found by id at index 4.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(1,
                new String[]{"item_layout_ju_detail_base_info_card"},
                new int[]{3}, new int[]{R.layout.item_layout_ju_detail_base_info_card});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.search_result_nested_scroll_view, 4);
    }

    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ChipItemBinding baseInfoCard;

    public long dirtyFlags;

    public SearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, includedLayouts, viewIdMap));
    }

    private SearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Three observed slots, matching onFieldChange: 0 result item, 1 info item, 2 the info
        // item's items list.
        super(bindingComponent, rootView, 3,
                (NestedScrollView) bindings[4],
                (RecyclerView) bindings[2]);

        // Starts with every bit set; invalidateAll below narrows it to 0x8 before any pass runs.
        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.baseInfoCard = (ChipItemBinding) bindings[3];
        if (this.baseInfoCard != null) {
            // Makes this the containing binding of the card, so the card's rebind requests go
            // through this one.
            setContainedBinding(this.baseInfoCard);
        }

        this.resultList.setTag(null);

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
        FavController searchResultViewModelResultItem = resultItem;
        me.tatarka.bindingcollectionadapter2.OnItemBind<SearchResultItem> infoItemItemBinding = null;
        SearchResultViewModel infoItem = this.infoItem;
        androidx.databinding.ObservableList infoItemItems = null;
        // 14 is 0x0E: a new info item, a change to its list or a full invalidation re-read
        // itemBinder and items, both null when infoItem is null.
        if ((attempts & 14) != 0) {
            if (infoItem != null) {
                infoItemItemBinding = infoItem.itemBinder;
                infoItemItems = infoItem.items;
            }
            // Moves slot 2 onto the current items list so its changes set 0x4, not those of a
            // replaced info item.
            updateRegistration(2, infoItemItems);
        }

        // 9 is 0x09: only a new result item or a full invalidation hand it to the card. Example: a
        // list change alone (0x4) fails this test but passes the 0x0E one, so only the adapter is
        // reset.
        if ((attempts & 9) != 0) {
            this.baseInfoCard.setItem(searchResultViewModelResultItem);
        }
        if ((attempts & 14) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.resultList, me.tatarka.bindingcollectionadapter2.ItemBinding.of(infoItemItemBinding), infoItemItems, null, null, null, null);
        }
        // Runs on every pass so the card applies its pending changes together with this binding.
        baseInfoCard.executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        switch (index) {
            case 0:
                return onChangeResultItem((FavController) obj, fieldId);
            case 1:
                return onChangeInfoItem((SearchResultViewModel) obj, fieldId);
            case 2:
                return onChangeInfoItemItems((androidx.databinding.ObservableList) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeResultItem(FavController ResultItem, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoItem(SearchResultViewModel InfoItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoItemItems(androidx.databinding.ObservableList InfoItemItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers slot 0, sets 0x1 and notifies BR.pageViewModel, the id setVariable maps to this
     * setter.
     */
    @Override
    public void setResultItem(FavController ResultItem) {
        updateRegistration(0, ResultItem);
        this.resultItem = ResultItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pageViewModel);
        super.requestRebind();
    }

    /**
     * Same pattern for slot 1 and bit 0x2, notifying BR.similarSearchResultPageViewModel.
     */
    @Override
    public void setInfoItem(SearchResultViewModel InfoItem) {
        updateRegistration(1, InfoItem);
        this.infoItem = InfoItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.similarSearchResultPageViewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (baseInfoCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 0x8 is in both masks, so the next pass resets the adapter and the card's item; the card is
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        baseInfoCard.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseInfoCard.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Two ids are accepted and any other returns false; a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.pageViewModel == variableId) {
            setResultItem((FavController) variable);
        } else if (BR.similarSearchResultPageViewModel == variableId) {
            setInfoItem((SearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
