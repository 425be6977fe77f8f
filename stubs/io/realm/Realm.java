// Stand-in for Realm Java's io.realm.Realm (Realm has no JVM build: it needs its Gradle plugin and native
// code). A working in-memory object store: each RealmConfiguration name has one store shared by all
// Realm instances of that name, holding copies of the objects written to it, keyed by their
// @PrimaryKey field. Writes need an open transaction; one write transaction runs at a time.
// executeTransactionAsync runs the transaction at once on the calling thread and posts the
// callback to the main thread. A closed instance can no longer be queried or written.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {

    private static final String TAG = "Realm";
    private static final Map<String, Store> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private boolean closed;
    private Map<Class<?>, LinkedHashMap<Object, RealmObject>> snapshot;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("init needs a context");
        }
        // Each app install has its own files folder, where Realm keeps its databases.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("no configuration given");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Realm.init has not run yet");
        }
        String path = applicationContext.getFilesDir().getAbsolutePath() + "/" + defaultConfiguration.name;
        Store store = STORES.get(path);
        if (store == null) {
            store = new Store();
            STORES.put(path, store);
        }
        // Each call builds a new instance over the shared store, and nothing ties that instance to
        // a thread, whereas Realm rejects an instance used from a thread other than the one that
        // opened it.
        return new Realm(store);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    /** Returns a copy of a stored object that stays readable after this instance is closed. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        checkOpen();
        if (object == null || object.store != store) {
            throw new IllegalArgumentException("only objects kept in this Realm can be copied from it");
        }
        return (E) copyOf(object);
    }

    public void close() {
        if (snapshot != null) {
            cancelTransaction();
        }
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("this Realm instance has been closed");
        }
    }

    public void beginTransaction() {
        checkOpen();
        store.lock.lock();
        synchronized (store) {
            snapshot = store.copyTables();
        }
    }

    public void commitTransaction() {
        checkOwnTransaction();
        snapshot = null;
        store.lock.unlock();
    }

    /** Drops what the open transaction wrote (inserts and deletes) and ends it. */
    public void cancelTransaction() {
        checkOwnTransaction();
        synchronized (store) {
            // Only the table maps are rolled back, so fields changed on stored objects during the
            // transaction keep their new values, whereas Realm discards every change of a
            // cancelled transaction.
            store.tables = snapshot;
            for (LinkedHashMap<Object, RealmObject> table : snapshot.values()) {
                for (RealmObject obj : table.values()) {
                    obj.store = store;
                }
            }
        }
        snapshot = null;
        store.lock.unlock();
    }

    /** Stores a copy of the object, replacing a stored object with the same primary key. */
    public void insertOrUpdate(RealmObject object) {
        if (object == null) {
            throw new IllegalArgumentException("there is no object to copy");
        }
        store.checkInTransaction();
        store.put(copyOf(object));
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        if (transaction == null) {
            throw new IllegalArgumentException("no transaction given");
        }
        Throwable failure = null;
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            cancelTransaction();
            Log.w(TAG, "the background transaction threw", e);
            failure = e;
        }
        // The callbacks always go to the main looper, whatever thread called this, whereas Realm
        // delivers them on the looper of the calling thread.
        Handler main = new Handler(Looper.getMainLooper());
        if (failure == null) {
            if (onSuccess != null) {
                main.post(onSuccess::onSuccess);
            }
        } else if (onError != null) {
            final Throwable error = failure;
            main.post(() -> onError.onError(error));
        }
    }

    private void checkOwnTransaction() {
        if (snapshot == null || !store.lock.isHeldByCurrentThread()) {
            throw new IllegalStateException("stored objects change only inside a write transaction");
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    // ---- reflection over the RealmObject subclasses' own fields ----

    static Field findField(Class<?> clazz, String fieldName) {
        for (Field field : persistedFields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no field " + fieldName);
    }

    static Object readField(Object obj, String fieldName) {
        try {
            return findField(obj.getClass(), fieldName).get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static RealmObject copyOf(RealmObject object) {
        try {
            Constructor<? extends RealmObject> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            RealmObject copy = constructor.newInstance();
            for (Field field : persistedFields(object.getClass())) {
                // Fields are copied shallowly, so a referenced RealmObject or list is shared with
                // the given object and not stored in the store as a managed copy, unlike Realm,
                // which copies the objects an object links to.
                field.set(copy, field.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot copy a " + object.getClass().getName(), e);
        }
    }

    /** The objects of one configuration name, per class in insertion order. */
    static final class Store {
        final ReentrantLock lock = new ReentrantLock();
        Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();

        void checkInTransaction() {
            if (!lock.isHeldByCurrentThread()) {
                throw new IllegalStateException("stored objects change only inside a write transaction");
            }
        }

        synchronized Map<Class<?>, LinkedHashMap<Object, RealmObject>> copyTables() {
            Map<Class<?>, LinkedHashMap<Object, RealmObject>> copy = new HashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> entry : tables.entrySet()) {
                copy.put(entry.getKey(), new LinkedHashMap<>(entry.getValue()));
            }
            return copy;
        }

        synchronized List<RealmObject> objectsOf(Class<?> clazz) {
            LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table.values());
        }

        synchronized void put(RealmObject copy) {
            Object key = copy;
            for (Field field : persistedFields(copy.getClass())) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    try {
                        key = String.valueOf(field.get(copy));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            LinkedHashMap<Object, RealmObject> table = tables.get(copy.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                tables.put(copy.getClass(), table);
            }
            RealmObject previous = table.put(key, copy);
            if (previous != null) {
                previous.store = null;
            }
            copy.store = this;
        }

        synchronized void remove(RealmObject object) {
            LinkedHashMap<Object, RealmObject> table = tables.get(object.getClass());
            if (table != null) {
                table.values().remove(object);
            }
        }
    }
}
