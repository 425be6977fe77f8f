/*
 * A detail page for one item whose text and id arrive as the JU_CONTENT and JU_ID extras. onCreate
 * starts three background jobs: LanteBexTask loads the item through DetailLoadCallback,
 * loadResults runs SimilarSearchTask for a list of similar items, and an async Realm transaction
 * loads the favourite state. Results come back through callbacks that post tasks with
 * TaskExecutor.post. loadingState.loadingMore keeps similar-item loads from overlapping. The Realm
 * instance opened in onCreate is closed in onDestroy.
 */
package com.synotra.zucizaoju.activity.ju.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import app.storage.TaskExecutor;
import app.ui.binding.SearchResultBaseBinding;
import fav.realm.async.FavManager;
import fav.realm.async.LoadFavErrorLogger;
import fav.realm.async.LoadFavTransaction;
import fav.realm.async.NoopSuccessCallback;
import app.ju.action.JuActionManager;
import app.lantebex.LanteBexTask;
import app.ixneria.SearchManager;
import app.ixneria.SimilarSearchTask;
import app.navigation.Navigator;
import app.ju.detail.task.DetailIdCallback;
import app.ju.detail.task.DetailLoadCallback;
import app.ju.detail.task.DetailScrollListener;
import app.ju.detail.task.SearchResultTask;
import app.ju.detail.task.ShowTextTask;
import app.ju.detail.favorite.FavController;
import app.ju.detail.favorite.LanteBexHost;
import app.search.result.SearchItem;
import app.search.result.SearchResultViewModel;
import app.util.CommonUtils;

import io.realm.Realm;

import java.util.List;

