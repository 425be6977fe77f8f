/*
 * Observable wrapper that hands one suggestion DTO, possibly null, to a suggestion row's binding.
 */
package app.ci.search.list;

import androidx.databinding.BaseObservable;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSuggestItemDto;

/**
 * 搜词建议项目
 */
public class CiSuggestItem extends BaseObservable {

    public CiSuggestItem(ZZCiSuggestItemDto item) {
        this.item = item;
    }

    public ZZCiSuggestItemDto item;
}
