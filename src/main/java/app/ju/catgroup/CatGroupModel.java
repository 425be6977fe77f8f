package app.ju.catgroup;

import com.synotra.zucizaoju.R;

import d.k.h_2;
import d.k.i_2;

/**
 * Root of the category group list; every group uses the level-1 group layout.
 */
public class CatGroupModel extends d.k.a {
    public final i_2<CatGroupItem> groupItems = new h_2<>();
    public final h.a.a.d_2<CatGroupItem> itemBinding = h.a.a.d_2.a(31, R.layout.item_layout_ju_cat_group_level1_item);
}
