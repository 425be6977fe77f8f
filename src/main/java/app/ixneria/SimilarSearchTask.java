package app.ixneria;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaResponseDto;

import app.helper.ZZUtils;
import api.client.ApiClient;
import l.a0;
import l.d_2;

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

    /**
     * Only activityId and page are read from query; sort, filters and page size play no part.
     * query must be non-null, since its fields are read before the try.
     */
    private void _fetchSimilarSearchSync(ZZIxneRiaQueryDto query,
                                         SearchManager.SearchCallback callback)  {
        d_2<ApiResult<ZZIxneRiaResponseDto>> callS = ApiClient.getService().searchSimilarJu(
            query.activityId,
            query.getPage()
        );
        try {
            a0<ApiResult<ZZIxneRiaResponseDto>> response = callS.s();
            // Success with null data reports the server code and a fixed message; a false success
            // flag reports a null code.
            if (response.a() && response.b != null) {
                if (response.b.success) {
                    ZZIxneRiaResponseDto searchResult = response.b.data;
                    if (callback != null && searchResult != null) {
                        callback.onSuccess(searchResult.sr_list, searchResult.sr_has_more, searchResult.sr_total);
                    }
                    else if (callback != null) {
                        callback.onError(null, response.b.code, "系统错误，请联系管理员，返回数据为空");
                    }
                }
                else if (callback != null) {
                    callback.onError(null, null, response.b.message);
                }
            }
            else if (callback != null) {
                callback.onError(null, response.a.g, response.a.h);
            }
        }
        catch (Exception e) {
            // Exceptions from the call or the callbacks give onError with neither code nor
            // message; onFinish still follows.
            ZZUtils.reportError(e, "in _fetchJuSimilarSearchSync");
            if (callback != null) {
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
