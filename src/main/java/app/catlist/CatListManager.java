package app.catlist;

import com.synotra.common.manager.ApiResult;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatGroupListItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuCatsResponseDto;

import java.util.List;

import app.helper.ZZUtils;
import api.client.ApiClient;
import l.a0;
import l.d_2;

public class CatListManager {

    public static CatListManager instance = null;

    public static CatListManager getInstance() {
        if (instance == null) {
            instance = new CatListManager();
        }

        return instance;
    }

    /**
     * Reports through callback on the calling thread. When callback is non-null, the finally block
     * always calls onFinish last, after onSuccess or onError.
     */
    void fetchJuCatsSync(CatListCallback callback, String keyword) {
        d_2<ApiResult<JuCatsResponseDto>> callS = ApiClient.getService().fetchJuCats(keyword);
        try {
            a0<ApiResult<JuCatsResponseDto>> response = callS.s();
            // A false success flag or null data both pass the server's code and message to onError
            // as httpStatus and message.
            if (response.a() && response.b != null) {
                if (response.b.success) {
                    if (callback != null && response.b.data != null) {
                        callback.onSuccess(response.b.data.cat_list);
                    }
                    else if (callback != null) {
                        callback.onError(null, response.b.code, response.b.message);
                    }
                }
                else if (callback != null) {
                    callback.onError(null, response.b.code, response.b.message);
                }
            }
            else if (callback != null) {
                // Without a usable b, the status and message come from response.a fields g and h.
                callback.onError(null, response.a.g, response.a.h);
            }
        }
        catch (Exception e) {
            ZZUtils.reportError(e, "in _fetchSuggestSync");
            if (callback != null) {
                callback.onError(e, null, e.getMessage());
            }
        }
        finally {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * callbacks for {@link CatListManager#fetchJuCatsSync(CatListCallback, String)}
     */
    public interface CatListCallback {
        void onFinish();
        void onError(Throwable t,
                     Integer httpStatus,
                     String message);
        void onSuccess(List<JuCatGroupListItemDto> catList);
    }
}
