/*
 * Root of the plain category tree: groupItems holds the groups and itemBinding shows each through
 * BR.item with the first-level layout, while the lower levels bind from each group's lists.
 */
package app.ju.catgroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;


public class CatGroupModel extends BaseObservable {
    public final ObservableList<CatGroupItem> groupItems = new ObservableArrayList<>();
    public final ItemBinding<CatGroupItem> itemBinding = ItemBinding.of(BR.item, R.layout.item_layout_ju_cat_group_level1_item);
}
