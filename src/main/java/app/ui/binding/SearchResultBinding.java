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
import com.synotra.zucizaoju.R;

/**
 * Search result binding: a result list bound from the info item, and an included card fed the
 * result item. Dirty bits: 0x1 result item, 0x2 info item, 0x4 its items list, 0x8 full rebind.
 */
public class SearchResultBinding extends SearchResultBaseBinding {

    public static final g_2 includedLayouts;
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new g_2(5);
        // The card layout fills binding index 3, which is cast to ChipItemBinding below. The
        // scroll view sits at index 4. Both indexes must stay within the size 5.
        includedLayouts.a(1,
                new String[]{"item_layout_ju_detail_base_info_card"},
                new int[]{3}, new int[]{R.layout.item_layout_ju_detail_base_info_card});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.search_result_nested_scroll_view, 4);
    }

    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ChipItemBinding baseInfoCard;

    public long dirtyFlags;

    public SearchResultBinding(d.k.d_2 bindingComponent, View rootView) {
        this(bindingComponent, rootView, q(bindingComponent, rootView, 5, includedLayouts, viewIdMap));
    }

    private SearchResultBinding(d.k.d_2 bindingComponent, View rootView, Object[] bindings) {
        // Three observed slots, 0 to 2, matching the cases in r.
        super(bindingComponent, rootView, 3,
                (NestedScrollView) bindings[4],
                (RecyclerView) bindings[2]);

        this.dirtyFlags = -1L;

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);

        this.baseInfoCard = (ChipItemBinding) bindings[3];
        if (this.baseInfoCard != null) {
            this.baseInfoCard.m = this;
        }

        this.resultList.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        n();
    }

    @Override
    public void g() {
        long attempts = 0;
        // Flags are read and cleared under the lock, so a change raised during the pass is kept
        // for the next one.
        synchronized (this) {
            attempts = dirtyFlags;
            dirtyFlags = 0;
        }
        FavController searchResultViewModelResultItem = resultItem;
        h.a.a.e_2<SearchResultItem> infoItemItemBinding = null;
        SearchResultViewModel infoItem = this.infoItem;
        d.k.i_2 infoItemItems = null;
        // 14 is 0x2 | 0x4 | 0x8. A null info item binds the list with a null binder and null
        // items.
        if ((attempts & 14) != 0) {
            if (infoItem != null) {
                infoItemItemBinding = infoItem.itemBinder;
                infoItemItems = infoItem.items;
            }
            // Items are passed with slot 2, the slot r routes to onChangeInfoItemItems.
            y(2, infoItemItems);
        }

        // 9 is 0x1 | 0x8, so this runs for a new result item or a full rebind.
        if ((attempts & 9) != 0) {
            this.baseInfoCard.setItem(searchResultViewModelResultItem);
        }
        if ((attempts & 14) != 0) {
            e.f.c.n.e.q.R(this.resultList, e.f.c.n.e.q.Z(infoItemItemBinding), infoItemItems, null, null, null, null);
        }
        // Runs on every pass and after setItem, so the card is handled with this pass's item.
        baseInfoCard.h();
    }

    @Override
    public boolean r(int index, Object obj, int fieldId) {
        switch (index) {
            case 0:
                return onChangeResultItem((FavController) obj, fieldId);
            case 1:
                return onChangeInfoItem((SearchResultViewModel) obj, fieldId);
            case 2:
                return onChangeInfoItemItems((d.k.i_2) obj, fieldId);
        }
        return false;
    }

    private boolean onChangeResultItem(FavController ResultItem, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoItem(SearchResultViewModel InfoItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoItemItems(d.k.i_2 InfoItemItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setResultItem(FavController ResultItem) {
        // Slot 0 and id 40 must match case 0 in r and the id w routes here.
        x(0, ResultItem);
        this.resultItem = ResultItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        e(40);
        super.u();
    }

    @Override
    public void setInfoItem(SearchResultViewModel InfoItem) {
        // Slot 1 and id 47 must match case 1 in r and the id w routes here.
        x(1, InfoItem);
        this.infoItem = InfoItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        e(47);
        super.u();
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts, so its changes cause a pass here.
        if (baseInfoCard.l()) {
            return true;
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            // 0x8 lies in both masks tested in g (14 and 9), so the list and the card are both
            // rebound.
            dirtyFlags = 0x8L;
        }
        baseInfoCard.n();
        u();
    }

    @Override
    public void v(d.o.i_2 lifecycleOwner) {
        // The lifecycle owner is passed on to the included card as well.
        super.v(lifecycleOwner);
        baseInfoCard.v(lifecycleOwner);
    }

    @Override
    public boolean w(int variableId, Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setResultItem((FavController) variable);
        } else if (47 == variableId) {
            setInfoItem((SearchResultViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
