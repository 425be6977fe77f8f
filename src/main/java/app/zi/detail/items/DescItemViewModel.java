/*
 * Wraps a single DescListItem from the detail DTO in an observable object, keeping the given
 * reference as is.
 */
package app.zi.detail.items;

import androidx.databinding.BaseObservable;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;

public class DescItemViewModel extends BaseObservable {
    public ZZZiDetailItemDto.DescListItem item;

    public DescItemViewModel(ZZZiDetailItemDto.DescListItem item) {
        super();

        this.item = item;
    }
}
