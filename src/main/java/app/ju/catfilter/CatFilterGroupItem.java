package app.ju.catfilter;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;

import app.ju.catgroup.CatGroupListener;

import d.k.h_2;
import d.k.i_2;

import java.util.ArrayList;

public class CatFilterGroupItem extends d.k.a {
    public final i_2<CatSubFilterItem> subItems = new h_2<>();
    /**
     * Chooses the row layout per sub item: length-range subs get the length-type layout, all
     * others the plain level-2 layout.
     */
    public final h.a.a.e_2<CatSubFilterItem> subItemBinding = new h.a.a.e_2() {
        @Override
        public void a(h.a.a.d_2 itemBinding, int position, Object item) {
            int layoutRes = ((CatSubFilterItem) item).isLengthRange() ?
                    R.layout.item_layout_ju_cat_filter_group_list_level2_length_type_item
                    :
                    R.layout.item_layout_ju_cat_filter_group_list_level2_item;
            itemBinding.b = 31;
            itemBinding.c = layoutRes;
        };
    };

    public JuCatGroupListItemDto groupDto;

    /**
     * Builds one sub filter item per cat_sub_list entry, in list order. The query is passed down
     * so that tags it already holds start checked.
     */
    public CatFilterGroupItem(JuCatGroupListItemDto groupListItemDto, final CatGroupListener catGroupListener, final ZZIxneRiaQueryDto searchQueryDto) {
        this.groupDto = groupListItemDto;

        // When this check fails, subItems stays empty.
        if (e.d.a.a.a.N(groupListItemDto.cat_sub_list)) {
            ArrayList<CatSubFilterItem> catSubListItemList = new ArrayList<>();
            for (JuCatSubListItemDto subCatDto : groupListItemDto.cat_sub_list) {
                CatSubFilterItem subGroupItem = new CatSubFilterItem(subCatDto, catGroupListener, searchQueryDto);
                catSubListItemList.add(subGroupItem);
            }
            this.subItems.addAll(catSubListItemList);
        }
    }
}
