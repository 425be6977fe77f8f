package app.ixneria;

import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

import java.lang.ref.SoftReference;
import java.util.List;

import app.storage.TaskExecutor;

/**
 * （通过 {@link TaskExecutor}）通过接口去搜索句子数据
 */
public class SearchManager {

    /**
     * Held softly, so the manager may be collected when memory is low, and getInstance then makes
     * a fresh one.
     */
    public static SoftReference<SearchManager> instance;

    public static SearchManager getInstance() {
        if (instance != null) {
            SearchManager ixneRiaManager = instance.get();
            if (ixneRiaManager != null) {
                return ixneRiaManager;
            }
        }

        SearchManager ixneRiaManager = new SearchManager();
        instance = new SoftReference<>(ixneRiaManager);
        return ixneRiaManager;
    }

    /**
     * A null query is dropped silently, and the callback never hears back. Otherwise callbacks
     * come from whichever thread TaskExecutor runs the SearchTask on.
     */
    public static void search(ZZIxneRiaQueryDto query, SearchCallback callback) {
        if (query == null) {
            return;
        }

        TaskExecutor.execute(new SearchTask(query, callback));
    }

    /**
     * callbacks for {@link SearchManager#search(ZZIxneRiaQueryDto, SearchCallback)}
     */
    public interface SearchCallback {
        /**
         * Always the last call, after exactly one of onError or onSuccess, unless onSuccess
         * throws.
         */
        void onFinish();
        void onError(Throwable t, Integer httpStatus, String message);
        void onSuccess(List<ZZIxneRiaItemDto> searchResultList, Boolean hasMore, Integer totalCount);
    }
}
