/*
 * Once pronunciation audio finishes, resets a PinYinView to its idle speaker frame and frees the
 * player.
 */
package app.ui.pinyin;

import android.media.MediaPlayer;

import com.synotra.zucizaoju.widget.PinYinView;

public class PlayCompletionListener implements MediaPlayer.OnCompletionListener
{
    public final PinYinView pinYinView;
    public final MediaPlayer player;

    public PlayCompletionListener(PinYinView pinYinView, MediaPlayer player)
    {
        this.pinYinView = pinYinView;
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        pinYinView.animation.stop();
        pinYinView.animation.selectDrawable(0);
        pinYinView.isAnimating = false;
        // The stored player is the one PinYinPlayClickListener created, and it is released only
        // after the view is reset.
        player.release();
    }
}
