/*
 * Runs a similar-item search for one activityId and page through a blocking searchSimilarJu call,
 * reporting through the same SearchCallback contract as SearchTask. Only those two fields of the
 * query are sent; sort, category and text filters are ignored. Outcomes map the same way: data
 * yields onSuccess with the list, has-more flag and total, and any other result yields onError.
 * Once the call is executed, onFinish follows each of them.
 */
package app.ixneria;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaResponseDto;

import app.util.CommonUtils;
import api.client.ApiClient;
import retrofit2.Response;
import retrofit2.Call;

/**
 * Similar Search，相似句
 */
public final class SimilarSearchTask implements Runnable {

    public final ZZIxneRiaQueryDto query;
    public final SearchManager.SearchCallback callback;

    public SimilarSearchTask(ZZIxneRiaQueryDto query,
                             SearchManager.SearchCallback callback) {
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // makes sure the shared manager instance exists
        SearchManager.getInstance();
        _fetchSimilarSearchSync(query, callback);
    }

    private void _fetchSimilarSearchSync(ZZIxneRiaQueryDto query,
                                         SearchManager.SearchCallback callback)  {
        Call<ApiResult<ZZIxneRiaResponseDto>> callS = ApiClient.getService().searchSimilarJu(
            query.activityId,
            query.getPage()
        );
        try {
            Response<ApiResult<ZZIxneRiaResponseDto>> response = callS.execute();
            if (response.isSuccessful() && response.body() != null) {
                if (response.body().success) {
                    ZZIxneRiaResponseDto searchResult = response.body().data;
                    if (callback != null && searchResult != null) {
                        // The list, flag and total are passed through unchanged from the response
                        // data.
                        callback.onSuccess(searchResult.sr_list, searchResult.sr_has_more, searchResult.sr_total);
                    }
                    else if (callback != null) {
                        // A successful body without data is reported with the body code and a
                        // fixed empty-data message, so callers can tell it from a server-side
                        // refusal, which carries a null status.
                        callback.onError(null, response.body().code, "系统错误，请联系管理员，返回数据为空");
                    }
                }
                else if (callback != null) {
                    callback.onError(null, null, response.body().message);
                }
            }
            else if (callback != null) {
                callback.onError(null, response.code(), response.message());
            }
        }
        catch (Exception e) {
            CommonUtils.reportError(e, "in _fetchJuSimilarSearchSync");
            if (callback != null) {
                // Exceptions, including I/O failures from execute, are logged via reportError and
                // reported with the Throwable only.
                callback.onError(e, null, null);
            }
        }
        finally {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }
}
