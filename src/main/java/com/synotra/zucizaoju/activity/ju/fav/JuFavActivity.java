/*
 * A paged list of favourited items. loadFavorites starts a LoadFavListRunnable with the current
 * cursor, guarded by the adapter's loading and active flags, and FavListLoadCallback gives the
 * runnable and the tasks it posts a way back to this activity. Tapping detail on a row
 * unfavourites it: FavManager.deleteFav runs first, and only on success is a FavRemoveItemTask
 * posted to drop the row.
 */
package com.synotra.zucizaoju.activity.ju.fav;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import app.storage.TaskExecutor;
import app.ui.binding.RecyclerBinding;
import fav.realm.async.FavManager;
import fav.realm.async.LoadFavListRunnable;
import app.ju.action.JuActionManager;
import app.navigation.Navigator;
import app.splash.BaseActivity;
import app.ju.fav.list.FavRemoveItemTask;
import app.ju.fav.list.FavScrollListener;
import ju.fav.search.list.JuFavSearchList;
import app.search.result.SearchItem;
import app.util.CommonUtils;

public class JuFavActivity extends BaseActivity implements SearchItem.SearchItemListener {

    public JuFavSearchList favAdapter;

    public RecyclerView resultsView;

    public static final int DEFAULT_PAGE = 0;
    // 增量游标
    public long cursorId = Long.MAX_VALUE;

    public synchronized void loadFavorites() {
        // Returns while a load is in flight or when the list is inactive, so repeated scroll
        // triggers do not start overlapping loads.
        if (favAdapter.loading || !favAdapter.active) {
            return;
        }
        // The loading flag is set before the task is queued, inside the lock, so a concurrent call
        // sees it.
        favAdapter.setLoading(true);

        Long cid = this.cursorId;
        FavManager.FavListCallback callback = new FavListLoadCallback(this);
        TaskExecutor.execute(new LoadFavListRunnable(cid, callback));
    }

    /**
     * Carries this page to LoadFavListRunnable and the tasks it posts back.
     */
    public static class FavListLoadCallback implements FavManager.FavListCallback {
        public final JuFavActivity activity;

        public FavListLoadCallback(JuFavActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Removes the row of an unfavourited item once the delete has succeeded.
     */
    public static class RemoveFavCallback implements FavManager.FavCallback {
        public final JuFavActivity activity;
        public final SearchItem item;

        public RemoveFavCallback(JuFavActivity activity, SearchItem item) {
            this.activity = activity;
            this.item = item;
        }

        @Override
        public void onSuccess() {
            // The row removal is posted through TaskExecutor.post instead of running in the delete
            // callback.
            TaskExecutor.post(new FavRemoveItemTask(this, item));
        }

        @Override
        public void onError(Exception e) {
            // On failure the error is only reported, and the row stays in the list.
            CommonUtils.reportError(e, "in JuFavActivity.onBtnFavClick");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ju_fav);

        favAdapter = new JuFavSearchList();

        binding.setItem(favAdapter);

        // The toolbar is set up before the title view is looked up.
        setupToolbar();

        TextView title = findViewById(R.id.toolbar_title);
        if (title != null) {
            title.setText("收藏的句子");
        }

        // The first page is requested before the scroll listener is attached, so scrolling cannot
        // trigger a load ahead of it.
        loadFavorites();

        resultsView = findViewById(R.id.search_result_recycler_view);
        resultsView.addOnScrollListener(new FavScrollListener(this));
    }

    @Override
    public void onItemClick(SearchItem item) {

    }

    @Override
    public void onLike(SearchItem item) {
        if (item.item != null) {
            JuActionManager.like(item.item.id);
        }
    }

    @Override
    public void onDislike(SearchItem item) {
        if (item.item != null) {
            JuActionManager.dislike(item.item.id);
        }
    }

    @Override
    public void onShare(SearchItem item) {
        if (item.item != null && item.item.id != null) {
            boolean copied = CommonUtils.copyToClipboard(this, item.item.id.toString());
            if (copied) {
                app.util2.CommonUtils.showToastTop(this, "已复制到剪切板");
            }
        }
    }

    @Override
    public void onCopy(SearchItem item) {
        // Unlike onShare, the id is not null-checked before opening the detail page.
        if (item.item != null) {
            ZZIxneRiaItemDto dto = item.item;
            Navigator.openLanteBex(this, dto.id, dto.ju);
        }
    }

    @Override
    public void onDetail(final SearchItem item) {
        // The row is unchecked at once, before the delete finishes. item.item is read without a
        // null check, so it must be set here.
        item.setChecked(false);
        FavManager.deleteFav(item.item.id, new RemoveFavCallback(this, item));
    }
}
