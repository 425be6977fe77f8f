/*
 * Builds one filter section from a sub-category. Its child tags become CatTagFilterItems, checked
 * when their id is in the query's catIdList. The section opens when the dto asks for it or any tag
 * is checked. Length-range sections also get a LengthRange, whose bounds RangeSliderListener
 * overwrites from the slider thumbs.
 */
package app.ju.catfilter;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import app.util.CommonUtils;

import com.google.android.material.slider.RangeSlider;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuTagDto;

import app.ju.catgroup.CatGroupListener;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class CatSubFilterItem extends BaseObservable implements RangeSlider.OnChangeListener {
    public final ObservableList<CatTagFilterItem> tagItems = new ObservableArrayList<>();
    public final ItemBinding<CatTagFilterItem> tagItemBinding = ItemBinding.of(BR.item, R.layout.item_layout_ju_cat_filter_group_list_level3_item);

    public JuCatSubListItemDto subDto;
    public boolean expanded = false;

    public static class LengthRange {
        public Integer minLength = 6;
        public Integer maxLength = 200;
    }

    public LengthRange lengthRange;

    public CatSubFilterItem(JuCatSubListItemDto subDto, CatGroupListener catGroupListener, ZZIxneRiaQueryDto searchQueryDto) {
        if (subDto == null) {
            // A null dto leaves a collapsed item with null subDto, no tags and no lengthRange.
            return;
        }

        this.subDto = subDto;

        if (subDto.app_expanded != null) {
            this.expanded = subDto.app_expanded;
        }

        Set<Object> selectedCatIdList = new HashSet<>();
        // searchQueryDto must not be null; an empty catIdList leaves every tag unchecked.
        if (CommonUtils.isNotEmpty(searchQueryDto.catIdList)) {
            selectedCatIdList.addAll(searchQueryDto.catIdList);
        }

        if (CommonUtils.isNotEmpty(subDto.children)) {
            ArrayList<CatTagFilterItem> catTagItemList = new ArrayList<>();
            for (JuTagDto tagDto : subDto.children) {
                // Lookup uses equals on the boxed values, so an id matches only an entry of the
                // same type and value. Example: catIdList [5] with child ids 3, 5 and 8 checks
                // only tag 5.
                boolean toSelected = selectedCatIdList.contains(tagDto.id);
                CatTagFilterItem catTagItem = new CatTagFilterItem(tagDto, catGroupListener, toSelected);
                catTagItemList.add(catTagItem);

                if (toSelected) {
                    // This runs after app_expanded was copied, so a checked tag opens the section
                    // even when the dto says false.
                    this.expanded = true;
                }
            }
            this.tagItems.addAll(catTagItemList);
        }

        if (this.isLengthRange()) {
            this.lengthRange = new LengthRange();
        }
    }

    @Override
    public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        String log = "setRangeSliderListener values:" + slider.getValues();
    }

    public boolean isLengthRange() {
        return subDto != null && subDto.isJuLengthRange();
    }
}
