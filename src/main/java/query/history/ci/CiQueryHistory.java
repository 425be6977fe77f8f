/*
 * Holds the recent query strings stored under the ci_query_history key, in insertion order, behind
 * a soft-referenced shared instance.
 */
package query.history.ci;

import app.storage.SpManager;

import java.lang.ref.SoftReference;
import java.util.LinkedHashSet;

@SuppressWarnings("unchecked")
public class CiQueryHistory {

    @SuppressWarnings("StaticVariableMayNotBeInitialized")
    public static SoftReference<CiQueryHistory> instance;

    public LinkedHashSet<String> history = null;

    public CiQueryHistory() {
        //noinspection unchecked
        this.history = (LinkedHashSet<String>) SpManager.getStringLinkedHashSet("ci_query_history");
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
    public static synchronized CiQueryHistory getInstance() {
        SoftReference<CiQueryHistory> reference = instance;
        if (reference != null) {
            CiQueryHistory cached = reference.get();
            if (cached != null) {
                return cached;
            }
        }
        CiQueryHistory instanceOfQueryHistory = new CiQueryHistory();
        instance = new SoftReference<>(instanceOfQueryHistory);
        return instanceOfQueryHistory;
    }
}
