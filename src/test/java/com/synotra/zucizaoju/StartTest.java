/*
 * Checks the cold start path. The launcher intent from the package manager must open
 * SplashActivity showing the app name, and following the splash must land on MainActivity with the
 * home fragment visible, then switch to the profile tab. Fragments are found by a tag equal to
 * their class name, so both assertions depend on that tagging.
 */
package com.synotra.zucizaoju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.synotra.zucizaoju.activity.SplashActivity;
import com.synotra.zucizaoju.activity.main.MainActivity;
import com.synotra.zucizaoju.activity.main.ui.home.HomeFragment;
import com.synotra.zucizaoju.activity.main.ui.profile.ProfileFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        // Resets the stored preferences and the settings holder before each test; the API server
        // itself starts only on the first call in the run.
        StandInServer.use();
    }

    /**
     * Builds the intent the launcher would use, so the test follows the manifest's launcher entry
     * instead of naming an activity.
     */
    private static Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void launcherShowsSplashWithAppName() {
        Activity splash = AppHost.start(launcher());
        assertTrue(splash instanceof SplashActivity);
        assertEquals(splash.getString(R.string.app_name),
                ((TextView) splash.findViewById(R.id.app_name_view)).getText().toString());
    }

    @Test
    public void splashOpensMainWithHomeThenProfileTab() {
        Activity shown = AppHost.follow(AppHost.start(launcher()), 1500);
        assertTrue(shown instanceof MainActivity);
        FragmentActivity main = (FragmentActivity) shown;
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertTrue(home.isVisible());

        // After the click, profile must be visible and home hidden, so the tab really changed.
        main.findViewById(R.id.navigation_profile).performClick();
        Fragment profile = main.getSupportFragmentManager().findFragmentByTag(ProfileFragment.class.getName());
        assertTrue(profile.isVisible());
        assertFalse(home.isVisible());
    }
}
