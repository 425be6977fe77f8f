package app.cat.group;

import com.synotra.zucizaoju.R;

import d.k.h_2;
import d.k.i_2;

import h.a.a.d_2;

/**
 * Holds CatGroupListViewModel entries, each bound with the level1 item layout.
 */
public class CatGroupLevel1ViewModel extends d.k.a {
    public final i_2<CatGroupListViewModel> groups = new h_2<>();
    public final d_2<CatGroupListViewModel> adapter = d_2.a(31, R.layout.item_layout_cat_group_level1_item);
}
