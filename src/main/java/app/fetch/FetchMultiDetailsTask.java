/*
 * Runs one blocking multi-detail request for a query and reports the outcome to a DetailCallback.
 * On success the response's zi_map goes to onSuccess. A failed HTTP status, a null body, a false
 * success flag or null data each produce onError(null). An exception is first passed to
 * CommonUtils.reportError and then to onError. When a callback is set, onFinish follows every
 * path.
 */
package app.fetch;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiMultiDetailResponseDto;

import api.client.ApiClient;
import app.util.CommonUtils;

import retrofit2.Call;
import retrofit2.Response;

public final class FetchMultiDetailsTask implements Runnable {

    public final String query;
    public final FetchCallbackHolder.DetailCallback callback;

    public FetchMultiDetailsTask(String str, FetchCallbackHolder.DetailCallback detailCallback) {
        this.query = str;
        this.callback = detailCallback;
    }

    @Override
    public void run() {
        if (FetchCallbackHolder.instance == null) {
            FetchCallbackHolder.instance = new FetchCallbackHolder();
        }
        String query = this.query;
        FetchCallbackHolder.DetailCallback callback = this.callback;
        Call<ApiResult<ZZZiMultiDetailResponseDto>> call = ApiClient.getService().fetchZiMultiDetail(query);
        try {
            // execute() blocks the calling thread until the response arrives, and network or
            // conversion failures surface as exceptions caught below.
            Response<ApiResult<ZZZiMultiDetailResponseDto>> response = call.execute();
            Object body;
            if (response.isSuccessful() && (body = response.body()) != null) {
                if (((ApiResult) body).success) {
                    // With a null callback every outcome is silent, but the request still runs.
                    if (callback != null && ((ApiResult) body).data != null) {
                        callback.onSuccess(((ZZZiMultiDetailResponseDto) ((ApiResult) body).data).zi_map);
                    } else if (callback != null) {
                        callback.onError(null);
                    }
                } else if (callback != null) {
                    callback.onError(null);
                }
            } else if (callback != null) {
                callback.onError(null);
            }
        } catch (Exception e) {
            CommonUtils.reportError(e, "in _fetchMultiDetailsSync");
            if (callback != null) {
                callback.onError(e);
            }
        } finally {
            if (callback != null) {
                // The finally block makes onFinish the last report on each path, after any
                // onSuccess or onError.
                callback.onFinish();
            }
        }
    }
}
