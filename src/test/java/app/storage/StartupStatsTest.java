/*
 * share_key_stat_map in SpManager is the only state read back. The first test runs
 * StartupStatTask, reads the map, then rewinds the stored timestamps by a day to act as a launch
 * on the next day. The second test evaluates MVEL conditions through StartupStats after one
 * launch.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.synotra.zucizaoju.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** The launch counters that the rate-app dialog's conditions read, and the conditions themselves. */
@RunWith(RobolectricTestRunner.class)
public class StartupStatsTest {

    /**
     * One day in milliseconds, 86,400,000, as a double because the stored map holds Double values.
     */
    private static final double DAY = 24 * 3600 * 1000D;

    @Before
    public void freshInstall() throws Exception {
        StandInServer.use();
    }

    private static Map<String, Double> stats() {
        // StatMapType supplies the generic type so the stored map is read back as Map<String,
        // Double>.
        return SpManager.getObject("share_key_stat_map", new StatMapType(StartupStats.getInstance()).getType());
    }

    @Test
    public void launchesCountPerDayAndAcrossDays() {
        new StartupStatTask().run();
        new StartupStatTask().run();
        assertEquals(2D, stats().get("total_startup_times"), 0);
        assertEquals(2D, stats().get("today_startup_times"), 0);
        assertEquals(1D, stats().get("total_days"), 0);

        // The three _ts fields are rewritten to 24 hours ago, so the next run counts as the first
        // launch of a new day. The day count resets to 1, total_days and continuous_startup_days
        // reach 2, and the total reaches 3.
        Map<String, Double> yesterday = new HashMap<>(stats());
        double then = System.currentTimeMillis() - DAY;
        yesterday.put("today_startup_times_ts", then);
        yesterday.put("total_days_ts", then);
        yesterday.put("continuous_startup_days_ts", then);
        SpManager.putObject("share_key_stat_map", (Serializable) yesterday);
        new StartupStatTask().run();
        assertEquals(3D, stats().get("total_startup_times"), 0);
        assertEquals(1D, stats().get("today_startup_times"), 0);
        assertEquals(2D, stats().get("total_days"), 0);
        assertEquals(2D, stats().get("continuous_startup_days"), 0);
    }

    @Test
    public void conditionsReadCountersAndFunctionsAndFailClosed() {
        new StartupStatTask().run();
        StartupStats stats = StartupStats.getInstance();
        // After one launch on a fresh install, the first condition holds and the promote-count
        // check is false.
        assertTrue(stats.checkMvelCond("total_startup_times == 1 && isTodayFirstRun()"));
        assertFalse(stats.checkMvelCond("getDslGetLastPromoteTotalRunTimes() > 4"));
        // A malformed expression and a null both give false rather than throwing.
        assertFalse(stats.checkMvelCond("total_startup_times >"));
        assertFalse(stats.checkMvelCond(null));
    }
}
