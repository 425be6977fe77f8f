package ju.fav.search.list;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import app.search.result.SearchItem;

public class JuFavSearchItem extends SearchItem {
    /**
     * Adds no behaviour; the subclass lets IxneRiaLayoutResolver pick the fav result layout.
     */
    public JuFavSearchItem(ZZIxneRiaItemDto ixneRiaItemDto, SearchItem.SearchItemListener searchItemListener, boolean fromFav) {
        super(ixneRiaItemDto, searchItemListener, fromFav);
    }
}
