/*
 * Pairs one suggestion DTO with a Listener so a row layout can read the item and reach the
 * listener; both are stored exactly as passed.
 */
package app.zi.detail.items;

import androidx.databinding.BaseObservable;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiSuggestItemDto;

public class SuggestItemViewModel extends BaseObservable {
    public Listener listener;
    public ZZZiSuggestItemDto item;

    public interface Listener {
    }

    public SuggestItemViewModel(ZZZiSuggestItemDto item, Listener listener) {
        super();

        this.item = item;
        this.listener = listener;
    }
}
