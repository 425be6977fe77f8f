/*
 * Orders Map.Entry objects by natural String order of their keys; non-String keys throw
 * ClassCastException.
 */
package app.navigation;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        return ((String) ((Map.Entry) obj).getKey()).compareTo((String) ((Map.Entry) obj2).getKey());
    }
}
