/*
 * Builds the filter's second-level group from a category group DTO. Each entry of its cat_sub_list
 * becomes a CatSubGroupViewModel that shares the same click listener and selected tag ids, and the
 * results are exposed as a bindable list for the level-2 item layout.
 */
package app.cat.filter;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatGroupListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatSubListItemDto;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.cat.group.CatSubGroupViewModel;
import app.cat.group.CatTagClickListener;
import app.util.CommonUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.List;

public class CatGroupLevel2ViewModel extends BaseObservable {
    public final ObservableList<CatSubGroupViewModel> children = new ObservableArrayList<>();
    public final ItemBinding<CatSubGroupViewModel> adapter = ItemBinding.of(BR.item, R.layout.item_layout_cat_group_list_level2_item);
    public CatGroupLevel2ViewModel(
            final ZZCiCatGroupListItemDto catGroupListItemDto,
            final CatTagClickListener listener,
            final List<Long> selectedCatTagIds
    ) {
        // When CommonUtils.isNotEmpty rejects cat_sub_list, children stays empty and no sub-group
        // is built.
        if (CommonUtils.isNotEmpty(catGroupListItemDto.cat_sub_list)) {
            final List<CatSubGroupViewModel> subs = new ArrayList<>();
            for (ZZCiCatSubListItemDto subListItemDto : catGroupListItemDto.cat_sub_list) {
                final CatSubGroupViewModel subGroupViewModel = new CatSubGroupViewModel(subListItemDto, listener, selectedCatTagIds);
                subs.add(subGroupViewModel);
            }
            // One addAll on the observable list raises a single range-insert notification instead
            // of one per sub-group.
            children.addAll(subs);
        }
    }
}
