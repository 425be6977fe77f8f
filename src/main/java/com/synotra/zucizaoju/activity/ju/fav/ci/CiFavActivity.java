/*
 * Shows the user's favourite words as a list that loads more rows as it scrolls, and lets the user
 * open or remove each entry. onCreate binds the layout, sets the toolbar title, creates the two
 * binding models, attaches a CiFavScrollLoader and requests the first page. loadFavorites is the
 * single entry for page requests: it checks the loading flag and hasMore, marks loading, and runs
 * a FavPageLoadTask with lastFavId as the starting cursor and a FavLoadCallback that exposes this
 * activity. Removing an entry goes through FavRepository.deleteFav with a FavCallback, which later
 * posts a RemoveFavRunnable to drop the row.
 */
package com.synotra.zucizaoju.activity.ju.fav.ci;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchItemDto;

import app.splash.BaseActivity;
import app.storage.TaskExecutor;
import app.ci.search.list.CiSearchResultItem;
import app.ci.search.list.CiSearchViewModel;
import ci.fav.search.CiFavScrollLoader;
import ci.fav.search.state.CiFavSearchState;
import app.ui.binding.ListBinding;
import app.data.favdb.FavPageLoadTask;
import app.data.favdb.FavRepository;
import app.navigation.Navigator;

public class CiFavActivity extends BaseActivity
        implements CiSearchViewModel.CiSearchListener, CiSearchResultItem.ResultItemListener {
    public static final int PAGE_SIZE = 0;

    public CiFavSearchState favAdapter;
    public CiSearchViewModel listAdapter;
    public RecyclerView resultRecyclerView;
    /**
     * Starting cursor for the page request; the first load passes Long.MAX_VALUE as fromTimestamp.
     */
    public long lastFavId = Long.MAX_VALUE;
    /**
     * Once false, loadFavorites returns without requesting; volatile so a write made on another
     * thread is seen by the next scroll-triggered call.
     */
    public volatile boolean hasMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListBinding mainActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_ci_fav);

        this.setupToolbar();

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText("收藏的词语");
        }

        this.favAdapter = new CiFavSearchState();
        this.listAdapter = new CiSearchViewModel(this);
        mainActivityBinding.setListModel(this.listAdapter);
        // The list model drives the rows, while the fav state model backs the binding that reports
        // whether any favourites exist.
        mainActivityBinding.setListItemModel(this.favAdapter);

        this.resultRecyclerView = findViewById(R.id.search_result_recycler_view);
        this.resultRecyclerView.addOnScrollListener(new CiFavScrollLoader(this));
        this.resultRecyclerView.setItemAnimator(null); // 禁用动画

        this.loadFavorites();
    }

    /**
     * Synchronized so two callers cannot both pass the loading check before setLoading(true) is
     * applied, which would start two page requests from the same cursor.
     */
    public synchronized void loadFavorites() {
        if (this.listAdapter.loading || !this.hasMore) return;

        this.listAdapter.setLoading(true);
        // The field is read once here so the task keeps this cursor even if lastFavId changes
        // before it runs.
        Long fromTimestamp = this.lastFavId;

        FavRepository.FavPageCallback callback = new FavLoadCallback();
        TaskExecutor.execute(new FavPageLoadTask(fromTimestamp, callback));
    }

    /**
     * The page callback FavPageLoadTask casts to; it carries this activity to the page tasks.
     */
    public class FavLoadCallback implements FavRepository.FavPageCallback {
        public final CiFavActivity activity = CiFavActivity.this;
    }

    @Override
    public void onItemChecked(CiSearchResultItem item) {
        ZZCiSearchItemDto dto = item.item;
        if (dto != null) {
            Navigator.openCiDetail(this, dto.ci, dto.id);
        }
    }

    @Override
    public void onItemClicked(CiSearchResultItem item) {
        item.setSelected(false);
        // The item travels with the callback so the success path removes exactly this row.
        FavRepository.deleteFav(item.item.id, new FavCallback(this, item));
    }

    /**
     * These listener callbacks are no-ops on this screen.
     */
    @Override
    public void onSearchStarted(CiSearchViewModel model) {
    }

    @Override
    public void onResultsUpdated(CiSearchViewModel model) {
    }

    @Override
    public void onEmptyResult() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onDataChanged(CiSearchViewModel model) {
    }
}
