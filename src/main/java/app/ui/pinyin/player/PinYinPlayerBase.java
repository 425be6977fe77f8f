/*
 * An observable holder for pinyin playback state, with an enabled flag that starts true and a
 * callback interface for start, stop and error events. Setting the pinyin notifies data-bound
 * views.
 */
package app.ui.pinyin.player;

import com.synotra.zucizaoju.BR;
import androidx.databinding.BaseObservable;

public class PinYinPlayerBase extends BaseObservable {

    public String pinyin;
    public boolean enabled = true;

    public PlayerCallback callback;
    public String label;

    public interface PlayerCallback {
        void onPlayStart();
        void onPlayStop();
        void onPlayError();
    }

    public void setPinyin(final String pinyin) {
        this.pinyin = pinyin;
        // data binding id of the bound property
        this.notifyPropertyChanged(BR.searchText);
    }
}
