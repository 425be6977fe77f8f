/*
 * Holds a bindable list of CatGroupListViewModel entries and the item binding that renders each
 * one with the level-1 group item layout; it has no logic of its own.
 */
package app.cat.group;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CatGroupLevel1ViewModel extends BaseObservable {
    public final ObservableList<CatGroupListViewModel> groups = new ObservableArrayList<>();
    public final ItemBinding<CatGroupListViewModel> adapter = ItemBinding.of(BR.item, R.layout.item_layout_cat_group_level1_item);
}
