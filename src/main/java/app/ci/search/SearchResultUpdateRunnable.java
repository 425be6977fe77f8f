/*
 * Applies one page of search results to the result list. It scrolls back to the top when the list
 * holds at most one item and makes sure a CiSearchHeader with the total count sits at position 0.
 * It then appends the new results through addResults or, when a first page came back empty with no
 * more data, sets the footer to state 4.
 */
package app.ci.search;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.activity.ci.search.CiSearchResultActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchQueryDto;

import java.util.List;

import app.ci.search.list.CiSearchFooter;
import app.ci.search.list.CiSearchHeader;
import app.util.CommonUtils;

public final class SearchResultUpdateRunnable implements Runnable {
    public final CiSearchResultActivity.SuggestCallback owner;
    public final Integer totalCount;
    public final List ciList;
    public final Boolean hasMoreData;
    public final ZZCiSearchQueryDto queryDto;

    public SearchResultUpdateRunnable(CiSearchResultActivity.SuggestCallback owner, Integer num, List list, Boolean bool, ZZCiSearchQueryDto query) {
        this.owner = owner;
        this.totalCount = num;
        this.ciList = list;
        this.hasMoreData = bool;
        this.queryDto = query;
    }

    @Override
    public final void run() {
        // A null items list counts as size 0. A size of 0 or 1 (at most a header) resets the
        // scroll position to the top.
        int currentSize = this.owner.activity.searchAdapter.items != null ? this.owner.activity.searchAdapter.items.size() : 0; // 当前 数据列表
        if (currentSize <= 1 && this.owner.activity.recyclerView != null) {
            this.owner.activity.recyclerView.scrollToPosition(0); // 恢复滚动条到顶部
        }
        if (!this.owner.activity.searchAdapter.hasHeader()) {
            // The header is inserted only once; later pages find hasHeader() true and keep the
            // totalCount from the first page.
            this.owner.activity.searchAdapter.items.add(0, new CiSearchHeader(this.totalCount)); // 添加一个 CiSearchHeader 到 CiSearchViewModel
        }
        // 将搜索到的结果数据加入到 CiSearchViewModel
        if (CommonUtils.isNotEmpty(this.ciList)) {
            // Returns here, so the footer branch below runs only when ciList is null or empty.
            this.owner.activity.searchAdapter.addResults(this.ciList, this.owner.activity, this.hasMoreData, null);
            return;
        }

        // 没有可加入的搜索结果，hasMoreData 为 false 且为首页时，把 footer 状态设为 4
        if (Boolean.FALSE.equals(this.hasMoreData) && this.queryDto.getPage() <= 0) {
            // Only page 0 or below counts as the first page; an empty later page leaves the footer
            // untouched.
            CiSearchFooter currentFooter = this.owner.activity.searchAdapter.getFooter();
            // Notifies only on a real change, so repeated empty results cause no extra rebinding.
            if (currentFooter != null && currentFooter.state != 4) {
                currentFooter.state = 4;
                currentFooter.notifyPropertyChanged(BR.status); // 表示这个 ViewModel 对象的一些 properties 被改变
            }
        }
    }
}
