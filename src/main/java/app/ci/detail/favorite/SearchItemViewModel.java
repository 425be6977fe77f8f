/*
 * Pairs one search item DTO with a Callback, so that a row of CiDetailViewModel's searchItems list
 * can bind to both; it holds no logic of its own.
 */
package app.ci.detail.favorite;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

public class SearchItemViewModel extends androidx.databinding.BaseObservable {
    public SearchItemViewModel.Callback callback;
    public ZZIxneRiaItemDto dto;

    public interface Callback {
    }

    public SearchItemViewModel(ZZIxneRiaItemDto searchItemDto, SearchItemViewModel.Callback callback) {
        this.dto = searchItemDto;
        this.callback = callback;
    }
}
