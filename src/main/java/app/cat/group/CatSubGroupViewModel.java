/*
 * Models one sub-group of category tags. It keeps the source DTO and wraps each child tag in a
 * CatTagItemViewModel whose initial checked state comes from the given id list. It also decides
 * whether the sub-group starts expanded: the DTO's app_expanded flag sets this, but any
 * pre-checked tag forces it open.
 */
package app.cat.group;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatSubListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.util.CommonUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CatSubGroupViewModel extends BaseObservable {
    public ZZCiCatSubListItemDto subListItemDto;

    /**
     * Plain field with no notification of its own. Code that changes it after construction must
     * call notifyPropertyChanged(BR.isExpanded) itself, as CatFilterViewModel does.
     */
    public boolean expanded = false;

    public final ObservableList<CatTagItemViewModel> children = new ObservableArrayList<>();
    public final ItemBinding<CatTagItemViewModel> adapter = ItemBinding.of(BR.item, R.layout.item_layout_cat_group_list_level3_item);

    public CatSubGroupViewModel(
            final ZZCiCatSubListItemDto subListItemDto,
            final CatTagClickListener listener,
            final List<Long> checkedCatIds
    ) {
        // A null DTO leaves subListItemDto null, expanded false and children empty.
        if (subListItemDto == null) {
            return;
        }

        this.subListItemDto = subListItemDto;

        // A null id list behaves like an empty one: no tag starts checked.
        Set<Long> checkedCatIdSet = new HashSet<>();
        if (checkedCatIds != null) {
            checkedCatIdSet.addAll(checkedCatIds);
        }

        // Read before the tag loop so a checked tag can still override a false flag. With
        // app_expanded false and one checked child, expanded ends up true.
        if (subListItemDto.app_expanded != null) {
            this.expanded = subListItemDto.app_expanded;
        }

        if (CommonUtils.isNotEmpty(subListItemDto.children)) {
            final List<CatTagItemViewModel> tags = new ArrayList<>();
            for (ZZCiTagDto tag : subListItemDto.children) {
                boolean isChecked = checkedCatIdSet.contains(tag.id);
                CatTagItemViewModel catTagItemViewModel = new CatTagItemViewModel(tag, listener, isChecked);
                tags.add(catTagItemViewModel);
                if (isChecked) {
                    this.expanded = true;
                }
            }
            children.addAll(tags);
        }
    }
}
