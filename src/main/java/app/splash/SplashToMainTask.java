/*
 * Moves from the splash screen to the main screen. run opens MainActivity and finishes the splash
 * activity at most once per activity, guarded by its mainStarted flag under a lock on the
 * activity.
 */
package app.splash;

import android.content.Intent;

import com.synotra.zucizaoju.activity.SplashActivity;
import com.synotra.zucizaoju.activity.main.MainActivity;

public class SplashToMainTask implements Runnable {
    public final SplashActivity activity;

    public SplashToMainTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int defaultDelay = SplashActivity.defaultDelay;

        // Opens the main screen only once, even if triggered more than once
        synchronized (activity) {
            if (!activity.mainStarted) {
                // Set before starting, so any later run, inside the same lock, sees true and does
                // nothing.
                activity.mainStarted = true;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }
}
