/*
 * Fetches a category list for a keyword with one blocking Retrofit call and reports the outcome
 * through CatListCallback. FetchCatListTask is the runner that calls fetchJuCatsSync, so the
 * network work happens on whichever thread runs that task. Once the call is executed, onFinish
 * follows onSuccess or onError on every path.
 */
package app.catlist;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatsResponseDto;

import java.util.List;

import app.util.CommonUtils;
import api.client.ApiClient;
import retrofit2.Call;
import retrofit2.Response;

public class CatListManager {

    public static CatListManager instance = null;

    /**
     * Creates the manager on the first call and returns that same object afterwards.
     */
    public static CatListManager getInstance() {
        if (instance == null) {
            instance = new CatListManager();
        }

        return instance;
    }

    /**
     * Blocks until the response arrives. A successful body with data yields onSuccess with its
     * cat_list. A successful body without data, or an unsuccessful body, yields onError with the
     * body's code and message. A null callback lets the call run with nothing reported.
     */
    void fetchJuCatsSync(CatListCallback callback, String keyword) {
        Call<ApiResult<JuCatsResponseDto>> callS = ApiClient.getService().fetchJuCats(keyword);
        try {
            Response<ApiResult<JuCatsResponseDto>> response = callS.execute();
            if (response.isSuccessful() && response.body() != null) {
                if (response.body().success) {
                    if (callback != null && response.body().data != null) {
                        callback.onSuccess(response.body().data.cat_list);
                    }
                    else if (callback != null) {
                        callback.onError(null, response.body().code, response.body().message);
                    }
                }
                else if (callback != null) {
                    callback.onError(null, response.body().code, response.body().message);
                }
            }
            else if (callback != null) {
                // Without a usable body, the status and message come from the raw response.
                callback.onError(null, response.raw().code(), response.raw().message());
            }
        }
        catch (Exception e) {
            CommonUtils.reportError(e, "in _fetchSuggestSync");
            if (callback != null) {
                // No status is known when the call itself throws, so httpStatus is null.
                callback.onError(e, null, e.getMessage());
            }
        }
        finally {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * callbacks for {@link CatListManager#fetchJuCatsSync(CatListCallback, String)}
     */
    public interface CatListCallback {
        void onFinish();
        void onError(Throwable t,
                     Integer httpStatus,
                     String message);
        void onSuccess(List<JuCatGroupListItemDto> catList);
    }
}
