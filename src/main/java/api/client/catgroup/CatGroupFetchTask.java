/*
 * Fetches the ci category groups for one from value and reports them synchronously to a
 * CatGroupCallback. run() lazily creates the shared CatGroupRepository, executes
 * ApiService.fetchCiCats on the calling thread, and calls onSuccess on that same thread with the
 * cat_list.
 */
package api.client.catgroup;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatsResponseDto;

import api.client.ApiClient;
import app.util.CommonUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public final class CatGroupFetchTask implements Runnable {
    public final CatGroupRepository.CatGroupCallback callback;
    public final String query;

    public CatGroupFetchTask(CatGroupRepository.CatGroupCallback callback, String query) {
        this.callback = callback;
        this.query = query;
    }

    @Override
    public void run() {
        if (CatGroupRepository.instance == null) {
            CatGroupRepository.instance = new CatGroupRepository();
        }
        CatGroupRepository repository = CatGroupRepository.instance;
        CatGroupRepository.CatGroupCallback callback = this.callback;
        String query = this.query;
        Objects.requireNonNull(repository);
        Call<ApiResult<ZZCiCatsResponseDto>> call = ApiClient.getService().fetchCiCats(query);
        try {
            // Any exception thrown by execute() lands in the catch, which passes the cause to
            // onError.
            Response<ApiResult<ZZCiCatsResponseDto>> response = call.execute();
            boolean isCorrectHttpCode = response.isSuccessful();
            ApiResult<ZZCiCatsResponseDto> apiResult = response.body();

            // A non-null callback gets onError(null) when response.isSuccessful() is false or the body is
            // null.
            if (isCorrectHttpCode && apiResult != null) {
                if (apiResult.success) {
                    // When success is set but data is null, neither onSuccess nor onError is
                    // called and only onComplete runs; cat_list itself may be null and is passed
                    // on as is.
                    if (callback != null && apiResult.data != null) {
                        callback.onSuccess(apiResult.data.cat_list);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onError(null);
                }
            }
        } catch (Exception e) {
            CommonUtils.reportError(e, "in _fetchSuggestSync");
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            // onComplete runs after onSuccess or onError, and also when neither was called.
            if (callback != null) {
                callback.onComplete();
            }
        }
    }
}
