// Stand-in for androidx.lifecycle.Observer (lifecycle-livedata-core AAR, not available here).
package androidx.lifecycle;

/** Receives the values of a LiveData. */
public interface Observer<T> {
    void onChanged(T t);
}
