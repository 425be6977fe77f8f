/*
 * Runs one blocking detail request for a ci id and keyword on whatever thread executes it, and
 * routes the outcome to a CiDetailCallback. A usable detail item goes to a CiDetailLoadTask
 * scheduled with TaskExecutor.post. Failures show a bottom toast through the given Context and, on
 * some paths, also call onError. onFinish is called from the finally block after every path,
 * including thrown exceptions, so it can run before the posted load task does.
 */
package app.ci.detail2;

import android.content.Context;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailResponseDto;

import app.util2.CommonUtils;
import api.client.ApiClient;
import api.client.ApiService;
import app.ci.detail.CiDetailRetryCallback;
import app.ci.detail.CiDetailLoadTask;
import app.storage.TaskExecutor;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fetches one ci detail for ciId and keyword. The callback, when not null, must also be a
 * CiDetailRetryCallback, since the success path casts it.
 */
public final class FetchCiDetailTask implements Runnable {
    public final Long ciId;
    public final String keyword;
    /**
     * May be null; every use is guarded. On the success path it is cast to CiDetailRetryCallback.
     */
    public final CiDetailFetcher.CiDetailCallback callback;
    /**
     * Only used as the target for toasts.
     */
    public final Context context;

    /**
     * call.execute() below blocks, so this is meant to run off the main thread.
     */
    @Override
    public final void run() {
        // lazily create the shared fetcher
        if (null == CiDetailFetcher.instance) {
            CiDetailFetcher.instance = new CiDetailFetcher();
        }
        CiDetailFetcher ciDetailFetcher = CiDetailFetcher.instance;
        Long ciId = this.ciId;
        String keyword = this.keyword;
        CiDetailFetcher.CiDetailCallback callback = this.callback;
        Context context = this.context;

        {
            ApiService service = ApiClient.getService();
            Call<ApiResult<ZZCiDetailResponseDto>> call = service.fetchCiDetail(ciId, keyword);
            try {
                // Network and parsing failures throw here and land in the catch block.
                Response<ApiResult<ZZCiDetailResponseDto>> retrofitResponse = call.execute();
                // A non-2xx status or a missing body falls to the last else, which toasts the HTTP
                // reason phrase.
                if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                    ApiResult<ZZCiDetailResponseDto> apiResponse = retrofitResponse.body();
                    if (apiResponse.success) {
                        ZZCiDetailResponseDto zzCiDetailResponseDto = apiResponse.data;
                        // If either the callback or the data is null, the empty-data toast is
                        // shown, even when valid data arrives for a null callback. This path does
                        // not call onError.
                        if (null != callback && null != zzCiDetailResponseDto) {

                            ZZCiDetailItemDto detailItemDto = zzCiDetailResponseDto.ci_detail;

                            // If the callback is not a CiDetailRetryCallback, the
                            // ClassCastException is caught below and reported through onError(e).
                            CiDetailRetryCallback ciDetailCallback = (CiDetailRetryCallback) callback;
                            // A successful response with no ci_detail posts nothing and shows no
                            // toast; only onFinish follows.
                            if (null != detailItemDto) {
                                // The item is processed later by the posted task, so onFinish in
                                // finally may already have fired.
                                TaskExecutor.post(new CiDetailLoadTask(ciDetailCallback, detailItemDto));
                            }
                        } else {
                           CommonUtils.showToastBottom("系统错误，请联系管理员，返回数据为空", context);
                        }
                    } else {
                        String err = apiResponse.message;
                       CommonUtils.showToastBottom(err, context);
                        if (null != callback) {
                            // The error argument is null; the server message reaches the user only
                            // through the toast.
                            callback.onError(null);
                        }
                    }
                } else {
                   CommonUtils.showToastBottom("系统错误，请联系管理员:" + retrofitResponse.raw().message(), context);
                    if (null != callback) {
                        callback.onError(null);
                    }
                }
            } catch (Exception e) {
               // Unlike the other failure paths, there is no toast and no onError(null)
               // here; only the page loading flag is cleared.
               app.util.CommonUtils.reportError(e, "in _fetchSuggestSync");
                // Passing the real exception lets the callback tell client-side failures from
                // server-reported ones, which pass null.
                if (null != callback) {
                    callback.onError(e);
                }
            }
            finally {
                // Runs after onError or after posting, so callers can treat it as the single
                // end-of-request signal.
                if (null != callback) {
                    callback.onFinish();
                }
            }
        }
    }

    /**
     * Only stores the arguments; nothing is sent until run() is invoked.
     */
    public FetchCiDetailTask(Long ciId, String keyword,
                             CiDetailFetcher.CiDetailCallback callback,
                             Context context) {

        this.ciId = ciId;
        this.keyword = keyword;
        this.callback = callback;
        this.context = context;
    }
}