public class LanteBexActivity extends AppCompatActivity implements
        SearchItem.SearchItemListener,
        SearchResultViewModel.SearchCallback,
        LanteBexHost,
        FavController.ChipListener {

    /**
     * view model
     */
    public SearchResultViewModel loadingState;
    /**
     * Bound as the result item and carries the busy flag used to mark the detail load as running.
     */
    public FavController tagAdapter;

    /**
     * 查询参数
     */
    public ZZIxneRiaQueryDto queryDto;

    public NestedScrollView scrollView;

    /**
     * Opened only when the favourite lookup starts, and closed and cleared in onDestroy.
     */
    private Realm realm;

    /**
     * The lock plus the loadingMore flag make a second call return at once while a load is in
     * flight. The flag is cleared only by DetailActivityCallback.onFinish.
     */
    public final synchronized void loadResults(final ZZIxneRiaQueryDto queryDto) {
        if (loadingState.loadingMore) return;

        loadingState.setLoadingMore(true);
        // The callback keeps the query so the posted SearchResultTask knows which query the page
        // belongs to.
        DetailActivityCallback callback = new DetailActivityCallback(this, queryDto);

        if (queryDto != null) {
            TaskExecutor.execute(new SimilarSearchTask(queryDto, callback));
        }
    }

    /**
     * Receives the similar-sentence pages for loadResults and hands them to the main thread.
     */
    public static class DetailActivityCallback implements SearchManager.SearchCallback {
        public final LanteBexActivity activity;
        public final ZZIxneRiaQueryDto queryDto;

        public DetailActivityCallback(LanteBexActivity activity, ZZIxneRiaQueryDto queryDto) {
            this.activity = activity;
            this.queryDto = queryDto;
        }

        @Override
        public void onFinish() {
            // Clearing the flag is what lets the next loadResults call proceed.
            activity.loadingState.setLoadingMore(false);
        }

        @Override
        public void onError(Throwable t, Integer errorCode, String errorMsg) {
            // For example, errorMsg "timeout" with a throwable message "reset" gives
            // "timeout:reset". Without a throwable, errorMsg is used unchanged.
            String message = errorMsg;
            if (t != null) {
                message = String.format("%s:%s", errorMsg, t.getMessage());
            }
            // Errors are posted as a ShowTextTask rather than shown from this callback directly.
            TaskExecutor.post(new ShowTextTask(this, message));
        }

        @Override
        public void onSuccess(List<ZZIxneRiaItemDto> list, Boolean hasMore, Integer total) {
            // The page, its total and the hasMore flag are all handed on together in one posted
            // task.
            TaskExecutor.post(new SearchResultTask(this, queryDto, list, total, hasMore));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SearchResultBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ju_detail);

        /*   tags   */
        ChipGroup chipGroup = findViewById(R.id.tags_chip_group);
        tagAdapter = new FavController(this, this, chipGroup);
        tagAdapter.chipListener = this;
        // The favourite toasts are shown on this page.
        tagAdapter.context = this;

        /*   results  */
        loadingState = new SearchResultViewModel(this);

        binding.setResultItem(tagAdapter);
        binding.setInfoItem(loadingState);

        // query
        Intent i = getIntent();
        String queryStr = i.getStringExtra("JU_CONTENT");
        // getLongExtra returns -1 when the extra is absent, and the result is boxed into a Long.
        Long id = i.getLongExtra("JU_ID", -1L);

        // The same dto is kept in the field and passed to loadResults for the first page.
        queryDto = new ZZIxneRiaQueryDto();
        queryDto.query = queryStr;
        queryDto.activityId = id;

        if (!tagAdapter.busy) {
            if (!tagAdapter.busy) {
                // Setting busy and notifying BR.isDetailLoading updates the bound loading state
                // before the task starts.
                tagAdapter.busy = true;
                tagAdapter.notifyPropertyChanged(BR.isDetailLoading);
            }
            DetailLoadCallback callback = new DetailLoadCallback(this);
            if (id != null) {
                TaskExecutor.execute(new LanteBexTask(id, callback));
            }
        }

        RecyclerView view = findViewById(R.id.search_result_recycler_view);
        scrollView = findViewById(R.id.search_result_nested_scroll_view);
        // The scroll listener receives this activity so it can reach its fields and methods.
        scrollView.setOnScrollChangeListener(new DetailScrollListener(this));

        loadResults(queryDto);

        DetailIdCallback favCallback = new DetailIdCallback(this, id);
        if (id != null) {
            FavManager favManager = FavManager.getInstance();
            // getDefaultInstance opens a Realm that must be closed, so it is kept in a field for
            // onDestroy.
            realm = Realm.getDefaultInstance();
            // The transaction, the success callback and the error callback all share the same
            // FavManager; the error callback also gets favCallback.
            realm.executeTransactionAsync(
                    new LoadFavTransaction(favManager, id, favCallback),
                    new NoopSuccessCallback(favManager),
                    new LoadFavErrorLogger(favManager, favCallback));
        }
    }

    @Override
    public void onItemClick(SearchItem item) {
        // Clicking a row only removes it from the bound list.
        loadingState.items.remove(item);
    }

    @Override
    public void onDataChanged(SearchResultViewModel vm) {

    }

    @Override
    public void onLike(SearchItem item) {
        if (item.item != null) {
            JuActionManager.like(item.item.id);
        }
    }

    @Override
    public void onShare(SearchItem item) {
        if (item.item != null && item.item.id != null) {
            // The item id is what gets copied, not its text, and the toast appears only when
            // copying succeeded.
            boolean copied = CommonUtils.copyToClipboard(this, item.item.id.toString());
            if (copied) {
                app.util2.CommonUtils.showToastTop(this, "已复制到剪切板");
            }
        }
    }

    @Override
    public void onDetail(SearchItem item) {
        CommonUtils.handleFavoriteClick(item, this);
    }

    @Override
    public void onCopy(SearchItem item) {
        if (item.item != null && item.item.id != null) {
            ZZIxneRiaItemDto dto = item.item;
            // Opens another detail page for the tapped item, using its id and ju text.
            Navigator.openLanteBex(this, dto.id, dto.ju);
        }
    }

    @Override
    public void onDestroy() {
        if (realm != null) {
            realm.close();
            // Clearing the field after closing stops a later call from closing it a second time.
            realm = null;
        }
        super.onDestroy();
    }

    @Override
    public void onHeaderClick() {

    }

    @Override
    public void onSortChanged(SearchResultViewModel vm) {

    }

    @Override
    public void onLoadMore(SearchResultViewModel vm) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onEmptyClick() {
    }

    @Override
    public void onDislike(SearchItem item) {
        if (item.item != null) {
            JuActionManager.dislike(item.item.id);
        }
    }
}
