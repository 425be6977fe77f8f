/*
 * Wraps one search result DTO as a list row with a selected flag and a listener for click and
 * check events. setSelected ignores a value equal to the current one, so observers of favChecked
 * are notified only on a real change.
 */
package app.ci.search.list;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchItemDto;

/**
 * 搜词结果列表 item
 */
public class CiSearchResultItem extends CiSearchRow {
    public ZZCiSearchItemDto item;

    public boolean selected = false;

    public CiSearchResultItem(ZZCiSearchItemDto it, ResultItemListener listener, boolean check) {
        this.item = it;
        this.listener = listener;

        this.selected = check;
    }

    public void setSelected(boolean selected) {
        if (this.selected == selected) return;

        this.selected = selected;
        this.notifyPropertyChanged(BR.favChecked);
    }

    public ResultItemListener listener;

    public interface ResultItemListener {
        void onItemClicked(CiSearchResultItem item);

        void onItemChecked(CiSearchResultItem item);
    }
}
