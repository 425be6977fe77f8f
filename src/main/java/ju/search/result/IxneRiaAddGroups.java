/*
 * Runnable that IxneRiaLoadCallback.onSuccess posts. It turns each loaded category group into a
 * CatFilterGroupItem tied to the activity and the query, then appends them all to the filter
 * adapter's groupItems.
 */
package ju.search.result;

import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;

import app.ju.catfilter.CatFilterGroupItem;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class IxneRiaAddGroups implements Runnable {
    public final IxneRiaLoadCallback owner;
    public final List groups;
    public final ZZIxneRiaQueryDto query;

    public IxneRiaAddGroups(IxneRiaLoadCallback owner, List groups, ZZIxneRiaQueryDto query) {
        this.owner = owner;
        this.groups = groups;
        this.query = query;
    }

    @Override
    public final void run() {
        var activity = owner.activity;
        var filterModel = activity.filterAdapter;
        var list = this.groups;
        // When CommonUtils.isCollectionEmpty reports the list empty, groupItems is left as it is.
        if (!CommonUtils.isCollectionEmpty(list)) {
            // Items are collected in a separate list and added with one addAll, so groupItems
            // changes once per run instead of once per group.
            var catGroupItemList = new ArrayList();
            for (JuCatGroupListItemDto catGroupItemDto : (List<JuCatGroupListItemDto>) list) {
                var catGroupItem = new CatFilterGroupItem(catGroupItemDto, activity, this.query);
                catGroupItemList.add(catGroupItem);
            }
            filterModel.groupItems.addAll(catGroupItemList);
        }
    }
}
