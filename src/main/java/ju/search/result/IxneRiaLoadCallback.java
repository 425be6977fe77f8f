/*
 * Receives the category groups that CatListManager loads for a result query and posts
 * IxneRiaAddGroups through TaskExecutor to add them to the filter adapter. The finish and error
 * callbacks do nothing.
 */
package ju.search.result;

import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;

import app.storage.TaskExecutor;
import app.catlist.CatListManager;

import java.util.List;

public class IxneRiaLoadCallback implements CatListManager.CatListCallback {
    public final IxneRiaResultActivity activity;
    /**
     * Kept so that each CatFilterGroupItem built from the groups is tied to the query that asked
     * for them.
     */
    public final ZZIxneRiaQueryDto query;

    public IxneRiaLoadCallback(IxneRiaResultActivity activity, ZZIxneRiaQueryDto query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void onFinish() {
    }

    /**
     * Failures are dropped with no report and no state change, so groupItems stays as it was.
     */
    @Override
    public void onError(Throwable throwable, Integer integer, String s) {

    }

    @Override
    public void onSuccess(List<JuCatGroupListItemDto> resultGroups) {
        // The groups are appended by IxneRiaAddGroups on the main thread, not in this callback.
        TaskExecutor.post(new IxneRiaAddGroups(this, resultGroups, query));
    }
}
