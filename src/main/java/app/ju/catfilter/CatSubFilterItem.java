package app.ju.catfilter;

import com.google.android.material.slider.RangeSlider;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuTagDto;

import app.ju.catgroup.CatGroupListener;

import d.k.h_2;
import d.k.i_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Second-level filter row holding its tags and expanded state. lengthRange is set only for
 * length-range rows and stays null elsewhere.
 */
public class CatSubFilterItem extends d.k.a implements e.d.a.a.z.a {
    public final i_2<CatTagFilterItem> tagItems = new h_2<>();
    public final h.a.a.d_2<CatTagFilterItem> tagItemBinding = h.a.a.d_2.a(31, R.layout.item_layout_ju_cat_filter_group_list_level3_item);

    public JuCatSubListItemDto subDto;
    public boolean expanded = false;

    public static class LengthRange {
        /**
         * Bounds used before the slider moves: 6 to 200.
         */
        public Integer minLength = 6;
        public Integer maxLength = 200;
    }

    public LengthRange lengthRange;

    public CatSubFilterItem(JuCatSubListItemDto subDto, CatGroupListener catGroupListener, ZZIxneRiaQueryDto searchQueryDto) {
        // A null subDto leaves subDto and lengthRange null, expanded false and no tags, so
        // isLengthRange returns false.
        if (subDto == null) {
            return;
        }

        this.subDto = subDto;

        if (subDto.app_expanded != null) {
            this.expanded = subDto.app_expanded;
        }

        // Ids are matched with equals through a HashSet, so a tag id matches only a catIdList
        // element of the same type and value.
        Set<Object> selectedCatIdList = new HashSet<>();
        if (e.d.a.a.a.N(searchQueryDto.catIdList)) {
            selectedCatIdList.addAll(searchQueryDto.catIdList);
        }

        if (e.d.a.a.a.N(subDto.children)) {
            ArrayList<CatTagFilterItem> catTagItemList = new ArrayList<>();
            for (JuTagDto tagDto : subDto.children) {
                boolean toSelected = selectedCatIdList.contains(tagDto.id);
                CatTagFilterItem catTagItem = new CatTagFilterItem(tagDto, catGroupListener, toSelected);
                catTagItemList.add(catTagItem);

                // Any preselected tag forces the row open, overriding app_expanded.
                if (toSelected) {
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
    public void c(Object slider, float value, boolean fromUser) {
        String log = "setRangeSliderListener values:" + ((RangeSlider) slider).getValues();
    }

    public boolean isLengthRange() {
        return subDto != null && subDto.isJuLengthRange();
    }
}
