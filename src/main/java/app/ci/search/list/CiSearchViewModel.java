/*
 * Holds the rows of the word-search result page and keeps one footer row as the last element of
 * items. Pages arrive through addResults, which records each DTO in results, wraps it as a
 * CiSearchResultItem and inserts the rows just before the footer. setLoading and addResults move
 * the footer between the loading, has-more and no-more states. The adapter picks a layout for each
 * row type, and resetItems cuts the rows back to a footer. Sort settings live in SortState, and
 * CiSearchListener receives the page events.
 */
package app.ci.search.list;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchItemDto;

import app.util.CommonUtils;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 搜词结果页的 ViewModel
 */
public class CiSearchViewModel extends BaseObservable {

    /**
     * 数据源
     */
    public final ObservableList<CiSearchRow> items = new ObservableArrayList<>();
    /**
     * view 绑定
     */
    public final OnItemBind<CiSearchRow> adapter = new OnItemBind<CiSearchRow>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, CiSearchRow row) {
            int layoutId;
            if (row instanceof CiSearchResultItem) {
                layoutId = R.layout.item_layout_ci_search_result_item;
            } else if (row instanceof CiSearchFooter) {
                layoutId = R.layout.item_layout_ci_search_result_list_footer;
            } else if (row instanceof CiSearchHeader) {
                layoutId = R.layout.item_layout_ci_search_result_list_header;
            } else {
                // Any other row type returns without calling set, so itemBinding is left as it
                // was.
                return;
            }
            // All three layouts receive the row under the same item variable id.
            itemBinding.set(BR.item, layoutId);
        }
    };

    /**
     * Flat list of every DTO added through addResults, in arrival order; resetItems does not clear
     * it.
     */
    public List<ZZCiSearchItemDto> results = new ArrayList<>();
    public SortState sortState = null;

    /**
     * Volatile so that reads from other threads see the latest value; setLoading writes it.
     */
    public volatile boolean loading = false;
    /**
     * Becomes false when addResults gets an explicit false and a footer exists; resetItems sets it
     * back to true.
     */
    public volatile boolean hasMore = true;

    /**
     * 监听器
     */
    public CiSearchListener listener;

    /**
     * The footer is in place from the start, so addResults can insert before index size - 1.
     */
    public CiSearchViewModel(CiSearchListener listener) {
        // 默认添加一个 List 尾部的 Footer
        this.items.add(new CiSearchFooter());
        this.listener = listener;
        this.sortState = new SortState();
    }

    /**
     * 重置列表数据，只保留尾部的 Footer
     */
    public void resetItems() {
        // When the list is already empty, nothing is added, so getFooter keeps returning null
        // until a footer is added again.
        if (this.items.size() > 0) {
            this.items.clear();
            // 添加 尾部
            items.add(new CiSearchFooter());
        }
        // A fresh list may load pages again, e.g. after a sort change on a list that had no more.
        this.hasMore = true;
    }

    /**
     * 添加一页数据到列表（插入到 Footer 之前）
     *
     * @param newItemsToAdd      （某一页）搜词结果
     * @param resultItemListener 列表项的监听器
     * @param hasMore            是否还有更多
     * @param favIds             需要标记为选中的 id
     */
    public void addResults(@Nullable List<ZZCiSearchItemDto> newItemsToAdd,
                           @Nullable CiSearchResultItem.ResultItemListener resultItemListener,
                           @Nullable Boolean hasMore,
                           @Nullable Set<Long> favIds) {
        // A null or empty page changes nothing, not even the footer state or hasMore, even when
        // the caller passes hasMore false.
        if (CommonUtils.isCollectionEmpty(newItemsToAdd)) {
            return;
        }

        List<CiSearchRow> newItemsForAdapter = new ArrayList<>(newItemsToAdd.size());
        for (ZZCiSearchItemDto item : newItemsToAdd) {
            // A row starts selected only when favIds is given and contains the item's non-null id.
            // For example, favIds {7} marks id 7 and leaves id 8 and a null id unchecked.
            boolean check = favIds != null && item != null && item.id != null && favIds.contains(item.id);

            // Null DTOs are still recorded and wrapped; only their check falls back to false.
            this.results.add(item);
            newItemsForAdapter.add(new CiSearchResultItem(item, resultItemListener, check));
        }
        if (this.items != null && this.items.size() > 0) {
            // Inserting at size - 1 keeps the footer last: with [r1, r2, footer] and two new rows,
            // they go in at index 2, giving [r1, r2, n1, n2, footer].
            this.items.addAll(this.items.size() - 1, newItemsForAdapter);
        }

        // Only an explicit false ends paging; null or true leave both the footer and hasMore
        // untouched.
        if (hasMore != null && !hasMore) {
            CiSearchFooter footer = this.getFooter();
            if (footer != null) {
                this.hasMore = hasMore;

                // The footer is notified only when its state actually changes.
                if (footer.state != CiSearchFooter.FOOTER_STATE_NO_MORE) {
                    footer.state = CiSearchFooter.FOOTER_STATE_NO_MORE;
                    footer.notifyPropertyChanged(BR.status);
                }
            }
        }
    }

    /**
     * 设置是否正在加载，并同步 Footer 状态
     *
     * @param loading 是否正在加载
     */
    public void setLoading(boolean loading) {
        // When the flag already matches, nothing happens, so neither isLoading nor the footer is
        // notified.
        if (this.loading != loading) {
            this.loading = loading;
            this.notifyPropertyChanged(BR.isLoading);

            CiSearchFooter footer = this.getFooter();
            if (footer != null) {
                // Ending a load always returns the footer to has-more, which also replaces a
                // no-more state. The caller must end loading before addResults marks no more, or
                // the no-more state is overwritten.
                if (loading) {
                    if (footer.state != CiSearchFooter.FOOTER_STATE_IS_LOADING) {
                        footer.state = CiSearchFooter.FOOTER_STATE_IS_LOADING;
                        footer.notifyPropertyChanged(BR.status);
                    }
                } else {
                    if (footer.state != CiSearchFooter.FOOTER_STATE_HAS_MORE) {
                        footer.state = CiSearchFooter.FOOTER_STATE_HAS_MORE;
                        footer.notifyPropertyChanged(BR.status);
                    }
                }
            }
        }
    }

    /**
     * 判断当前是否已经 items 已经添加了 header 吗？
     */
    public boolean hasHeader() {
        // A header counts only when it sits at index 0.
        if (this.items == null || this.items.size() <= 0) {
            return false;
        }
        CiSearchRow first = this.items.get(0);
        return first instanceof CiSearchHeader;
    }

    /**
     * 重置到默认排序
     */
    public boolean resetSort() {
        // The comparison ignores case, so a key of DEFAULT counts as already default and returns
        // false; descending is not touched in either case.
        if (this.sortState != null && !app.util2.CommonUtils.equalsIgnoreCase(this.sortState.sortKey, "default")) {
            this.sortState.sortKey = "default";
            this.notifyPropertyChanged(BR.ciSortDto);

            // Returns true only when the key actually changed and ciSortDto was notified.
            return true;
        } else {
            return false;
        }
    }

    /**
     * The footer is found by position, not by search. If the last row is anything else, null is
     * returned, and addResults and setLoading skip their footer updates.
     */
    public CiSearchFooter getFooter() {
        if (this.items.size() > 0) {
            CiSearchRow row = this.items.get(this.items.size() - 1);
            if (row instanceof CiSearchFooter) {
                CiSearchFooter footer = (CiSearchFooter) row;
                return footer;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Implementers must supply every method except onFilterClick, which has a default.
     */
    public interface CiSearchListener {
        void onSearchStarted(CiSearchViewModel viewModel);

        void onLoadMore();

        void onResultsUpdated(CiSearchViewModel viewModel);

        void onEmptyResult();

        void onDataChanged(CiSearchViewModel viewModel);

        void onError();

        /** The filter button of the sort bar; opens the filter drawer like onEmptyResult. */
        default void onFilterClick() {
            onEmptyResult();
        }
    }

    /**
     * Current sort key and direction; the bihua_sum and pinyin_en keys are matched without regard
     * to case.
     */
    public static class SortState {
        /**
         * 排序 sortKey， 默认 default
         */
        public String sortKey = "default";
        /**
         * 是否降序
         * 默认升序
         */
        public boolean descending = false;

        /**
         * 是否处于 笔画排序状态
         */
        public boolean isStrokeSort() {
            return app.util2.CommonUtils.equalsIgnoreCase(this.sortKey, "bihua_sum");
        }

        /**
         * 是否处于 拼音排序状态
         */
        public boolean isPinyinSort() {
            return app.util2.CommonUtils.equalsIgnoreCase(this.sortKey, "pinyin_en");
        }

        /**
         * True gives desc, false gives asc.
         */
        public String getSortOrder() {
            return this.descending ? "desc" : "asc";
        }
    }
}
