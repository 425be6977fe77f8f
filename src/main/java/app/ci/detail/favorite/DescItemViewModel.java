/*
 * Wraps a single info DTO so that one row of a description card can bind to it; it holds no other
 * state.
 */
package app.ci.detail.favorite;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailInfoListByPyEnItemDto;

public class DescItemViewModel extends androidx.databinding.BaseObservable {
    public ZZCiDetailInfoListByPyEnItemDto dto;

    public DescItemViewModel(ZZCiDetailInfoListByPyEnItemDto itemDto) {
        this.dto = itemDto;
    }
}
