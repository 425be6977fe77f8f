/*
 * Offers a lazily created shared RealmHelper that carries a settable Realm, plus static helpers
 * that open, write and close Realm instances themselves. insertOrUpdateSync writes one object in a
 * blocking transaction on the default Realm. executeAsyncAndClose runs a transaction in the
 * background and closes the given Realm after the caller's callback. Neither helper uses the
 * shared instance or its realm field.
 */
package app.storage;

import android.util.Log;

import app.crashlog.CrashLogger;

import com.synotra.common.manager.RealmDBException;

import io.realm.Realm;
import io.realm.RealmObject;

public class RealmHelper {
    public static RealmHelper instance;
    public Realm realm;

    /**
     * Synchronized so that simultaneous first calls share one instance.
     */
    public static synchronized RealmHelper getInstance() {
        if (instance == null) {
            instance = new RealmHelper();
        }
        return instance;
    }

    public void setRealmInstance(Realm realm) {
        this.realm = realm;
    }

    public static void insertOrUpdateSync(final RealmObject realmObject) {
        Realm realm = Realm.getDefaultInstance();
        // Each call opens its own default Realm and closes it in finally; a failed write cancels
        // the transaction, is logged, and is rethrown as RealmDBException.
        if (realm != null) {
            try {
                realm.beginTransaction();
                realm.insertOrUpdate(realmObject);
                realm.commitTransaction();
            } catch (Exception e) {
                realm.cancelTransaction();

                e.printStackTrace();
                Log.e("YH_ERROR", "in insertOrUpdateSync", e);
                CrashLogger.logException(e, "in insertOrUpdateSync");
                throw new RealmDBException(e);
            } finally {
                realm.close();
            }
        }
    }

    /**
     * Runs the transaction asynchronously on the given instance and closes that instance once the
     * success or error callback has run.
     */
    public static void executeAsyncAndClose(final Realm realm, Realm.Transaction transaction,
            final Realm.Transaction.OnSuccess onSuccess, final Realm.Transaction.OnError onError) {
        // Both caller callbacks are invoked without a null check, and close sits in finally so the
        // Realm is closed even when a callback throws.
        realm.executeTransactionAsync(transaction, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                try {
                    onSuccess.onSuccess();
                } finally {
                    realm.close();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                try {
                    onError.onError(error);
                } finally {
                    realm.close();
                }
            }
        });
    }
}
