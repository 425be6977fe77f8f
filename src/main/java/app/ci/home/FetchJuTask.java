package app.ci.home;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZHomeDataResponseDto;

import app.storage.TaskExecutor;
import api.client.ApiClient;
import app.core.feature.manager.request.IApiService;
import app.home.loader.HomeDataErrorHandler;
import app.home.loader.HomeDataRunnable;
import app.lib.common.util.MiscUtils;

import java.lang.ref.SoftReference;

import l.a0;
import l.d_2;

/**
 * Fetches home data and hands it to a HomeDataRunnable on TaskExecutor. A non-null callback must
 * also be a HomeDataErrorHandler.
 */
public final class FetchJuTask implements Runnable {
    public final JuFetcher.JuCallback callback;


    @Override
    public final void run() {
        JuFetcher.JuCallback callback = this.callback;
        // lazily create the shared fetcher
        if (null == JuFetcher.instance || null == JuFetcher.instance.get()) {
            JuFetcher juFetcher = new JuFetcher();
            JuFetcher.instance = new SoftReference<>(juFetcher);
        }

        IApiService service = ApiClient.getService();
        d_2<ApiResult<ZZHomeDataResponseDto>> call = service.fetchHomeData("dummy");
        try {
            a0<ApiResult<ZZHomeDataResponseDto>> retrofitResponse = call.s();
            if (retrofitResponse.a() && retrofitResponse.b != null) {
                ApiResult<ZZHomeDataResponseDto> apiResponse = retrofitResponse.b;
                if (apiResponse.success) {
                    ZZHomeDataResponseDto zzHomeDataResponseDto = apiResponse.data;
                    if (null != callback && null != zzHomeDataResponseDto) {

                        // Processing of the data is handed to TaskExecutor through
                        // HomeDataRunnable.
                        TaskExecutor.execute(new HomeDataRunnable(((HomeDataErrorHandler) callback), zzHomeDataResponseDto));
                    } else {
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
                if (null != callback) {
                    ((HomeDataErrorHandler) callback).onError(null, retrofitResponse.a.g, retrofitResponse.a.h);
                }
            }
        } catch (Exception e) {
            // There is no finally here: failures end with onError, and no separate completion
            // callback runs.
            MiscUtils.reportError(e, "in _fetchOneJuSync");
            if (null != callback) {
                ((HomeDataErrorHandler) callback).onError(e, null, null);
            }
        }
    }


    public FetchJuTask(JuFetcher.JuCallback callback) {
        this.callback = callback;
    }

}
