/*
 * Holds the favorite state for a detail screen as an observable data-binding model. The save and
 * delete callbacks change favored through setFavorite, which notifies bindings of juFavChecked
 * only when the value actually changes.
 */
package app.ju.detail.favorite;

import com.synotra.zucizaoju.BR;
import androidx.databinding.BaseObservable;

import android.content.Context;

import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZLanteBexDto;

public class FavController extends BaseObservable {
    public LanteBexHost host;
    public ZZLanteBexDto detailData;
    public LanteBexData detailData2;
    public ChipListener chipListener;
    public ChipGroup chipGroup;
    public Context context;
    public volatile boolean busy = false;
    public boolean favored = false;
    public volatile boolean pending = false;

    public FavController(LanteBexHost host, ChipListener chipListener, ChipGroup chipGroup) {
        this.host = host;
        this.chipListener = chipListener;
        this.chipGroup = chipGroup;
    }
    public void setFavorite(boolean z) {
        // Comparing first avoids redundant binding refreshes when a callback repeats the current
        // state: setFavorite(false) while already false does nothing.
        if (this.favored != z) {
            this.favored = z;
            notifyPropertyChanged(BR.juFavChecked);
        }
    }

    public interface ChipListener {}
}
