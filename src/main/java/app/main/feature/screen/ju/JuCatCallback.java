/*
 * Receives sentence category groups from CatListManager and appends them to the activity's tag
 * list model. onSuccess ignores a null or empty result, then posts the work through TaskExecutor
 * instead of changing the model on the calling thread. Each DTO becomes a CatGroupItem tied to the
 * activity. onFinish and onError do nothing.
 */
package app.main.feature.screen.ju;

import com.synotra.zucizaoju.activity.ju.IxneRiaActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;

import app.util.CommonUtils;
import app.storage.TaskExecutor;
import app.catlist.CatListManager;
import app.ju.catgroup.CatGroupItem;
import app.ju.catgroup.CatGroupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 句子分类列表请求的回调
 */
public class JuCatCallback implements CatListManager.CatListCallback {
    public final IxneRiaActivity activity;

    public JuCatCallback(IxneRiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final List<JuCatGroupListItemDto> groups) {
        if (CommonUtils.isCollectionEmpty(groups)) {
            return;
        }
        // groups is final so that the posted runnable can read it when it runs later; the runnable
        // also reads activity.tagListModel only at that time.
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                CatGroupModel tagListModel = activity.tagListModel;
                if (!CommonUtils.isCollectionEmpty(groups)) {
                    // All items are built first, so the model receives them in one addAll call in
                    // the same order as the DTOs.
                    List<CatGroupItem> groupItems = new ArrayList<>();
                    for (JuCatGroupListItemDto group : groups) {
                        groupItems.add(new CatGroupItem(group, activity));
                    }
                    // This only appends and never clears tagListModel.groupItems, so each
                    // successful call adds its groups again.
                    tagListModel.groupItems.addAll(groupItems);
                }
            }
        });
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(Throwable t, Integer errorCode, String rawContent) {
    }
}
