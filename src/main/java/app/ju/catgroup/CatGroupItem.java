package app.ju.catgroup;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;

import d.k.h_2;
import d.k.i_2;

import java.util.ArrayList;

public class CatGroupItem extends d.k.a {
    public final i_2<CatSubGroupItem> subItems = new h_2<>();
    public final h.a.a.d_2<CatSubGroupItem> subItemBinding = h.a.a.d_2.a(31, R.layout.item_layout_ju_cat_group_list_level2_item);

    public JuCatGroupListItemDto groupDto;

    /**
     * Builds one sub group item per cat_sub_list entry, in order. Unlike CatFilterGroupItem, it is
     * given no query, so nothing starts selected.
     */
    public CatGroupItem(JuCatGroupListItemDto groupListItemDto, CatGroupListener catGroupListener) {
        this.groupDto = groupListItemDto;

        if (e.d.a.a.a.N(groupListItemDto.cat_sub_list)) {
            ArrayList<CatSubGroupItem> subGroupItemList = new ArrayList<>();
            for (JuCatSubListItemDto subGroupDto : groupListItemDto.cat_sub_list) {
                CatSubGroupItem subGroupItem = new CatSubGroupItem(subGroupDto, catGroupListener);
                subGroupItemList.add(subGroupItem);
            }
            this.subItems.addAll(subGroupItemList);
        }
    }
}
