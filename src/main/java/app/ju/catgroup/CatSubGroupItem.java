package app.ju.catgroup;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatSubListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuTagDto;

import d.k.h_2;
import d.k.i_2;

import java.util.ArrayList;

public class CatSubGroupItem extends d.k.a {
    public final i_2<CatTagItem> tagItems = new h_2<>();
    public final h.a.a.d_2<CatTagItem> tagItemBinding = h.a.a.d_2.a(31, R.layout.item_layout_ju_cat_group_list_level3_item);

    public JuCatSubListItemDto subDto;
    public boolean expanded = false;

    /**
     * A null subDto returns early, leaving subDto null, expanded false and no tags.
     */
    public CatSubGroupItem(JuCatSubListItemDto subDto, CatGroupListener tagItemListener) {
        if (subDto == null) {
            return;
        }
        this.subDto = subDto;

        // expanded comes only from app_expanded here. Unlike CatSubFilterItem, a selected tag
        // cannot force the row open.
        if (subDto.app_expanded != null) {
            this.expanded = subDto.app_expanded;
        }

        if (e.d.a.a.a.N(subDto.children)) {
            ArrayList<CatTagItem> catTagItemList = new ArrayList<>();
            for (JuTagDto tagDto : subDto.children) {
                CatTagItem catTagItem = new CatTagItem(tagDto, tagItemListener);
                catTagItemList.add(catTagItem);
            }
            this.tagItems.addAll(catTagItemList);
        }
    }
}
