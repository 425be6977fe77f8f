/*
 * Builds one sub-category section of the plain category list. Its child tags become CatTagItems
 * sharing the listener and shown with the third-level layout. The section starts open only when
 * the dto's app_expanded is true. Unlike CatSubFilterItem it keeps no selection and no length
 * range.
 */
package app.ju.catgroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.util.CommonUtils;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuTagDto;


import java.util.ArrayList;

public class CatSubGroupItem extends BaseObservable {
    public final ObservableList<CatTagItem> tagItems = new ObservableArrayList<>();
    public final ItemBinding<CatTagItem> tagItemBinding = ItemBinding.of(BR.item, R.layout.item_layout_ju_cat_group_list_level3_item);

    public JuCatSubListItemDto subDto;
    public boolean expanded = false;

    public CatSubGroupItem(JuCatSubListItemDto subDto, CatGroupListener tagItemListener) {
        if (subDto == null) {
            // A null dto gives an item with null subDto, no tags and expanded false.
            return;
        }
        this.subDto = subDto;

        // A null app_expanded keeps the collapsed default.
        if (subDto.app_expanded != null) {
            this.expanded = subDto.app_expanded;
        }

        if (CommonUtils.isNotEmpty(subDto.children)) {
            ArrayList<CatTagItem> catTagItemList = new ArrayList<>();
            for (JuTagDto tagDto : subDto.children) {
                CatTagItem catTagItem = new CatTagItem(tagDto, tagItemListener);
                catTagItemList.add(catTagItem);
            }
            this.tagItems.addAll(catTagItemList);
        }
    }
}
