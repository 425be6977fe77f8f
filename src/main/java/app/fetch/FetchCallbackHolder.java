/*
 * Declares the DetailCallback contract for multi-detail lookups and a static instance slot that
 * FetchMultiDetailsTask fills on first run.
 */
package app.fetch;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;

import java.util.Map;

public class FetchCallbackHolder {
    public interface DetailCallback {
        void onSuccess(Map<String, ZZZiDetailItemDto> map);

        void onFinish();

        void onError(Throwable th);
    }

    public static FetchCallbackHolder instance;

}
