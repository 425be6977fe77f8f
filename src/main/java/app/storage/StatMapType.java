/*
 * A Gson type token for Map<String, Double>; the StartupStats constructor argument is unused.
 */
package app.storage;

import java.util.Map;

public class StatMapType extends com.google.gson.reflect.TypeToken<Map<String, Double>> {
    public StatMapType(StartupStats startupStats) {
    }
}
