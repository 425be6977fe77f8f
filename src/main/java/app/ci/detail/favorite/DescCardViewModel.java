/*
 * Holds one description card for a word: its name, a URL string and a list of info DTOs. Each DTO
 * is wrapped in a DescItemViewModel and exposed as an observable list that data binding renders
 * with the desc card item layout. The items are built once, in the constructor; nothing here
 * updates descItems afterwards.
 */
package app.ci.detail.favorite;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailInfoListByPyEnItemDto;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;

public class DescCardViewModel extends androidx.databinding.BaseObservable {
    public List<ZZCiDetailInfoListByPyEnItemDto> dtoList;

    public String ciName;
    public String bkUrl;
    public final me.tatarka.bindingcollectionadapter2.ItemBinding<DescItemViewModel> descItemBinding;
    public final androidx.databinding.ObservableList<DescItemViewModel> descItems;

    public DescCardViewModel(String ciName, String bkUrl, List<ZZCiDetailInfoListByPyEnItemDto> dtoList) {
        me.tatarka.bindingcollectionadapter2.ItemBinding<DescItemViewModel> binding = me.tatarka.bindingcollectionadapter2.ItemBinding.of(BR.item, R.layout.item_layout_ci_detail_desc_card_item);
        this.descItemBinding = binding;
        androidx.databinding.ObservableArrayList<DescItemViewModel> observableItems = new androidx.databinding.ObservableArrayList<>();
        this.descItems = observableItems;
        this.ciName = ciName;
        this.bkUrl = bkUrl;
        this.dtoList = dtoList;

        // A null or empty dtoList leaves descItems empty. The wrappers are collected first and
        // then added with a single addAll, so observers of the ObservableArrayList receive one
        // range insertion instead of one per item.
        if (!CommonUtils.isCollectionEmpty(dtoList)) {
            List<DescItemViewModel> tempList = new ArrayList<>();
            for (ZZCiDetailInfoListByPyEnItemDto itemDto : dtoList) {
                tempList.add(new DescItemViewModel(itemDto));
            }

            observableItems.addAll(tempList);
        }
    }
}
