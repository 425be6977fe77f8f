/*
 * Builds one group of the plain category list, with no selection state: each cat_sub_list entry
 * becomes a CatSubGroupItem sharing the given tag-click listener, all shown with the second-level
 * layout.
 */
package app.ju.catgroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.util.CommonUtils;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;


import java.util.ArrayList;

public class CatGroupItem extends BaseObservable {
    public final ObservableList<CatSubGroupItem> subItems = new ObservableArrayList<>();
    public final ItemBinding<CatSubGroupItem> subItemBinding = ItemBinding.of(BR.item, R.layout.item_layout_ju_cat_group_list_level2_item);

    public JuCatGroupListItemDto groupDto;

    public CatGroupItem(JuCatGroupListItemDto groupListItemDto, CatGroupListener catGroupListener) {
        this.groupDto = groupListItemDto;

        // groupListItemDto must not be null; with an empty sub list subItems stays empty.
        if (CommonUtils.isNotEmpty(groupListItemDto.cat_sub_list)) {
            ArrayList<CatSubGroupItem> subGroupItemList = new ArrayList<>();
            for (JuCatSubListItemDto subGroupDto : groupListItemDto.cat_sub_list) {
                CatSubGroupItem subGroupItem = new CatSubGroupItem(subGroupDto, catGroupListener);
                subGroupItemList.add(subGroupItem);
            }
            // Collecting first and adding once makes the observable list report one insertion
            // rather than one per item.
            this.subItems.addAll(subGroupItemList);
        }
    }
}
