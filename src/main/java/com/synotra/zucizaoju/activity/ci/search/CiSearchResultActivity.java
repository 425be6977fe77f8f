/*
 * Shows ci search results for the query and filters passed in the launching Intent, and lets the
 * user refine them. onCreate copies the Intent extras into searchQuery and starts the first load.
 * Each later change (filter drawer, stroke or pinyin sort, sort reset) edits or replaces
 * searchQuery, clears the list and calls loadSearchResults again. searchAdapter holds the shared
 * list state (items, hasMore, loading, sortState), and loadSearchResults starts a fetch only while
 * hasMore is true and no other fetch is running. Results, errors and favourite changes come back
 * through posted runnables, and the input helper's callbacks send the user back to the suggestion
 * screen.
 */
package com.synotra.zucizaoju.activity.ci.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchQueryDto;

import app.storage.TaskExecutor;
import app.util2.CommonUtils;
import app.ui.binding.AbstractSearchPageBinding;
import app.data.favdb.FavRepository;
import query.history.ci.SaveCiQueryRunnable;
import api.client.catgroup.CatGroupFetchTask;
import app.ci.search2.SearchSuggestFetcher;
import app.ci.search2.SearchSuggestTask;
import app.navigation.Navigator;
import app.ci.search.CategoryLoadCallback;
import app.ci.search.FavoriteToastRunnable;
import app.ci.search.SearchDrawerListener;
import app.ci.search.SearchResultUpdateRunnable;
import app.ci.search.SearchScrollListener;
import app.ci.search.ShowSearchHintRunnable;
import app.ci.search.UnfavoriteToastRunnable;
import app.ci.search.list.CiSearchFooter;
import app.ci.search.list.CiSearchResultItem;
import app.ci.search.list.CiSearchViewModel;
import app.cat.filter.CatFilterViewModel;
import app.cat.filter.CatGroupLevel2ViewModel;
import app.cat.group.CatSubGroupViewModel;
import app.cat.group.CatTagClickListener;
import app.cat.group.CatTagItemViewModel;
import app.ui.pinyin.player.PinYinPlayerBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CiSearchResultActivity extends AppCompatActivity
        implements View.OnClickListener,
        CiSearchResultItem.ResultItemListener,
        CiSearchViewModel.CiSearchListener,
        CatTagClickListener,
        PinYinPlayerBase.PlayerCallback {

    /**
     * Shared list state: the items, the paging flag hasMore, the in-flight flag loading and the
     * current sortState; bound to the layout as the filter state.
     */
    public CiSearchViewModel searchAdapter;

    /**
     * Category filter tree shown in the right drawer; onLoadMore reads its checked tags and
     * onError pushes searchQuery's categories back into it.
     */
    public CatFilterViewModel searchViewModel;

    /**
     * Search bar helper, disabled on this screen; its play callbacks route back to the suggestion
     * screen.
     */
    public PinYinPlayerBase searchInputHelper;

    public RecyclerView recyclerView;

    public DrawerLayout drawerLayout;

    /**
     * Query behind the current list; the sort handlers change it in place, while onLoadMore
     * replaces it with a new object.
     */
    public ZZCiSearchQueryDto searchQuery = new ZZCiSearchQueryDto();

    public static final int INITIAL_FILTER = 0;

    /** Named base of the search callback in loadSearchResults; its runnables read the activity from it. */
    public abstract class SuggestCallback implements SearchSuggestFetcher.SearchSuggestCallback {
        public final CiSearchResultActivity activity = CiSearchResultActivity.this;
    }

    /** Named base of the save-favourite callback in onItemClicked. */
    public abstract class FavoriteCallback implements FavRepository.FavOperationCallback {
        public final CiSearchResultActivity activity = CiSearchResultActivity.this;
    }

    /** Named base of the delete-favourite callback in onItemClicked. */
    public abstract class UnfavoriteCallback implements FavRepository.FavOperationCallback {
        public final CiSearchResultActivity activity = CiSearchResultActivity.this;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbstractSearchPageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ci_search_result);

        searchAdapter = new CiSearchViewModel(this);
        searchViewModel = new CatFilterViewModel();
        searchInputHelper = new PinYinPlayerBase();
        searchInputHelper.enabled = false;
        searchInputHelper.callback = this;
        searchInputHelper.label = "请输入查询关键字";

        Intent intent = getIntent();
        String queryFromIntent = intent.getStringExtra("INTENT_EXTRA_KEY_CI");
        // -1 when the extra is absent; below it only preselects a filter tag, and only when
        // positive.
        long catId = intent.getLongExtra("INTENT_EXTRA_KEY_CAT_ITEM_ID", -1L);
        if (CommonUtils.isNotBlank(queryFromIntent)) {
            searchInputHelper.setPinyin(queryFromIntent);
        }

        binding.setFilterState(searchAdapter);
        binding.setSortState(searchViewModel);
        binding.setSearchState(searchInputHelper);
        // listener
        findViewById(R.id.btn_back).setOnClickListener(this);

        // chushihua
        Intent intentOfCreate = getIntent();
        // The extras are read again to fill the query DTO; a missing string extra leaves its field
        // null.
        long categoryId = intentOfCreate.getLongExtra("INTENT_EXTRA_KEY_CAT_ITEM_ID", -1L);
        String ci = intentOfCreate.getStringExtra("INTENT_EXTRA_KEY_CI");
        String prefixZi = intentOfCreate.getStringExtra("INTENT_EXTRA_KEY_PREFIX_ZI");
        String suffixZi = intentOfCreate.getStringExtra("INTENT_EXTRA_KEY_SUFFIX_ZI");
        String middleZi = intentOfCreate.getStringExtra("INTENT_EXTRA_KEY_MIDDLE_ZI");
        String pinyinFirstLetter = intentOfCreate.getStringExtra("INTENT_EXTRA_KEY_PINYIN_FIRST_LETTER");
        String ciIdStr = intentOfCreate.getStringExtra("CI_FYC_ID");
        String userIdStr = intentOfCreate.getStringExtra("CI_JYC_ID");
        String extra = intentOfCreate.getStringExtra("CI_PINYIN_EN");
        String scheme = intentOfCreate.getStringExtra("CI_PURE_PINYIN_EN");

        this.searchQuery.query = ci;
        // An existing list is kept so add never hits null; the category id is added even when it
        // is the -1 default.
        this.searchQuery.catIdList = this.searchQuery.catIdList == null ? new ArrayList<Long>() : this.searchQuery.catIdList;
        this.searchQuery.catIdList.add(categoryId);
        this.searchQuery.source = prefixZi;
        this.searchQuery.scene = suffixZi;
        this.searchQuery.type = middleZi;
        this.searchQuery.lang = pinyinFirstLetter;
        // Id strings are parsed with null as the fallback value.
        this.searchQuery.ciId = app.util.CommonUtils.parseLongOrNull(ciIdStr, null);
        this.searchQuery.userId = app.util.CommonUtils.parseLongOrNull(userIdStr, null);
        this.searchQuery.extra = extra;
        this.searchQuery.scheme = scheme;

        this.loadSearchResults(this.searchQuery);

        this.recyclerView = (RecyclerView) findViewById(R.id.search_result_recycler_view);
        recyclerView.addOnScrollListener(new SearchScrollListener(CiSearchResultActivity.this));

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new SearchDrawerListener(this));

        // Only a positive id is preselected: id 12 gives [12], while the -1 default gives an empty
        // list.
        List<Long> selectedIdList = new ArrayList<>(1);
        if (catId > 0L) {
            selectedIdList.add(catId);
        }
        CategoryLoadCallback resultCallback = new CategoryLoadCallback(CiSearchResultActivity.this, selectedIdList);
        // Category groups are fetched under the "filter" key and handed to CategoryLoadCallback
        // along with the preselection.
        CatGroupFetchTask categoryFetchTask = new CatGroupFetchTask(resultCallback, "filter");
        TaskExecutor.execute(categoryFetchTask);

        // 保存查询记录，异步执行
        if (CommonUtils.isNotBlank(queryFromIntent) && !CommonUtils.isBlank(queryFromIntent)) {
            try {
                TaskExecutor.execute(new SaveCiQueryRunnable(queryFromIntent));
            } catch (Exception e) {
                app.util.CommonUtils.reportError(e, "in saveIxneRiaQueryAsync, query:" + queryFromIntent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                this.finish();
                break;
            }
            default: {

            }
        }
    }

    @Override
    public void onItemChecked(CiSearchResultItem item) {
        ZZCiSearchItemDto dto = item.item;
        if (dto != null) {
            Navigator.openCiDetail(this, dto.ci, dto.ci_id);
        }
    }

    /**
     * Runs one fetch at a time: synchronized together with the loading flag rejects a call while a
     * fetch is running, and nothing is fetched once hasMore is false. loading is cleared only in
     * the callback's onFinally. A load for a new query therefore needs hasMore set true first, as
     * onLoadMore does.
     */
    public final synchronized void loadSearchResults(ZZCiSearchQueryDto query) {
        if (searchAdapter.hasMore) {
            if (searchAdapter.loading) {
                return;
            }
            searchAdapter.setLoading(true);

            SearchSuggestFetcher.SearchSuggestCallback cb = new SuggestCallback() {
                @Override
                public void onFinally() {
                    searchAdapter.setLoading(false);
                }

                @Override
                public void onError(Throwable e, Integer code, String message) {
                    // Errors appear as a hint built from the callback's message, through a posted
                    // runnable.
                    TaskExecutor.post(new ShowSearchHintRunnable(this, message));
                }

                @Override
                public void onSuccess(List<ZZCiSearchItemDto> result, Boolean hasMore, Integer count) {
                    // The query this fetch used is passed on together with the page, its hasMore
                    // flag and the total count.
                    TaskExecutor.post(new SearchResultUpdateRunnable(this, count, result, hasMore, query));
                }
            };
            if (query != null) {
                TaskExecutor.execute(new SearchSuggestTask(query, cb));
            }
        }
    }

    @Override
    public void onLoadMore() {
        CatFilterViewModel catFilterViewModel = searchViewModel;
        Objects.requireNonNull(catFilterViewModel);
        List<Long> showList = new ArrayList<>();
        for (CatGroupLevel2ViewModel ciTagGroupViewModel : catFilterViewModel.groups) {
            if (ciTagGroupViewModel.children == null) {
                continue;
            }
            for (CatSubGroupViewModel subGroupViewModel : ciTagGroupViewModel.children) {
                if (subGroupViewModel.children == null) {
                    continue;
                }
                for (CatTagItemViewModel tagViewModel : subGroupViewModel.children) {
                    if (tagViewModel != null && tagViewModel.tag != null && tagViewModel.tag.id != null && tagViewModel.checked) {
                        showList.add(tagViewModel.tag.id);
                    }
                }
            }
        }

        ZZCiSearchQueryDto newQuery = new ZZCiSearchQueryDto();
        newQuery.query = this.searchQuery.query;
        newQuery.catIdList = showList;

        // Reloads only when the cache key changes (compared ignoring case); confirming the same
        // selection again just closes the drawer.
        if (!CommonUtils.equalsIgnoreCase(this.searchQuery.getCacheKey(), newQuery.getCacheKey())) {
            CiSearchViewModel adapter = this.searchAdapter;
            if (adapter.items != null) {
                adapter.items.clear();
                adapter.items.add(new CiSearchFooter());
                // hasMore must be true before loadSearchResults, which otherwise returns at once;
                // afterwards the footer is the list's only row.
                adapter.hasMore = true;
            }
            this.searchQuery = newQuery;
            loadSearchResults(newQuery);
            this.searchAdapter.resetSort();
        }
        // The drawer closes whether or not the filter changed.
        this.drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onItemClicked(CiSearchResultItem searchItem) {
        ZZCiSearchItemDto item = searchItem.item;
        if (item == null) {
            return;
        }
        if (searchItem.selected) {
            FavRepository.deleteFav(item.id, new UnfavoriteCallback() {
                @Override
                public void onSuccess() {
                    TaskExecutor.post(new UnfavoriteToastRunnable(this, searchItem));
                }

                @Override
                public void onError(Exception e) {
                    app.util.CommonUtils.reportError(e, "in onCiSearchResultItemFFavavBtnClick:deleteCiItemAsync");
                }
            });
        } else {
            FavRepository.saveFav(item.id, new FavoriteCallback() {
                @Override
                public void onSuccess() {
                    TaskExecutor.post(new FavoriteToastRunnable(this, searchItem));
                }

                @Override
                public void onError(Exception e) {
                    app.util.CommonUtils.reportError(e, "in onCiSearchResultItemFFavavBtnClick:saveCiItemAsync");
                }
            });
        }
    }

    @Override
    public void onSearchStarted(CiSearchViewModel adapter) {
        boolean descending = adapter.sortState.isStrokeSort() && !adapter.sortState.descending;
        boolean changed = false;
        if (adapter.sortState != null) {
            if (!adapter.sortState.isStrokeSort()) {
                adapter.sortState.sortKey = "bihua_sum";
                adapter.sortState.descending = descending;
                adapter.notifyPropertyChanged(BR.ciSortDto);
                changed = true;
            } else if (adapter.sortState.descending != descending) {
                adapter.sortState.descending = descending;
                adapter.notifyPropertyChanged(BR.ciSortDto);
                changed = true;
            }
        }
        if (changed) {
            this.searchQuery.sortField = adapter.sortState.sortKey;
            this.searchQuery.sortOrder = adapter.sortState.getSortOrder();
            this.searchQuery.page = 0;
            this.searchAdapter.resetItems();
            this.loadSearchResults(this.searchQuery);
        }
    }

    @Override
    public void onDataChanged(CiSearchViewModel adapter) {
        boolean descending = adapter.sortState.isPinyinSort() && !adapter.sortState.descending;
        boolean changed = false;
        if (adapter.sortState != null) {
            if (!adapter.sortState.isPinyinSort()) {
                adapter.sortState.sortKey = "pinyin_en";
                adapter.sortState.descending = descending;
                adapter.notifyPropertyChanged(BR.ciSortDto);
                changed = true;
            } else if (adapter.sortState.descending != descending) {
                adapter.sortState.descending = descending;
                adapter.notifyPropertyChanged(BR.ciSortDto);
                changed = true;
            }
        }
        if (changed) {
            this.searchQuery.sortField = adapter.sortState.sortKey;
            this.searchQuery.sortOrder = adapter.sortState.getSortOrder();
            this.searchQuery.page = 0;
            this.searchAdapter.resetItems();
            this.loadSearchResults(this.searchQuery);
        }
    }

    @Override
    public void onResultsUpdated(CiSearchViewModel adapter) {
        if (adapter.resetSort()) {
            this.searchQuery.sortField = adapter.sortState.sortKey;
            this.searchQuery.sortOrder = adapter.sortState.getSortOrder();
            this.searchQuery.page = 0;
            this.searchAdapter.resetItems();
            this.loadSearchResults(this.searchQuery);
        }
    }

    @Override
    public void onPlayStart() {
        String q = null;
        if (this.searchQuery != null) {
            q = this.searchQuery.query;
        }
        Navigator.openCiSuggest(this, q);
        this.finish();
    }

    @Override
    public void onPlayStop() {
        this.finish();
    }

    @Override
    public void onPlayError() {
        String q = null;
        if (this.searchQuery != null) {
            q = this.searchQuery.query;
        }
        Navigator.openCiSuggest(this, q);
        this.finish();
    }

    @Override
    public void onTagClick(CatTagItemViewModel tag) {
        tag.setChecked(!tag.checked);
    }

    @Override
    public void onEmptyResult() {
        this.drawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onError() {
        ZZCiSearchQueryDto q = this.searchQuery;
        if (q != null && q.catIdList != null) {
            this.searchViewModel.applySearchFilter(q);
        }
    }
}
