/*
 * Receives the results of a favorites search and hands each outcome to a task posted on
 * TaskExecutor. Success appends the page via FavAppendTask, and errors become a toast through
 * FavErrorTask. Finish ends loading via FavEmptyTask, which uses loadMore to decide whether to
 * close the list.
 */
package app.ju.fav.list;

import com.synotra.zucizaoju.activity.ju.fav.JuFavActivity;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import app.ixneria.SearchManager;
import app.storage.TaskExecutor;

import java.util.List;

public class FavSearchCallback implements SearchManager.SearchCallback {
    public final JuFavActivity activity;
    public final ZZIxneRiaQueryDto query;
    public final boolean loadMore;

    public FavSearchCallback(JuFavActivity juFavActivity, ZZIxneRiaQueryDto query, boolean z) {
        this.activity = juFavActivity;
        this.query = query;
        this.loadMore = z;
    }

    @Override
    public void onFinish() {
        boolean z = this.loadMore;
        TaskExecutor.post(new FavEmptyTask(this, z));
    }

    @Override
    public void onError(Throwable th, Integer num, String str) {
        String str2 = str;
        // With a throwable, the message gains its text: "timeout" plus an exception message
        // "reset" gives "timeout, e:reset". A null str becomes "null" in the builder.
        if (th != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(", e:");
            sb.append(th.getMessage());
            str2 = sb.toString();
        }
        TaskExecutor.post(new FavErrorTask(this, str2));
    }

    @Override
    public void onSuccess(List<ZZIxneRiaItemDto> list, Boolean bool, Integer num) {
        ZZIxneRiaQueryDto query = this.query;
        TaskExecutor.post(new FavAppendTask(this, list, query));
    }
}
