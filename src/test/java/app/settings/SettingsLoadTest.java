/*
 * Starts SplashActivity with StandInServer in use and waits until the settings key appears in
 * SpManager. It then checks that the stored DTO and SettingsStore's in-memory settings agree, and
 * that running SettingsLoadTask directly again keeps that value and fills the defaults map.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import api.client.ApiClient;
import app.storage.SpManager;

import com.synotra.zucizaoju.AppHost;
import com.synotra.zucizaoju.StandInServer;
import com.synotra.zucizaoju.activity.SplashActivity;
import com.synotra.zucizaoju.manager.settings.ZZSettingsDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsLoadTest {

    /**
     * Must equal the key the settings are stored under, since both the wait and the read use it.
     */
    private static final String KEY = "SHARED_PREFERENCES_KEY_SETTING_DTO";

    @Before
    public void server() throws Exception {
        StandInServer.use();
    }

    @Test
    public void splashLoadsSettingsFromServerIntoStore() {
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // waitFor runs the main looper and gives worker threads real time, up to about 10 seconds,
        // before the reads below.
        AppHost.waitFor(() -> SpManager.getPreferences().contains(KEY));

        ZZSettingsDto saved = SpManager.getObject(KEY, ZZSettingsDto.class);
        assertEquals(Long.valueOf(6), saved.update_app_dialog_conf_for_android.min_app_code);
        assertNotNull(saved.promote_comment_dialog_conf_for_android_by_mvel.get("expr"));
        // the settings fetched now are both stored and in memory
        assertEquals(Long.valueOf(6), SettingsStore.getInstance().settings.update_app_dialog_conf_for_android.min_app_code);

        // run() is called directly, so the task's body runs on the test thread instead of going
        // through TaskExecutor.
        new SettingsLoadTask(SettingsStore.getInstance(), ApiClient.getService()).run();
        ZZSettingsDto settings = SettingsStore.getInstance().settings;
        assertEquals(Long.valueOf(6), settings.update_app_dialog_conf_for_android.min_app_code);
        assertTrue(SettingsStore.getInstance().defaults.containsKey("default_appstore_url"));
    }
}
