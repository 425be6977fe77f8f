// Stand-in for Realm Java's io.realm.RealmObject (Realm has no JVM build). Subclasses are plain Java
// objects; objects returned by a query are the copies held by the in-memory store of io.realm.Realm.
package io.realm;

public abstract class RealmObject {

    /** The store holding this object, set on the copies a Realm keeps; null for unmanaged objects. */
    transient Realm.Store store;

    /** Removes this object from the Realm it belongs to; needs an open write transaction. */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("this object is not kept in a Realm, so there is nothing to delete");
        }
        store.checkInTransaction();
        store.remove(this);
        store = null;
    }
}
