/*
 * Runnable that pushes loaded detail data into the activity's FavController. It stores the dto,
 * wraps it in a LanteBexData and notifies the detail, wrapper and both count properties so bound
 * views refresh.
 */
package app.ju.detail.task;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZLanteBexDto;

import app.ju.detail.favorite.FavController;
import app.ju.detail.favorite.LanteBexData;

public final class DetailDataApplier implements Runnable {
    public final DetailLoadCallback callback;
    public final ZZLanteBexDto detail;

    public DetailDataApplier(final DetailLoadCallback callback, final ZZLanteBexDto detail) {
        this.callback = callback;
        this.detail = detail;
    }

    @Override
    public final void run() {
        DetailLoadCallback loadCallback = this.callback;
        ZZLanteBexDto detailDto = this.detail;
        FavController it = loadCallback.activity.tagAdapter;
        // A null controller or a null dto changes nothing and sends no notifications.
        if (it != null) {
            if (detailDto != null) {
                it.detailData = detailDto;
                it.notifyPropertyChanged(BR.detailDto);
                // The wrapper is assigned before the count notifications, so a binding that reads
                // it then sees the new dto.
                LanteBexData newData = new LanteBexData(detailDto);
                it.detailData2 = newData;
                it.notifyPropertyChanged(BR.detailDtoWrapper);
                it.notifyPropertyChanged(BR.likedCountStr);
                it.notifyPropertyChanged(BR.dislikedCountStr);
            }
        }
    }
}
