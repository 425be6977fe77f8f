/*
 * Fetches word suggestions for one query synchronously and reports to a callback that must be a
 * SuggestRequestCallback. run() lazily creates the shared SuggestRepository, executes
 * ApiService.suggestCi on the current thread, and on success hands the suggest_list to
 * TaskExecutor inside a SuggestUpdateRunnable. Failure paths call onError, and the finally block
 * calls onFinished.
 */
package api.client;

import android.content.Context;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSuggestItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiSuggestResponseDto;

import app.ci.search.SuggestRequestCallback;
import app.ci.search.SuggestUpdateRunnable;
import app.storage.TaskExecutor;
import app.util.CommonUtils;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public final class SuggestFetchTask implements Runnable {
    public final String query;
    public final SuggestRepository.SuggestCallback callback;

    public final Context context;

    public SuggestFetchTask(String query, SuggestRepository.SuggestCallback callback, Context context) {
        this.query = query;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        // Creates the shared repository on first use; beyond the requireNonNull check the task
        // does not use it.
        if (SuggestRepository.instance == null) {
            SuggestRepository.instance = new SuggestRepository();
        }
        SuggestRepository repository = SuggestRepository.instance;
        String query = this.query;
        SuggestRepository.SuggestCallback callback = this.callback;
        Objects.requireNonNull(repository);
        Call<ApiResult<ZZCiSuggestResponseDto>> call = ApiClient.getService().suggestCi(query);
        try {
            // execute() blocks until the response arrives, so run() belongs on a background
            // thread; a network failure throws into the catch below.
            Response<ApiResult<ZZCiSuggestResponseDto>> response = call.execute();
            boolean isCorrectHttpCode = response.isSuccessful();
            ApiResult<ZZCiSuggestResponseDto> apiResult = response.body();

            // With a non-null callback, suggestions are posted only when response.isSuccessful() is
            // true, the body is non-null, success is set, and data is non-null; any other
            // non-exception outcome calls onError(null).
            if (isCorrectHttpCode && apiResult != null) {
                if (apiResult.success) {
                    if (callback != null && apiResult.data != null) {
                        List<ZZCiSuggestItemDto> suggest_list = apiResult.data.suggest_list;
                        // Every branch casts the callback, so a non-null callback that is not a
                        // SuggestRequestCallback throws ClassCastException.
                        SuggestRequestCallback requestCallback = (SuggestRequestCallback) callback;
                        // The list, possibly null, is posted through TaskExecutor, so
                        // onFinished in finally can run before the update.
                        TaskExecutor.post(
                                new SuggestUpdateRunnable(requestCallback, suggest_list));
                    } else if (callback != null) {
                        ((SuggestRequestCallback) callback).onError(null);
                    }
                } else {
                    if (callback != null) {
                        ((SuggestRequestCallback) callback).onError(null);
                    }
                }
            } else {
                if (callback != null) {
                    ((SuggestRequestCallback) callback).onError(null);
                }
            }
        } catch (Exception e) {
            // The tag names the synchronous fetch; CatGroupFetchTask reports with the same tag.
            CommonUtils.reportError(e, "in _fetchSuggestSync");
            // Exceptions reach onError with their cause, and onFinished runs in every case.
            if (callback != null) {
                ((SuggestRequestCallback) callback).onError(e);
            }
        } finally {
            if (callback != null) {
                ((SuggestRequestCallback) callback).onFinished();
            }
        }
    }
}
