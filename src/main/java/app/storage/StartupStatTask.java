/*
 * Records one app start. Under the StartupStats monitor it loads the saved stat map, adds one to
 * total_startup_times, has StartupStats update the daily, total-day and consecutive-day counters,
 * and saves the map back under the same key.
 */
package app.storage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 启动统计任务
 */
public final class StartupStatTask implements Runnable {
    @Override
    public void run() {
        final StartupStats startupStats = StartupStats.getInstance();

        // While both runs lock the same instance, holding the lock from load to save keeps two
        // runs from reading one count and losing an increment.
        synchronized (startupStats) {
            final Map<String, Double> map = SpManager.getObject("share_key_stat_map", new StatMapType(startupStats).getType());
            // A missing or unreadable map starts empty, so the first run stores
            // total_startup_times 1.
            final Map<String, Double> sureNotNullMap = map != null ? map : new HashMap<String, Double>();

            final Double total_startup_times_dd = sureNotNullMap.get("total_startup_times");
            final double total_startup_times_d = total_startup_times_dd != null ? total_startup_times_dd : 0D;
            sureNotNullMap.put("total_startup_times", total_startup_times_d + 1d);

            startupStats.updateTodayTimes(sureNotNullMap);
            startupStats.updateTotalDays(sureNotNullMap);
            startupStats.updateContinuousDays(sureNotNullMap);

            SpManager.putObject("share_key_stat_map", (Serializable) sureNotNullMap);
        }
    }
}
