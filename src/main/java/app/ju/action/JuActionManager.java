/*
 * Sends per-ju actions such as like and dislike to the server. The static helpers queue the
 * blocking doJuAction with TaskExecutor.execute, while the task classes call it directly on their
 * own thread. Responses are ignored and exceptions are only reported.
 */
package app.ju.action;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZJuActionResponseDto;

import api.client.ApiClient;
import api.client.ApiService;
import app.storage.TaskExecutor;
import app.util.CommonUtils;

import java.lang.ref.SoftReference;

import retrofit2.Call;

public class JuActionManager {
    public static SoftReference<JuActionManager> instance;

    public static JuActionManager getInstance() {
        // A cleared SoftReference yields null, which triggers creating a fresh instance.
        if (null == JuActionManager.instance || null == JuActionManager.instance.get()) {
            JuActionManager juActionManager = new JuActionManager();
            JuActionManager.instance = new SoftReference<>(juActionManager);
            // Returns the local strong reference instead of reading instance.get() again, which
            // could already be cleared.
            return juActionManager;
        } else {
            return JuActionManager.instance.get();
        }
    }

    public static void like(final Long juId) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JuActionManager.getInstance().doJuAction(juId, "like");
            }
        });
    }

    public static void dislike(final Long juId) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                JuActionManager.getInstance().doJuAction(juId, "dislike");
            }
        });
    }

    public void doJuAction(Long juId, String juAction) {
        ApiService service = ApiClient.getService();
        Call<ApiResult<ZZJuActionResponseDto>> call = service.actOnJu(juId, juAction);
        try {
            // The response is discarded, so a failure status from the server raises nothing.
            call.execute();
        } catch (Exception e) {
            CommonUtils.reportError(e, "in _doJuSync");
        }
    }
}
