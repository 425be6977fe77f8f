/*
 * Declares the suggest callback contract and a static instance slot that FetchSuggestTask creates
 * on first run.
 */
package app.fetch;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiSuggestItemDto;

import java.util.List;

public class SuggestCallbackHolder {
    /**
     * Reports of one suggest lookup, as FetchSuggestTask makes them.
     */
    public interface SuggestCallback {
        void onFinish();

        void onError(Throwable throwable, String errorMsg);

        /**
         * requestTime is the System.currentTimeMillis() reading taken before the request ran.
         */
        void onSuccess(List<ZZZiSuggestItemDto> results, long requestTime);
    }

    public static SuggestCallbackHolder instance;

}
