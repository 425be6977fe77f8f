/*
 * Root of the filter tree: groupItems holds the CatFilterGroupItem rows and itemBinding renders
 * each with the first-level group layout, while the lower levels bind from each group's own lists.
 */
package app.ju.catfilter;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.synotra.zucizaoju.R;


public class CatFilterModel extends BaseObservable {
    public final ObservableList<CatFilterGroupItem> groupItems = new ObservableArrayList<>();
    public final ItemBinding<CatFilterGroupItem> itemBinding = ItemBinding.of(
                                                         31,
                                                         R.layout.item_layout_ju_cat_filter_group_level1_item
                                                 );
}
