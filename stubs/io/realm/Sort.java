// Stand-in for Realm Java's io.realm.Sort (Realm has no JVM build).
package io.realm;

public enum Sort {
    DESCENDING
}
