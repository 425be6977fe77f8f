/*
 * Owns the search result list and its state: the rows (header, SearchItems and a footer), the
 * loading-more flag, the sort option and an active flag. The constructor and clear each add a
 * footer so the list ends with one, and addItems relies on this by inserting new rows just before
 * the last element. setLoadingMore mirrors its flag into that footer's state. itemBinder picks a
 * layout for each row type for the binding adapter.
 */
package app.search.result;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.util2.CommonUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import java.util.ArrayList;
import java.util.List;

public class SearchResultViewModel extends BaseObservable {

    public final ObservableList<SearchResultItem> items = new ObservableArrayList<SearchResultItem>();

    public SearchCallback callback;

    public final OnItemBind<SearchResultItem> itemBinder; // definition of item and several loyout

    {
        // Maps each row's class to its layout under the BR.item variable; the SearchItem check
        // comes first, so a subclass of it would also get the result-row layout.
        itemBinder = new OnItemBind<SearchResultItem>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, SearchResultItem item) {
                int layoutResId = 0;
                if (item instanceof SearchItem) {
                    layoutResId = R.layout.item_layout_ju_search_result_item;
                }
                else if (item instanceof SearchResultFooter) {
                    layoutResId = R.layout.item_layout_ju_search_result_list_footer;
                } else if (item instanceof SearchResultHeader) {
                    layoutResId = R.layout.item_layout_ju_search_result_list_header;
                }
                else {
                    // Any other row type returns without calling set, which leaves that position
                    // without a layout.
                    return;
                }
                itemBinding.set(BR.item, layoutResId);
            }
        };
    }


    public boolean loadingMore = false;

    /**
     * Does nothing when the value is unchanged, so notifyPropertyChanged(BR.isLoading) and the footer update run only on a real
     * change.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (this.loadingMore != loadingMore) {
            this.loadingMore = loadingMore;
            notifyPropertyChanged(BR.isLoading);
            //update footer
            SearchResultFooter footer = null;
            // Only the last element is checked for the footer; if it is missing or moved, the flag
            // still changes but no footer state is touched.
            List<SearchResultItem> itemList = this.items;
            if (itemList != null && itemList.size() > 0) {
                final SearchResultItem lastItem = itemList.get(itemList.size() - 1);
                if (lastItem instanceof SearchResultFooter) {
                    footer = (SearchResultFooter) lastItem;
                }
            }
            if (footer != null) {
                if(loadingMore){
                    // footer.notifyPropertyChanged(BR.status) is called only when the footer state actually changes.
                    if (footer.state != SearchResultFooter.STATE_LOADING) {
                        footer.state = SearchResultFooter.STATE_LOADING;
                        footer.notifyPropertyChanged(BR.status);
                    }
                }
                else {
                    if (footer.state != SearchResultFooter.STATE_IDLE) {
                        footer.state = SearchResultFooter.STATE_IDLE;
                        footer.notifyPropertyChanged(BR.status);
                    }
                }
            }
        }
    }

    /**
     * The constructor replaces this null with a default option, so it stays non-null unless
     * reassigned.
     */
    public SortOption sort = null;

    public static class SortOption{

        /**
         * The checks below and resetSort compare this case-insensitively against "default",
         * "bihua_count" and "clean_content_len".
         */
        public String value = "default";
        /** 排序方式默认正序， asc 正序，desc 倒序 */
        public boolean descending = false;

        public String getOrder(){
            if (descending) {
                return "desc";
            }
            else {
                return "asc";
            }
        }

        public boolean isSortByStrokeCount() {
            return CommonUtils.equalsIgnoreCase(this.value, "bihua_count");
        }

        public boolean isSortByContentLength() {
            return CommonUtils.equalsIgnoreCase(this.value, "clean_content_len");
        }
    }

    /**
     * Returns true only when it actually moved a non-default sort back to "default" and sent a
     * notification; the descending flag is left unchanged.
     */
    public boolean resetSort() {
        if (this.sort == null || CommonUtils.equalsIgnoreCase(this.sort.value, "default")) {
            return false;
        }
        else {
            this.sort.value = "default";
            notifyPropertyChanged(BR.juSortDto);
            return true;
        }
    }

    /**
     * volatile makes a write on one thread visible to reads on other threads without locking.
     */
    public volatile boolean active = true;

    public interface SearchCallback {
        void onEmptyClick();
        void onHeaderClick();
        void onRetry();
        void onLoadMore(SearchResultViewModel vm);
        void onDataChanged(SearchResultViewModel vm);
        void onSortChanged(SearchResultViewModel vm);
    }

    /**
     * The footer is added first so that addItems has an insertion point.
     */
    public SearchResultViewModel(SearchCallback callback) {
        this.items.add(new SearchResultFooter());
        this.callback = callback;
        this.sort = new SortOption();
    }

    /**
     * Null or empty input is ignored; each DTO becomes a SearchItem, and all of them share one
     * listener.
     */
    public void addItems(List<ZZIxneRiaItemDto> itemDtoList, SearchItem.SearchItemListener itemListener) {
        if (app.util.CommonUtils.isCollectionEmpty(itemDtoList)) {
            return;
        }
        List<SearchResultItem> subList = new ArrayList<>(itemDtoList.size());
        for(ZZIxneRiaItemDto dto : itemDtoList) {
            subList.add(new SearchItem(dto, itemListener));
        }
        final List<SearchResultItem> itemList = this.items;
        if (itemList != null && itemList.size() > 0) {
            //add list in the front of the footer
            final int footerIdx = itemList.size() - 1;
            // With [header, footer] (size 2) the index is 1, so three new rows give [header, r1,
            // r2, r3, footer]; if the list is empty, nothing is added.
            itemList.addAll(footerIdx, subList);
        }
        return;
    }

    public void clear() {
        this.items.clear();
        this.items.add(new SearchResultFooter());
        // A fresh list pages again from the start.
        this.active = true;
        return;
    }

    /**
     * Only index 0 is checked, so a header anywhere else is not detected; an empty list returns
     * false.
     */
    public boolean hasHeader() {
        final List<SearchResultItem> itemList = this.items;
        if (itemList != null && itemList.size() > 0) {
            return items.get(0) instanceof SearchResultHeader;
        }
        else {
            return false;
        }
    }
}
