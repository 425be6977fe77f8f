/*
 * Declares the callback SearchSuggestTask reports to: onSuccess gets the list, the has-more flag
 * and the total, onError gets failures, and onFinally comes last.
 */
package app.ci.search2;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSearchItemDto;

import java.util.List;

public class SearchSuggestFetcher {
    public static SearchSuggestFetcher instance;

    public interface SearchSuggestCallback {
        void onFinally();

        void onError(Throwable throwable, Integer code, String msg);

        void onSuccess(List<ZZCiSearchItemDto> ciList, Boolean sr_has_more, Integer sr_total);
    }
}
