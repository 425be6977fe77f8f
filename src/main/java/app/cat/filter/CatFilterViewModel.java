/*
 * Holds the top level of the category filter as a bindable list of CatGroupLevel2ViewModel
 * entries, and brings their tag check marks in line with a search query. applySearchFilter walks
 * each group, then each group's sub-groups, then each sub-group's tags, and sets each tag through
 * CatTagItemViewModel.setChecked. Tags of the pinyin first letter type are matched against the
 * query's lang; all other tags are matched against its catIdList. Any sub-group holding a match is
 * expanded.
 */
package app.cat.filter;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchQueryDto;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.cat.group.CatSubGroupViewModel;
import app.cat.group.CatTagItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.HashSet;
import java.util.Set;

public class CatFilterViewModel extends BaseObservable {
    public final ObservableList<CatGroupLevel2ViewModel> groups = new ObservableArrayList<>();
    /**
     * Binds each group to BR.item inside the level-1 filter group item layout.
     */
    public final ItemBinding<CatGroupLevel2ViewModel> adapter = ItemBinding.of(BR.item, R.layout.item_layout_cat_filter_group_level1_item);
    /**
     * 应用搜索过滤参数，以便根据搜索参数进行联动选中标签
     */
    public void applySearchFilter(ZZCiSearchQueryDto queryDto) {
        // A null catIdList returns before anything is touched, so even the lang-based pinyin tags
        // keep their old state.
        if (queryDto.catIdList == null) {
            return;
        }
        if (this.groups == null) {
            return;
        }

        // Holds zero or one value. A null lang leaves it empty, which unchecks every pinyin first
        // letter tag below.
        Set<String> langs = new HashSet<>();
        if (queryDto.lang!=null) {
            langs.add(queryDto.lang);
        }
        // Copied into a set so each id lookup in the inner loop is a hash check, not a list scan.
        Set<Long> cat_ids = new HashSet<>(queryDto.catIdList);
        for (CatGroupLevel2ViewModel groupLevel2ViewModel : groups) {
            if (groupLevel2ViewModel.children == null) {
                continue;
            }
            for (CatSubGroupViewModel subGroupViewModel : groupLevel2ViewModel.children) {
                if (subGroupViewModel.children == null) {
                    continue;
                }
                boolean anyTagFound = false;
                for (CatTagItemViewModel itemViewModel : subGroupViewModel.children) {
                    if (itemViewModel == null || itemViewModel.tag == null) {
                        continue;
                    }
                    if (itemViewModel.isPinyinFirstLetter()) {
                        // Matched by tag name: with lang "b", the tag named "b" is checked and
                        // every other pinyin tag is cleared.
                        if (langs.contains(itemViewModel.tag.name)) {
                            itemViewModel.setChecked(true);
                            anyTagFound = true;
                        } else {
                            itemViewModel.setChecked(false);
                        }
                    } else {
                        // A tag with no id keeps whatever checked state it had and does not count
                        // towards expanding its sub-group.
                        if (itemViewModel.tag.id==null) {
                            continue;
                        }

                        if (cat_ids.contains(itemViewModel.tag.id)) {
                            itemViewModel.setChecked(true);
                            anyTagFound = true;
                        } else {
                            itemViewModel.setChecked(false);
                        }
                    }
                }

                // Only ever expands. A sub-group with no match keeps its current state, and
                // notifyPropertyChanged(BR.isExpanded) runs only on an actual change.
                if (anyTagFound) {
                    if (!subGroupViewModel.expanded) {
                        subGroupViewModel.expanded = true;
                        subGroupViewModel.notifyPropertyChanged(BR.isExpanded);
                    }
                }
            }
        }
    }
}
