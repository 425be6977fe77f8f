/*
 * Observable backing list for the ju fav search screen: items holds the rows, starting with a
 * single footer, and resolver picks each row's layout. setLoading keeps the footer in step with
 * the loading flag through getFooter, which only looks at the last item. The footer must therefore
 * stay at the end of items for its state to follow.
 */
package ju.fav.search.list;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import app.search.result.SearchResultFooter;
import app.search.result.SearchResultItem;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import java.util.ArrayList;
import java.util.List;

public class JuFavSearchList extends BaseObservable {
    public final ObservableList<SearchResultItem> items = new ObservableArrayList<>();

    public final OnItemBind<SearchResultItem> resolver = IxneRiaLayoutResolver.INSTANCE;

    /**
     * Does nothing when the flag is unchanged, so repeated calls with the same value send no
     * notifications.
     */
    public void setLoading(boolean loading) {
        if(this.loading != loading) {
            this.loading = loading;
            notifyPropertyChanged(BR.isLoading);

            // update footer item
            SearchResultFooter footer = getFooter();
            // With no footer at the end of items, only the flag changes and notifyPropertyChanged(BR.isLoading) is called.
            // Otherwise the footer takes state 2 while loading and 1 when not.
            if(footer == null) {
                return;
            }

            if(loading) {
                // A footer state is written and notified only when it differs; for example,
                // setLoading(true) with the footer already in state 2 sends no status change.
                if (footer.state != 2) {
                    footer.state = 2;
                    footer.notifyPropertyChanged(BR.status);
                }
            } else {
                if (footer.state != 1) {
                    footer.state = 1;
                    footer.notifyPropertyChanged(BR.status);
                }
            }
        }
    }

    public SearchResultFooter getFooter() {
        // An empty list gives null instead of an index error.
        if(items.size() > 0) {
            SearchResultItem lastItem = items.get(items.size() - 1);
            if(lastItem instanceof SearchResultFooter) {
                return (SearchResultFooter)lastItem;
            }
        }
        return null;
    }

    public boolean loading = false;
    /**
     * Volatile, unlike the other flags, so a write from one thread is visible to reads on another.
     */
    public volatile boolean active = true ;

    // 是否还有更多数据
    public boolean hasMore = true;

    /**
     * Starts with the footer as its only item, so getFooter finds it before any results arrive.
     */
    public JuFavSearchList() {
        items.add(new SearchResultFooter());
    }

    public List<ZZIxneRiaItemDto> searchItems = new ArrayList<>();
}
