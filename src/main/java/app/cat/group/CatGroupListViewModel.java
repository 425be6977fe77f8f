package app.cat.group;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatGroupListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatSubListItemDto;

import d.k.h_2;
import d.k.i_2;

import app.util.CommonUtils;

import h.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

public class CatGroupListViewModel extends d.k.a {
    public final i_2<CatSubGroupViewModel> children = new h_2<>();
    public final d_2<CatSubGroupViewModel> adapter = d_2.a(31, R.layout.item_layout_cat_group_list_level2_item);

    /**
     * Built the same way as CatGroupLevel2ViewModel: one sub-group per sub-list entry, with
     * selected ids deciding which tags start checked.
     */
    public CatGroupListViewModel(
            final ZZCiCatGroupListItemDto catGroupListItemDto,
            final CatTagClickListener listener,
            final List<Long> selectedCatTagIds
    ) {
        if (CommonUtils.isNotEmpty(catGroupListItemDto.cat_sub_list)) {
            final List<CatSubGroupViewModel> subs = new ArrayList<>();
            for (ZZCiCatSubListItemDto subListItemDto : catGroupListItemDto.cat_sub_list) {
                final CatSubGroupViewModel subGroupViewModel = new CatSubGroupViewModel(subListItemDto, listener, selectedCatTagIds);
                subs.add(subGroupViewModel);
            }
            children.addAll(subs);
        }
    }
}
