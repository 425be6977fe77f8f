/*
 * Updates day-based start counters in the stat map that StartupStatTask saves, and evaluates MVEL
 * conditions against the saved map. Every value is a Double, and each counter has a _ts partner
 * holding the epoch milliseconds of its last update; missing entries read as 0. The three update
 * methods change the passed map in place and save nothing, leaving persistence to the caller, and
 * a null map makes them return at once.
 */
package app.storage;

import java.lang.ref.SoftReference;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.mvel2.MVEL;

import app.util.CommonUtils;

/**
 * 启动统计
 */
public class StartupStats {
    /**
     * The instance is held softly: after the collector clears it, getInstance creates a new one.
     */
    public static SoftReference<StartupStats> instanceRef;

    public StartupStats() {
    }

    public static StartupStats getInstance() {
        StartupStats startupStats = instanceRef != null ? instanceRef.get() : null;
        if (startupStats == null) {
            startupStats = new StartupStats();
            instanceRef = new SoftReference<>(startupStats);
        }
        return startupStats;
    }


    //更新今日启动次数
    public final void updateTodayTimes(final Map<String, Double> map) {
        if(map == null) return;

        final Double today_startup_times_dTs_dd = map.get("today_startup_times_ts");//上次记录的时间，毫秒
        final double today_startup_times_dTs = today_startup_times_dTs_dd != null ? today_startup_times_dTs_dd : 0D;

        final Double today_startup_times_dd = map.get("today_startup_times");
        double today_startup_times_d = today_startup_times_dd != null ? today_startup_times_dd : 0D;

        // Example: today_startup_times 3 with a timestamp that isSameDay accepts becomes 4; when
        // isSameDay rejects the timestamp, the count becomes 1.
        if (!CommonUtils.isSameDay((long) today_startup_times_dTs)) {
            //如果不是同一天，则重置今日次数
            today_startup_times_d = 0D;
        }

        final double today_new_startup_times_d = today_startup_times_d + 1;
        // Adding 0D widens the long millis to double; current epoch millis fit a double exactly.
        final double now_new_startup_times_dTs = System.currentTimeMillis() + 0D;

        map.put("today_startup_times", today_new_startup_times_d);
        map.put("today_startup_times_ts", now_new_startup_times_dTs);
    }

    //更新app使用的总天数
    public final void updateTotalDays(final Map<String, Double> map) {
        if(map == null) return;

        final Double total_days_dTs_dd = map.get("total_days_ts");
        final double total_days_dTs = total_days_dTs_dd != null ? total_days_dTs_dd : 0D;

        // Only a call whose stored timestamp isSameDay rejects counts a new day, so total_days 5
        // becomes 6, and calls whose timestamp it accepts leave both keys unchanged.
        if(CommonUtils.isSameDay((long) total_days_dTs)) {
            return;
        }

        final Double total_days_dd = map.get("total_days");
        final double total_days_d = total_days_dd != null ? total_days_dd : 0D;

        final double now_total_days_dTs = System.currentTimeMillis() + 0D;
        final double now_total_days_d = total_days_d + 1D;
        map.put("total_days_ts", now_total_days_dTs);
        map.put("total_days", now_total_days_d);
    }

    //更新连续启动天数：上次记录是昨天则累加，否则从1重新计数
    public final void updateContinuousDays(final Map<String, Double> map) {
        if(map == null) return;

        final Double continuous_startup_days_dTs_dd = map.get("continuous_startup_days_ts");
        final double continuous_startup_days_dTs = continuous_startup_days_dTs_dd != null ? continuous_startup_days_dTs_dd : 0D;

        // Yesterday and the stored timestamp both go through clearCalendarFields on the hour,
        // minute, second and millisecond fields before being compared. A stored count of 4
        // recorded yesterday gives 5, while any other date, including a missing timestamp read as
        // 0, gives 1.
        Calendar calendar = Calendar.getInstance();
        CommonUtils.clearCalendarFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
        calendar.add(Calendar.DATE, -1);
        long yesterdayTime = calendar.getTimeInMillis();
        calendar.setTimeInMillis((long) continuous_startup_days_dTs);
        CommonUtils.clearCalendarFields(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

        long calendarValue = calendar.getTimeInMillis();
        double continuous_startup_days_d = 0D;
        if(yesterdayTime == calendarValue) {
            final Double continuous_startup_days_dd = map.get("continuous_startup_days");
            continuous_startup_days_d = continuous_startup_days_dd != null ? continuous_startup_days_dd : 0D;
        }
        continuous_startup_days_d++;

        // The timestamp is refreshed on every call, so the next day's call finds this one as
        // yesterday.
        map.put("continuous_startup_days_ts", System.currentTimeMillis() + 0D);
        map.put("continuous_startup_days", continuous_startup_days_d);
    }
    /**
     * Evaluates a settings condition (MVEL) over the startup stats kept by StartupStatTask. The
     * stat keys (total_startup_times, today_startup_times, total_days, continuous_startup_days ...)
     * are variables, and the DSL functions are methods of {@link MvelDsl}. Any error gives false.
     */
    public final boolean checkMvelCond(final String expr) {
        try {
            // Null or blank expressions give false without loading anything.
            if (expr == null || expr.trim().length() == 0) {
                return false;
            }
            final Map<String, Object> vars = new HashMap<String, Object>();
            final Map<String, Double> map;
            // Synchronizing on this, the same monitor StartupStatTask holds when both use
            // getInstance, keeps this read from overlapping an update.
            synchronized (this) {
                map = SpManager.getObject("share_key_stat_map", new StatMapType(this).getType());
            }
            if (map != null) {
                vars.putAll(map);
            }
            // MvelDsl is the evaluation context, so expressions call its methods directly, and the
            // stat keys are variables. For example, total_startup_times >= 3 && isTodayFirstRun()
            // with total_startup_times 5.0 and today_startup_times 1.0 gives true. Only Boolean
            // TRUE counts, so any non-boolean result gives false.
            final Object result = MVEL.eval(expr, new MvelDsl(map != null ? map : new HashMap<String, Double>()), vars);
            return Boolean.TRUE.equals(result);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Functions the settings conditions call, computed from the share_key_stat_map counters.
     */
    public static final class MvelDsl {
        public final Map<String, Double> map;

        public MvelDsl(Map<String, Double> map) {
            this.map = map;
        }

        /**
         * Missing keys read as 0, so the DSL functions never unbox null.
         */
        private double value(String key) {
            final Double d = map.get(key);
            return d != null ? d : 0D;
        }

        /** The first start of the app today (today's count is recorded as 1, or not yet for today). */
        public boolean isTodayFirstRun() {
            // A timestamp that isSameDay rejects means no start has been counted for today yet, so
            // the stored count is ignored.
            if (!CommonUtils.isSameDay((long) value("today_startup_times_ts"))) {
                return true;
            }
            return value("today_startup_times") <= 1D;
        }

        /** The total number of app starts counted so far. */
        public double getDslGetLastPromoteTotalRunTimes() {
            return value("total_startup_times");
        }

        /** True from hour h (0-23) until 6 in the morning. */
        public boolean isInNightMode(int h) {
            // Example: h = 22 is true from 22:00 through 05:59, h = 0 is true at every hour, and
            // any h above 23 leaves only 00:00 to 05:59.
            final int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            return hour >= h || hour < 6;
        }

        /** True on the very first start of a fresh install (what a market reviewer sees). */
        public boolean forBaiduAppMarketTest() {
            return value("total_startup_times") <= 1D;
        }
    }
}
