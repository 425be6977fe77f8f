package app.ci.detail2;

import android.content.Context;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailResponseDto;

import app.core.base.util.CommonUtils;
import api.client.ApiClient;
import app.core.feature.manager.request.IApiService;
import app.core.feature.ui.ci.detail.AppCiDetailFetcherCallback;
import app.ci.detail.CiDetailLoadTask;
import app.core.thread.pool.BackgroundExecutor;
import app.lib.common.util.MiscUtils;

import l.a0;
import l.d_2;

/**
 * Fetches one ci detail for ciId and keyword. The callback, when not null, must also be an
 * AppCiDetailFetcherCallback, since every path casts it.
 */
public final class FetchCiDetailTask implements Runnable {
    public final Long ciId;
    public final String keyword;
    public final CiDetailFetcher.CiDetailCallback callback;
    public final Context context;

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
            IApiService service = ApiClient.getService();
            d_2<ApiResult<ZZCiDetailResponseDto>> call = service.fetchCiDetail(ciId, keyword);
            try {
                a0<ApiResult<ZZCiDetailResponseDto>> retrofitResponse = call.s();
                if (retrofitResponse.a() && retrofitResponse.b != null) {
                    ApiResult<ZZCiDetailResponseDto> apiResponse = retrofitResponse.b;
                    if (apiResponse.success) {
                        ZZCiDetailResponseDto zzCiDetailResponseDto = apiResponse.data;
                        // The else branch runs when either the callback or the data is null, so a
                        // null callback with data present still shows the toast.
                        if (null != callback && null != zzCiDetailResponseDto) {

                            ZZCiDetailItemDto detailItemDto = zzCiDetailResponseDto.ci_detail;

                            AppCiDetailFetcherCallback ciDetailCallback = (AppCiDetailFetcherCallback) callback;
                            // A successful response with no ci_detail posts nothing and shows no
                            // toast; only onLoadFinished follows.
                            if (null != detailItemDto) {
                                BackgroundExecutor.post(new CiDetailLoadTask(ciDetailCallback, detailItemDto));
                            }
                        } else {
                           CommonUtils.showToastBottom("系统错误，请联系管理员，返回数据为空", context);
                        }
                    } else {
                        String err = apiResponse.message;
                       CommonUtils.showToastBottom(err, context);
                        if (null != callback) {
                            ((AppCiDetailFetcherCallback) callback).onDetailResult(null);
                        }
                    }
                } else {
                   CommonUtils.showToastBottom("系统错误，请联系管理员:" + retrofitResponse.a.h, context);
                    if (null != callback) {
                        ((AppCiDetailFetcherCallback) callback).onDetailResult(null);
                    }
                }
            } catch (Exception e) {
               // Unlike the other failure paths, there is no toast and no onDetailResult(null)
               // here; only the page loading flag is cleared.
               MiscUtils.reportError(e, "in _fetchSuggestSync");
                if (null != callback) {
                    ((AppCiDetailFetcherCallback) callback).page.loading.set(false);
                }
            }
            finally {
                // Runs on every path once the try is entered, independent of the posted
                // CiDetailLoadTask.
                if (null != callback) {
                    ((AppCiDetailFetcherCallback) callback).onLoadFinished();
                }
            }
        }
    }

    /**
     * No null checks; ciId and keyword are passed to fetchCiDetail as given.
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
