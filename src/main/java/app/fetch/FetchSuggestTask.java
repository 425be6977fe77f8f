/*
 * Runs one blocking suggest request and maps each outcome to a SuggestCallback report with a fixed
 * failure message. On success, suggest_zi_list and the request start time go to onSuccess.
 * Exceptions go to CommonUtils.reportError before the callback sees them, and onFinish closes
 * every path when a callback is set.
 */
package app.fetch;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiSuggestItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiSuggestResponseDto;

import api.client.ApiClient;
import api.client.ApiService;
import app.util.CommonUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs one suggest lookup. With a null callback the lookup still runs, but nothing is reported.
 */
public final class FetchSuggestTask implements Runnable {

    public final String query;
    public final SuggestCallbackHolder.SuggestCallback callback;

    public FetchSuggestTask(String str, SuggestCallbackHolder.SuggestCallback suggestCallback) {
        this.query = str;
        this.callback = suggestCallback;
    }

    @Override
    public void run() {
        if (SuggestCallbackHolder.instance == null) {
            SuggestCallbackHolder.instance = new SuggestCallbackHolder();
        }
        String query = this.query;
        SuggestCallbackHolder.SuggestCallback callback = this.callback;
        ApiService service = ApiClient.getService();
        // This is read before the request is built and executed, so the requestTime handed to
        // onSuccess marks the request start, not when the response arrived.
        long currentTimeMillis = System.currentTimeMillis();
        Call<ApiResult<ZZZiSuggestResponseDto>> call = service.suggestZi(query);
        try {
            Response<ApiResult<ZZZiSuggestResponseDto>> response = call.execute();
            Object body;
            String message;
            if (response.isSuccessful() && (body = response.body()) != null) {
                if (((ApiResult) body).success) {
                    // A success flag of true with null data still counts as an error and gets its
                    // own fixed message.
                    if (callback != null && ((ApiResult) body).data != null) {
                        List<ZZZiSuggestItemDto> suggestZiList = ((ZZZiSuggestResponseDto) ((ApiResult) body).data).suggest_zi_list;
                        callback.onSuccess(suggestZiList, currentTimeMillis);
                    } else if (callback != null) {
                        message = "返回数据不正确";
                        callback.onError(null, message);
                    }
                } else if (callback != null) {
                    // When the success flag is false, the fixed prefix gets the server's message
                    // appended after a colon if one is present. For example, a server message X
                    // yields the prefix followed by ":X", while no message yields the prefix
                    // alone.
                    StringBuilder builder = new StringBuilder();
                    builder.append("返回 body 失败");
                    Object currentBody = response.body();
                    if (currentBody != null && ((ApiResult) currentBody).message != null) {
                        builder.append(":");
                        builder.append(((ApiResult) response.body()).message);
                    }
                    message = builder.toString();
                    callback.onError(null, message);
                }
            } else {
                // Reached when isSuccessful() is false or the body is null. Here the message is
                // built even when there is no callback.
                StringBuilder builder = new StringBuilder().append("Response 返回真失败")
                        .append(":").append(response.message());
                if (callback != null) {
                    message = builder.toString();
                    callback.onError(null, message);
                }
            }
        } catch (Exception e) {
            // This also catches exceptions thrown from the callback's onSuccess, so onError can
            // follow onSuccess; the throwable is passed on together with a short fixed message.
            CommonUtils.reportError(e, "in _fetchSuggestSync");
            if (callback != null) {
                callback.onError(e, "异常");
            }
        } finally {
            // onFinish is the final report on each path, after any onSuccess or onError.
            if (callback != null) {
                callback.onFinish();
            }
        }
    }
}
