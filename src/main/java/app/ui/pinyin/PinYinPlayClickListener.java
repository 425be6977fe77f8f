/*
 * Toggles pronunciation playback for a PinYinView. A tap while animating stops the speaker
 * animation. Otherwise it starts the animation and streams the view's pinyin source with a new
 * MediaPlayer. The animation state lives on the view, and it is reset here on stop, in
 * PlayCompletionListener when audio ends, and in the catch block when setup fails.
 */
package app.ui.pinyin;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;

import com.synotra.zucizaoju.widget.PinYinView;

import app.util.CommonUtils;

public final class PinYinPlayClickListener implements View.OnClickListener {
    public final PinYinView view;
    public final AnimationDrawable animation;
    public final Context context;

    public PinYinPlayClickListener(PinYinView view, AnimationDrawable animation, Context context) {
        this.view = view;
        this.animation = animation;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        PinYinView view = this.view;
        AnimationDrawable animation = this.animation;
        Context context = this.context;
        if (animation != null) {
            if (view.isAnimating) {
                view.animation.stop();
                // Frame 0 is the resting image, so stopping returns the icon to its idle look.
                view.animation.selectDrawable(0);
                view.isAnimating = false;
            } else {
                view.animation.start();
                view.isAnimating = true;
                // With no audio source the animation still starts and keeps running until the next
                // tap stops it.
                if (view.pinYin != null) {
                    MediaPlayer player = new MediaPlayer();
                    // The music stream, the same one whose volume is checked below.
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        player.setOnCompletionListener(new PlayCompletionListener(view, player));
                        // A bad source throws here and lands in the catch block below.
                        player.setDataSource(view.pinYin);
                        // prepareAsync returns at once; playback begins in PlayPreparedListener
                        // when preparation finishes.
                        player.prepareAsync();
                        player.setOnPreparedListener(new PlayPreparedListener(view));
                        // A null manager just skips the volume warning.
                        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                        // warn when the music stream is muted
                        if (audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
                            app.util2.CommonUtils.showToastBottom("当前媒体音量过小", context);
                        }
                    } catch (Exception e) {
                        CommonUtils.reportError(e, "in PinYinView play");
                        player.release();
                        view.animation.stop();
                        view.animation.selectDrawable(0);
                        view.isAnimating = false;
                    }
                }
            }
        }
    }
}
