/*
 * Holds the recent query strings stored under the ju_query_history key, in insertion order, behind
 * a soft-referenced shared instance.
 */
package query.history.ju;

import app.storage.SpManager;

import java.lang.ref.SoftReference;
import java.util.LinkedHashSet;

@SuppressWarnings("unchecked")
public class JuQueryHistory {

    @SuppressWarnings("StaticVariableMayNotBeInitialized")
    public static SoftReference<JuQueryHistory> instance;

    public LinkedHashSet<String> history = null;

    public JuQueryHistory() {
        //noinspection unchecked
        this.history = (LinkedHashSet<String>) SpManager.getStringLinkedHashSet("ju_query_history");
        // A missing stored value gives an empty set, so history is never null after construction.
        if (this.history == null) {
            this.history = new LinkedHashSet<String>(10);
        }
    }

    /**
     * Synchronized on the class so concurrent callers get one instance. After the garbage
     * collector clears the soft reference, the next call rebuilds the instance by reading the
     * stored set again.
     */
    public static synchronized JuQueryHistory getInstance() {
        SoftReference<JuQueryHistory> reference = instance;
        if (reference != null) {
            JuQueryHistory cached = reference.get();
            if (cached != null) {
                return cached;
            }
        }
        JuQueryHistory instanceOfQueryHistory = new JuQueryHistory();
        instance = new SoftReference<>(instanceOfQueryHistory);
        return instanceOfQueryHistory;
    }
}
