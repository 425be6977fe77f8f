/*
 * Turns one category group from the search response into a filter row. The constructor wraps each
 * entry of the group's cat_sub_list in a CatSubFilterItem, handing every one the same tag-click
 * listener and the current query so tags already in the query start checked. subItemBinding picks
 * each row's layout at bind time: length-range rows get the slider layout, the rest the plain
 * second-level layout.
 */
package app.ju.catfilter;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import app.util.CommonUtils;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;

import app.ju.catgroup.CatGroupListener;


import java.util.ArrayList;

public class CatFilterGroupItem extends BaseObservable {
    public final ObservableList<CatSubFilterItem> subItems = new ObservableArrayList<>();
    public final OnItemBind<CatSubFilterItem> subItemBinding = new OnItemBind<CatSubFilterItem>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CatSubFilterItem item) {
            // A null subDto makes isLengthRange false, so an item built from a null list entry
            // falls back to the plain layout.
            int layoutRes = item.isLengthRange() ?
                    R.layout.item_layout_ju_cat_filter_group_list_level2_length_type_item
                    :
                    R.layout.item_layout_ju_cat_filter_group_list_level2_item;
            itemBinding.set(BR.item, layoutRes);
        };
    };

    public JuCatGroupListItemDto groupDto;

    public CatFilterGroupItem(JuCatGroupListItemDto groupListItemDto, final CatGroupListener catGroupListener, final ZZIxneRiaQueryDto searchQueryDto) {
        this.groupDto = groupListItemDto;

        if (CommonUtils.isNotEmpty(groupListItemDto.cat_sub_list)) {
            ArrayList<CatSubFilterItem> catSubListItemList = new ArrayList<>();
            for (JuCatSubListItemDto subCatDto : groupListItemDto.cat_sub_list) {
                CatSubFilterItem subGroupItem = new CatSubFilterItem(subCatDto, catGroupListener, searchQueryDto);
                catSubListItemList.add(subGroupItem);
            }
            // Items are gathered first and added with one addAll, so the observable list reports a
            // single insertion instead of one per item.
            this.subItems.addAll(catSubListItemList);
        }
    }
}
