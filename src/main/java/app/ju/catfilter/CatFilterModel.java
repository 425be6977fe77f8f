package app.ju.catfilter;

import com.synotra.zucizaoju.R;

import d.k.h_2;
import d.k.i_2;

/**
 * Root of the filter list; every group item uses the level-1 group layout.
 */
public class CatFilterModel extends d.k.a {
    public final i_2<CatFilterGroupItem> groupItems = new h_2<>();
    public final h.a.a.d_2<CatFilterGroupItem> itemBinding = h.a.a.d_2.a(
                                                         31,
                                                         R.layout.item_layout_ju_cat_filter_group_level1_item
                                                 );
}
