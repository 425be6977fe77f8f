/*
 * Loads home data with one blocking request and reports to a JuFetcher.JuCallback, which must also
 * be a HomeDataErrorHandler because every use casts it. Valid data is wrapped in a
 * HomeDataRunnable and scheduled with TaskExecutor.post. Each kind of failure calls onError with a
 * different mix of exception, code and message. There is no end-of-run callback, so the caller
 * learns the outcome only from the posted runnable or from onError.
 */
package app.ci.home;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZHomeDataResponseDto;

import app.storage.TaskExecutor;
import api.client.ApiClient;
import api.client.ApiService;
import app.home.loader.HomeDataErrorHandler;
import app.home.loader.HomeDataRunnable;
import app.util.CommonUtils;

import java.lang.ref.SoftReference;

import retrofit2.Call;
import retrofit2.Response;

public final class FetchJuTask implements Runnable {
    public final JuFetcher.JuCallback callback;


    @Override
    public final void run() {
        JuFetcher.JuCallback callback = this.callback;
        // lazily create the shared fetcher
        if (null == JuFetcher.instance || null == JuFetcher.instance.get()) {
            // The SoftReference can be cleared by the garbage collector, so a new instance is made
            // when get() returns null.
            JuFetcher juFetcher = new JuFetcher();
            JuFetcher.instance = new SoftReference<>(juFetcher);
        }

        ApiService service = ApiClient.getService();
        // The argument is a fixed literal, so the request carries no input from the caller.
        Call<ApiResult<ZZHomeDataResponseDto>> call = service.fetchHomeData("dummy");
        try {
            Response<ApiResult<ZZHomeDataResponseDto>> retrofitResponse = call.execute();
            if (retrofitResponse.isSuccessful() && retrofitResponse.body() != null) {
                ApiResult<ZZHomeDataResponseDto> apiResponse = retrofitResponse.body();
                if (apiResponse.success) {
                    ZZHomeDataResponseDto zzHomeDataResponseDto = apiResponse.data;
                    if (null != callback && null != zzHomeDataResponseDto) {

                        // Processing of the data is posted to the main thread through
                        // HomeDataRunnable.
                        TaskExecutor.post(new HomeDataRunnable(((HomeDataErrorHandler) callback), zzHomeDataResponseDto));
                    } else {
                        // The server's code is forwarded together with a fixed message, because
                        // success was reported without data.
                        if (null != callback) {
                            ((HomeDataErrorHandler) callback).onError(null, apiResponse.code, "系统错误，请联系管理员，返回数据为空");
                        }
                    }
                } else {
                    if (null != callback) {
                        ((HomeDataErrorHandler) callback).onError(null, null, apiResponse.message);
                    }
                }
            } else {
                // The HTTP status code and reason phrase are forwarded, for example 500 with its
                // reason text.
                if (null != callback) {
                    ((HomeDataErrorHandler) callback).onError(null, retrofitResponse.raw().code(), retrofitResponse.raw().message());
                }
            }
        } catch (Exception e) {
            CommonUtils.reportError(e, "in _fetchOneJuSync");
            // Only the exception is set; code and message are null.
            if (null != callback) {
                ((HomeDataErrorHandler) callback).onError(e, null, null);
            }
        }
    }


    public FetchJuTask(JuFetcher.JuCallback callback) {
        this.callback = callback;
    }

}
