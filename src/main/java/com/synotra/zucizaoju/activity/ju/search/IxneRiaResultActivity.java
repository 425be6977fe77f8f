/*
 * Shows search results for a query taken from the launching intent, with a right-hand drawer of
 * category tags and a length range, and two sort toggles. onCreate builds the query from intent
 * extras, starts the first search, attaches a scroll loader and drawer listener, and fetches the
 * filter catalogue in the background. Every search goes through loadSearchResults, which records
 * its callback in activeCallback; a callback that is no longer the active one drops its results,
 * so replies to superseded searches never reach the list. Applying filters or changing sort clears
 * the list, clears the loading flag and searches again, while applyFilterSelection copies the
 * current query back into the drawer widgets.
 */
package com.synotra.zucizaoju.activity.ju.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuTagDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import app.util.CommonUtils;
import app.storage.TaskExecutor;
import app.catlist.FetchCatListTask;
import app.ixneria.SearchManager;
import app.ju.action.JuActionManager;
import app.ju.catfilter.CatFilterGroupItem;
import app.ju.catfilter.CatFilterModel;
import app.ju.catfilter.CatSubFilterItem;
import app.ju.catfilter.CatTagFilterItem;
import app.ju.catgroup.CatGroupListener;
import app.ju.catgroup.CatTagItem;
import app.navigation.Navigator;
import app.search.result.SearchItem;
import app.search.result.SearchResultViewModel;
import app.ui.binding.MainActivityBinding;
import app.ui.pinyin.player.PinYinPlayerBase;
import query.history.ju.SaveJuQueryRunnable;
import ju.search.result.IxneRiaDrawerListener;
import ju.search.result.IxneRiaLoadCallback;
import ju.search.result.IxneRiaOpenRunnable;
import ju.search.result.IxneRiaResultUpdate;
import ju.search.result.IxneRiaScrollLoader;
import ju.search.result.IxneRiaStopLoading;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class IxneRiaResultActivity extends AppCompatActivity
        implements PinYinPlayerBase.PlayerCallback,
        SearchItem.SearchItemListener,
        SearchResultViewModel.SearchCallback,
        CatGroupListener {
    public static final int PAGE_SIZE = 0;

    public CatFilterModel filterAdapter;
    public SearchResultViewModel searchViewModel;
    public RecyclerView resultRecyclerView;
    public DrawerLayout drawerLayout;
    public ZZIxneRiaQueryDto searchQuery;
    /**
     * The callback of the most recent search; each SearchResultCallback method compares itself
     * with this and returns when they differ. Volatile so the write is visible on whichever thread
     * delivers results.
     */
    private volatile SearchResultCallback activeCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MainActivityBinding mainActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_ju_search_result);

        this.searchViewModel = new SearchResultViewModel(this);
        this.filterAdapter = new CatFilterModel();

        String query = this.getIntent().getStringExtra("JU_QUERY");
        // The header model only displays the query text and label; it is disabled, and its
        // callbacks lead back to the search page or close this screen.
        PinYinPlayerBase pinYinPlayerBaseModel = new PinYinPlayerBase();
        pinYinPlayerBaseModel.label = "请输入1~10个关键字";
        pinYinPlayerBaseModel.callback = this;
        if (app.util2.CommonUtils.isNotBlank(query)) {
            pinYinPlayerBaseModel.setPinyin(query);
        }
        pinYinPlayerBaseModel.enabled = false;
        mainActivityBinding.setHistoryVm(pinYinPlayerBaseModel);
        mainActivityBinding.setSideVm(this.searchViewModel);
        mainActivityBinding.setTagVm(this.filterAdapter);

        // 初始化搜索查询
        this.searchQuery = initSearchQuery();
        // The first search uses the query built from the intent extras.
        this.loadSearchResults(this.searchQuery);

        this.resultRecyclerView = this.findViewById(R.id.search_result_recycler_view);
        this.resultRecyclerView.addOnScrollListener(new IxneRiaScrollLoader(this));

        // 初始化抽屉布局
        this.drawerLayout = this.findViewById(R.id.drawer_layout);
        this.drawerLayout.addDrawerListener(new IxneRiaDrawerListener(this));

        // The current query is handed to the catalogue callback together with the fetched filters.
        IxneRiaLoadCallback ixneRiaLoadCallback = new IxneRiaLoadCallback(this, this.searchQuery);
        TaskExecutor.execute(new FetchCatListTask(ixneRiaLoadCallback, "filter"));
    }

    // 返回原始的搜索页面
    public final void returnSearchResult() {
        // A missing or blank query is passed on as null instead of a blank string.
        String query = searchQuery != null && app.util2.CommonUtils.isNotBlank(searchQuery.query) ? searchQuery.query : null;
        Navigator.openIxneRia(this, query);
        this.finish();
    }

    /**
     * Both start and error go back to the search page with the current query; onPlayStop only
     * closes this screen.
     */
    @Override
    public void onPlayStart() {
        returnSearchResult();
    }

    @Override
    public void onPlayError() {
        this.returnSearchResult();
    }

    @Override
    public void onPlayStop() {
        this.finish();
    }

    /**
     * 初始化搜索查询对象
     */
    private ZZIxneRiaQueryDto initSearchQuery() {
        // Each extra is applied only when present: ids must be greater than zero, so the -1
        // defaults leave them unset, and strings must not be blank. For example, JU_CAT_ITEM_ID 42
        // gives catIdList [42], while a missing extra leaves catIdList null.
        Intent intent = this.getIntent();

        // 获取所有可能的查询参数
        String query = intent.getStringExtra("JU_QUERY");                          // 搜索关键词
        long filterCatId = intent.getLongExtra("JU_CAT_ITEM_ID", -1L);              // 分类ID
        // The JU_TAG_ID extra is stored in the query's shopId field.
        long shopId = intent.getLongExtra("JU_TAG_ID", -1L);
        String fromAuthor = intent.getStringExtra("FROM_AUTHOR");
        String fromTitle = intent.getStringExtra("FROM_TITLE");
        String fromBook = intent.getStringExtra("FROM_BOOK");

        // 创建查询对象
        ZZIxneRiaQueryDto searchQuery = new ZZIxneRiaQueryDto();

        if (shopId > 0) {
            searchQuery.shopId = shopId;
        }

        if (app.util2.CommonUtils.isNotBlank(query)) {
            if (!app.util2.CommonUtils.isBlank(query)) {
                try {
                    // The query is saved on a background task; if submitting it throws, the error
                    // is reported and the query is still used for the search.
                    TaskExecutor.execute(new SaveJuQueryRunnable(query));
                } catch (Exception e) {
                    CommonUtils.reportError(e, "in saveIxneRiaQueryAsync, query:" + query);
                }
            }
            searchQuery.query = query;
        }

        // 设置分类ID列表
        if (filterCatId > 0) {
            Long catId = filterCatId;
            if (catId != null) {
                if (searchQuery.catIdList == null) {
                    searchQuery.catIdList = new ArrayList<>();
                }
                searchQuery.catIdList.add(catId);
            }
        }

        // FROM_AUTHOR, FROM_TITLE and FROM_BOOK fill keyword, ruleName and filterValue
        // respectively.
        if (app.util2.CommonUtils.isNotBlank(fromAuthor)) {
            searchQuery.keyword = fromAuthor;
        }

        if (app.util2.CommonUtils.isNotBlank(fromTitle)) {
            searchQuery.ruleName = fromTitle;
        }

        if (app.util2.CommonUtils.isNotBlank(fromBook)) {
            searchQuery.filterValue = fromBook;
        }

        return searchQuery;
    }

    @Override
    public void onShare(SearchItem item) {
        ZZIxneRiaItemDto zzIxneRiaItemDto = item.item;
        if (zzIxneRiaItemDto != null) {
            Long id = zzIxneRiaItemDto.id;
            if (id != null) {
                if (CommonUtils.copyToClipboard(this, id.toString())) {
                    app.util2.CommonUtils.showToastTop(this, "已复制到剪切板");
                }
            }
        }
    }

    @Override
    public void onDetail(SearchItem item) {
        CommonUtils.handleFavoriteClick(item, this);
    }

    @Override
    public void onCopy(SearchItem item) {
        ZZIxneRiaItemDto zzIxneRiaItemDto = item.item;
        if (zzIxneRiaItemDto != null) {
            Long id = zzIxneRiaItemDto.id;
            if (id != null) {
                Navigator.openLanteBex(IxneRiaResultActivity.this, id, zzIxneRiaItemDto.ju);
            }
        }
    }

    @Override
    public void onLike(SearchItem item) {
        ZZIxneRiaItemDto zzIxneRiaItemDto = item.item;
        if (zzIxneRiaItemDto != null) {
            JuActionManager.like(zzIxneRiaItemDto.id);
        }
    }

    @Override
    public void onDislike(SearchItem item) {
        ZZIxneRiaItemDto zzIxneRiaItemDto = item.item;
        if (zzIxneRiaItemDto != null) {
            JuActionManager.dislike(zzIxneRiaItemDto.id);
        }
    }

    @Override
    public void onItemClick(SearchItem item) {
        SearchItem capturedItem = item;

        this.searchViewModel.items.remove(capturedItem);
    }

    @Override
    public void onTagClick(CatTagItem item) {

    }

    @Override
    public void onRetry() {
        this.applyFilterSelection();
    }

    // 加载搜索结果
    public final void loadSearchResults(ZZIxneRiaQueryDto query) {
        // While a request is in flight further calls return at once; callers that must force a new
        // search clear loadingMore first.
        if (this.searchViewModel.loadingMore) {
            return;
        }
        this.searchViewModel.setLoadingMore(true);

        SearchResultCallback callback = new SearchResultCallback(this);
        // The callback is made active before the search starts, so even a reply delivered during
        // search() passes the staleness check.
        this.activeCallback = callback;
        SearchManager.search(query, callback);
    }

    // 应用筛选选择
    public final void applyFilterSelection() {
        ZZIxneRiaQueryDto query = this.searchQuery;
        if (query != null) {
            CatFilterModel catFilterModel = this.filterAdapter;
            HashSet<Long> selectedCatIds = new HashSet<>();
            List<Long> catIdList = query.catIdList;
            if (catIdList != null) {
                selectedCatIds.addAll(catIdList);
            }

            for (CatFilterGroupItem group : catFilterModel.groupItems) {
                List<CatSubFilterItem> subItems = group.subItems;
                if (subItems == null) {
                    continue;
                }
                for (CatSubFilterItem subItem : subItems) {
                    if (subItem.isLengthRange()) {
                        // 先恢复默认长度范围（6~200），再按查询条件设置
                        CatSubFilterItem.LengthRange lengthRange = subItem.lengthRange;
                        if (lengthRange != null) {
                            // A null bound counts as unchanged. Example: min 10 and max 200 is a
                            // change, so the range becomes 6/200 and both range bindings are
                            // notified; 6/200 or null/null sends no notification.
                            boolean isChanged = lengthRange.minLength != null && !lengthRange.minLength.equals(6);
                            if (!isChanged) {
                                Integer currentMax = subItem.lengthRange.maxLength;
                                if (currentMax != null && !currentMax.equals(200)) {
                                    isChanged = true;
                                }
                            }
                            if (isChanged) {
                                subItem.lengthRange.minLength = 6;
                                subItem.lengthRange.maxLength = 200;
                                subItem.notifyPropertyChanged(BR.juFilterRangeDto);
                                subItem.notifyPropertyChanged(BR.juFilterRangeLabel);
                            }
                        }

                        // The query carries the length range in totalCount (min) and status (max),
                        // as written by onHeaderClick. Example: totalCount 20 and status null
                        // differ from the defaults, so the range becomes 20/null; null/null keeps
                        // 6/200.
                        Integer minLength = query.totalCount;
                        Integer maxLength = query.status;
                        if (subItem.lengthRange != null) {
                            boolean isChanged = (minLength != null && !minLength.equals(6))
                                    || (maxLength != null && !maxLength.equals(200));
                            if (isChanged) {
                                CatSubFilterItem.LengthRange range = subItem.lengthRange;
                                range.minLength = minLength;
                                range.maxLength = maxLength;
                                subItem.notifyPropertyChanged(BR.juFilterRangeDto);
                                subItem.notifyPropertyChanged(BR.juFilterRangeLabel);
                            }
                        }
                        // Range sub-items carry no tags to sync, so the tag loop is skipped for
                        // them.
                        continue;
                    }

                    for (CatTagFilterItem tagItem : subItem.tagItems) {
                        if (tagItem != null) {
                            JuTagDto tagDto = tagItem.tagDto;
                            if (tagDto != null) {
                                Long id = tagDto.id;
                                if (id != null) {
                                    // Tags with no dto or id keep whatever checked state they
                                    // already had.
                                    tagItem.setChecked(selectedCatIds.contains(id));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the drawer into a fresh query that keeps only the previous query text; sortField,
     * sortOrder, shopId, keyword and the other fields are not carried over.
     */
    @Override
    public void onHeaderClick() {
        // 1. 构建新的查询对象（保留原query，更新catIdList和长度范围）
        ArrayList<Long> selectedCatIds = new ArrayList<>();
        Integer minLength = null;
        Integer maxLength = null;

        // 2. 提取选中的catIdList和长度范围
        CatFilterModel catFilterModel = this.filterAdapter;
        for (CatFilterGroupItem group : catFilterModel.groupItems) {
            for (CatSubFilterItem subItem : group.subItems) {
                if (subItem.isLengthRange()) {
                    // 提取长度范围（minLength和maxLength）
                    CatSubFilterItem.LengthRange lengthRange = subItem.lengthRange;
                    // If more than one range sub-item exists, the last one visited supplies the
                    // bounds.
                    minLength = lengthRange.minLength;
                    maxLength = lengthRange.maxLength;
                } else {
                    for (CatTagFilterItem tagItem : subItem.tagItems) {
                        if (tagItem.checked) {
                            Long catId = tagItem.tagDto.id;
                            if (catId != null) {
                                selectedCatIds.add(catId);
                            }
                        }
                    }
                }
            }
        }

        ZZIxneRiaQueryDto query = new ZZIxneRiaQueryDto();

        query.query = searchQuery.query;

        // An empty selection leaves catIdList null instead of an empty list.
        if (CommonUtils.isNotEmpty(selectedCatIds)) {
            query.catIdList = selectedCatIds;
        }

        // Null or non-positive bounds are left unset. Example: a drawer range of 6~200 gives
        // totalCount 6 and status 200.
        if (minLength != null && (minLength > 0)) {
            query.totalCount = minLength;
        }

        if (maxLength != null && (maxLength > 0)) {
            query.status = maxLength;
        }

        this.searchQuery = query;
        this.searchViewModel.clear();
        // 3. 通过loadSearchResults加载新数据
        this.searchViewModel.setLoadingMore(false);
        this.loadSearchResults(query);

        // 4. 关闭抽屉
        if (this.drawerLayout != null) {
            this.drawerLayout.closeDrawer(Gravity.RIGHT);
        }

        this.searchViewModel.resetSort();
    }

    @Override
    public void onEmptyClick() {
        if (this.drawerLayout != null) {
            this.drawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    @Override
    public void onLoadMore(SearchResultViewModel viewModel) {
        boolean isNeedRefresh = false;

        boolean isSortByCharCountNeedChangeAscOrDesc = viewModel.sort.isSortByStrokeCount();
        boolean newAnotherSortFlag = false;
        if (isSortByCharCountNeedChangeAscOrDesc) {
            newAnotherSortFlag = !viewModel.sort.descending;
        }

        SearchResultViewModel.SortOption sortOption = viewModel.sort;
        if (sortOption != null) {
            if (!sortOption.isSortByStrokeCount()) {
                viewModel.sort.value = "bihua_count";
                viewModel.sort.descending = newAnotherSortFlag;
                viewModel.notifyPropertyChanged(BR.juSortDto);

                isNeedRefresh = true;
            } else {
                if (viewModel.sort.descending != newAnotherSortFlag) {
                    viewModel.sort.descending = newAnotherSortFlag;
                    viewModel.notifyPropertyChanged(BR.juSortDto);

                    isNeedRefresh = true;
                }
            }
        }

        // The new sort is copied into the query, the list is emptied and paging restarts at page 0
        // before searching again.
        if (isNeedRefresh) {
            this.searchQuery.sortField = viewModel.sort.value;
            this.searchQuery.sortOrder = viewModel.sort.getOrder();

            this.searchViewModel.clear();

            this.searchQuery.page = 0;
            // 重新搜索
            this.searchViewModel.setLoadingMore(false);
            this.loadSearchResults(this.searchQuery);
        }
    }

    /**
     * Hands each search outcome to a runnable instead of touching views here; all of them go
     * through post.
     */
    public static class SearchResultCallback implements SearchManager.SearchCallback {
        public final IxneRiaResultActivity activity;

        public SearchResultCallback(IxneRiaResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFinish() {
            // A reply from a superseded search is dropped before anything is posted.
            if (activity.activeCallback != this) {
                return;
            }
            TaskExecutor.post(new IxneRiaStopLoading(this));
        }

        @Override
        public void onError(Throwable e, Integer code, String message) {
            if (activity.activeCallback != this) {
                return;
            }
            // The exception text is appended to the message before it is posted.
            if (e != null) {
                message = message + ", e:" + e.getMessage();
            }

            TaskExecutor.post(new IxneRiaOpenRunnable(this, message));
        }

        @Override
        public void onSuccess(List<ZZIxneRiaItemDto> items, Boolean hasNextPage, Integer currentPage) {
            if (activity.activeCallback != this) {
                return;
            }
            // The last page turns paging off, so the scroll loader stops asking for more.
            if (hasNextPage != null && !hasNextPage) {
                activity.searchViewModel.active = false;
            }
            TaskExecutor.post(new IxneRiaResultUpdate(this, currentPage, items));
        }
    }

    @Override
    public void onSortChanged(SearchResultViewModel viewModel) {
        // A new search runs only when resetSort returns true.
        if (viewModel.resetSort()) {
            // 更新查询参数
            this.searchQuery.sortField = viewModel.sort.value;
            this.searchQuery.sortOrder = viewModel.sort.getOrder();

            this.searchViewModel.clear();

            this.searchQuery.page = 0;
            // 重新搜索
            this.searchViewModel.setLoadingMore(false);
            this.loadSearchResults(this.searchQuery);
        }
    }

    @Override
    public void onDataChanged(SearchResultViewModel viewModel) {
        boolean isNeedRefresh = false;
        boolean isSortByCharCountNeedChangeAscOrDesc = viewModel.sort.isSortByContentLength();
        boolean newAnotherSortFlag = false;
        if (isSortByCharCountNeedChangeAscOrDesc) {
            newAnotherSortFlag = !viewModel.sort.descending;
        }

        SearchResultViewModel.SortOption sortOption = viewModel.sort;
        if (sortOption != null) {
            if (!sortOption.isSortByContentLength()) {
                viewModel.sort.value = "clean_content_len";
                viewModel.sort.descending = newAnotherSortFlag;
                viewModel.notifyPropertyChanged(BR.juSortDto);

                isNeedRefresh = true;
            } else {
                if (viewModel.sort.descending != newAnotherSortFlag) {
                    viewModel.sort.descending = newAnotherSortFlag;
                    viewModel.notifyPropertyChanged(BR.juSortDto);

                    isNeedRefresh = true;
                }
            }
        }

        if (isNeedRefresh) {
            this.searchQuery.sortField = viewModel.sort.value;
            this.searchQuery.sortOrder = viewModel.sort.getOrder();

            this.searchViewModel.clear();

            this.searchQuery.page = 0;
            // 重新搜索
            this.searchViewModel.setLoadingMore(false);
            this.loadSearchResults(this.searchQuery);
        }
    }
}
