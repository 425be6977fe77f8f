/*
 * Starts playback as soon as an asynchronously prepared MediaPlayer is ready; the view argument is
 * not kept.
 */
package app.ui.pinyin;

import android.media.MediaPlayer;

import com.synotra.zucizaoju.widget.PinYinView;

public class PlayPreparedListener implements MediaPlayer.OnPreparedListener {
    public PlayPreparedListener(PinYinView pinYinView) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
