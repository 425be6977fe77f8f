/*
 * Defines the callbacks CatGroupFetchTask reports to and holds the shared instance that task
 * creates on first use.
 */
package api.client.catgroup;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiCatGroupListItemDto;

import java.util.List;

public class CatGroupRepository {
    public interface CatGroupCallback {

        void onSuccess(List<ZZCiCatGroupListItemDto> catGroupList);

        void onError(Throwable throwable);

        void onComplete();
    }

    public static CatGroupRepository instance;
}
