/*
 * Loads one detail record by juId with a blocking fetchLanteBex call and hands the result to a
 * DetailDataApplier posted through TaskExecutor. LanteBexTask is the runner that calls
 * fetchLanteBexSync. The manager is held by a SoftReference, so a new one is made once the old one
 * has been cleared; it keeps no other state.
 */
package app.lantebex;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZLanteBexDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZLanteBexResponseDto;

import java.lang.ref.SoftReference;

import app.util.CommonUtils;
import app.ju.detail.task.DetailDataApplier;
import app.ju.detail.task.DetailLoadCallback;
import api.client.ApiClient;
import app.storage.TaskExecutor;
import retrofit2.Response;
import retrofit2.Call;

public class LanteBexManager {
    public static SoftReference<LanteBexManager> instance;

    /**
     * Returns the held manager, or creates and holds a new one when none exists or the reference
     * was cleared.
     */
    public static LanteBexManager getInstance() {
        if (instance == null || instance.get() == null) {
            LanteBexManager lanteBexManager = new LanteBexManager();
            instance = new SoftReference<>(lanteBexManager);
            return lanteBexManager;
        } else {
            return instance.get();
        }
    }

    /**
     * callback must also implement DetailLoadCallback. Every branch, the catch and the finally
     * cast to it.
     */
    void fetchLanteBexSync(Long juId, LanteBexCallback callback)  {
        Call<ApiResult<ZZLanteBexResponseDto>> callS = ApiClient.getService().fetchLanteBex(juId);
        try {
            Response<ApiResult<ZZLanteBexResponseDto>> response = callS.execute();
            if (response.isSuccessful() && response.body() != null) {
                if (response.body().success) {
                    // The detail is not delivered directly: a non-null ju_detail is wrapped in a
                    // DetailDataApplier with the callback and given to TaskExecutor.post. A null
                    // ju_detail produces neither data nor an error, only onFinish.
                    if (callback != null && response.body().data != null) {
                        ZZLanteBexDto lanteBexDto = response.body().data.ju_detail;
                        DetailLoadCallback loadCallback = (DetailLoadCallback) callback;
                        if (lanteBexDto != null)
                            TaskExecutor.post(new DetailDataApplier(loadCallback, lanteBexDto));
                    }
                    else if (callback != null) {
                        ((DetailLoadCallback) callback).onError(null, response.body().code, "系统错误，请联系管理员，返回数据为空");
                    }
                }
                else if (callback != null) {
                    ((DetailLoadCallback) callback).onError(null, null, response.body().message);
                }
            }
            else if (callback != null) {
                ((DetailLoadCallback) callback).onError(null, response.code(), response.message());
            }
        }
        catch (Exception e) {
            CommonUtils.reportError(e, "in _fetchJuSimilarSearchSync");
            if (callback != null) {
                ((DetailLoadCallback) callback).onError(e, null, null);
            }
        }
        finally {
            // onFinish is called here once post has returned, on the thread running this method.
            if (callback != null) {
                ((DetailLoadCallback) callback).onFinish();
            }
        }
    }

    /**
     * Declares only onFinish and onError; the manager calls both through the DetailLoadCallback
     * cast instead of through this type.
     */
    public interface LanteBexCallback {
        void onFinish();
        void onError(Throwable t, Integer code, String message);
    }
}
