/*
 * Builds an observable group for a detail page: a title and bkUrl string plus an observable list
 * of DescItemViewModel, one per DescListItem from the DTO. A collection adapter can render items
 * with itemBinding, which inflates the desc card item layout and sets each element as the item
 * variable.
 */
package app.zi.detail.items;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;

import app.util.CommonUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DescCardGroup extends BaseObservable {
    public String title;
    public String bkUrl;

    /**
     * Binds each element to the layout's item variable, so that layout must declare a variable
     * with that id.
     */
    public final ItemBinding<DescItemViewModel> itemBinding = ItemBinding.of(BR.item, R.layout.item_layout_zi_detail_vp_desc_card_item);
    public final ObservableList<DescItemViewModel> items = new ObservableArrayList<>();

    public DescCardGroup(
            String title,
            String bkUrl,
            List<ZZZiDetailItemDto.DescListItem> itemDtoList
    ) {
        super();

        this.title = title;
        this.bkUrl = bkUrl;
        if (!CommonUtils.isCollectionEmpty(itemDtoList)) {
            List<DescItemViewModel> itemList = new ArrayList<>();
            for (ZZZiDetailItemDto.DescListItem item : itemDtoList) {
                DescItemViewModel itemVM = new DescItemViewModel(item);
                itemList.add(itemVM);
            }
            // Wrapping into a plain list first and adding once makes ObservableArrayList send a
            // single range-insert notice instead of one per item; DTO order is kept.
            items.addAll(itemList);
        }
    }
}
