/*
 * Chooses the data-binding layout for each search result row and binds every row to the item
 * variable: fav search items, footers and headers each get their own layout.
 */
package ju.fav.search.list;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import app.search.result.SearchResultFooter;
import app.search.result.SearchResultHeader;
import app.search.result.SearchResultItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class IxneRiaLayoutResolver implements OnItemBind<SearchResultItem> {

    /**
     * Shared instance with no state, used as JuFavSearchList.resolver.
     */
    public static final IxneRiaLayoutResolver INSTANCE = new IxneRiaLayoutResolver();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, SearchResultItem item) {
        // JuFavSearchItem is tested first; a row of any other type matches no branch and leaves
        // the binding unset.
        if (item instanceof JuFavSearchItem) {
            itemBinding.set(BR.item, R.layout.item_layout_ju_fav_search_result_item);
        } else if (item instanceof SearchResultFooter) {
            itemBinding.set(BR.item, R.layout.item_layout_ju_search_result_list_footer);
        } else if (item instanceof SearchResultHeader) {
            itemBinding.set(BR.item, R.layout.item_layout_ju_search_result_list_header);
        }
    }
}
