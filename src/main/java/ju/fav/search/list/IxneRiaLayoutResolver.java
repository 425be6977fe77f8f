package ju.fav.search.list;

import com.synotra.zucizaoju.R;

import app.search.result.SearchResultFooter;
import app.search.result.SearchResultHeader;
import app.search.result.SearchResultItem;

import h.a.a.d_2;
import h.a.a.e_2;

public final class IxneRiaLayoutResolver implements e_2<SearchResultItem> {

    public static final IxneRiaLayoutResolver INSTANCE = new IxneRiaLayoutResolver();

    @Override
    public final void a(d_2 itemBinding, int position, SearchResultItem item) {
        if (item instanceof JuFavSearchItem) {
            itemBinding.b = 31;
            itemBinding.c = R.layout.item_layout_ju_fav_search_result_item;
        } else if (item instanceof SearchResultFooter) {
            itemBinding.b = 31;
            itemBinding.c = R.layout.item_layout_ju_search_result_list_footer;
        } else if (item instanceof SearchResultHeader) {
            itemBinding.b = 31;
            itemBinding.c = R.layout.item_layout_ju_search_result_list_header;
        }
    }
}
