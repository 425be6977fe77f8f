package app.ci.search.list;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.cat.group.CatGroupListViewModel;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * 搜词 - 分类列表 ViewModel
 */
@Deprecated
public class SearchCatViewModel extends BaseObservable {

    /**
     * itemModel
     */
    public final ObservableList<CatGroupListViewModel> searchItems = new ObservableArrayList<>();
    /**
     * view 绑定
     */
    public final ItemBinding<CatGroupListViewModel> adapter = ItemBinding.of(BR.item, R.layout.item_layout_search_cat_list_item);
}
